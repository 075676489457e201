package app.util

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import logging.Logger

object UriUtils {

    /**
     * Extract the host from the provided [url].
     * Will return null if unable to extract host.
     */
    fun extractHost(url: String?) = url?.let { parseUri(it)?.host }

    /**
     * Extract the path from the provided [url].
     * Will return null if unable to extract path.
     */
    fun extractPath(url: String?) = url?.let { parseUri(it)?.path }

    /**
     * Tries to extract the value of [key] from the provided [url].
     * Will return null if unable to extract.
     */
    fun extractQueryParameter(url: String?, key: String?) = url?.let { parseUri(it) }?.run {
        // Opaque URIs such as "mailto:x" throw UnsupportedOperationException here. This logs it
        // and returns null instead of crashing the caller.
        try {
            getQueryParameter(key)
        } catch (e: UnsupportedOperationException) {
            Logger.error(e)
            null
        }
    }

    /**
     * Will parse the provided [url] and return the corresponding [Uri] object.
     */
    fun parseUri(url: String): Uri = Uri.parse(url)

    /**
     * Returns a new [Uri] given a [File] object.
     */
    fun createFileUri(context: Context?, file: File): Uri? {
        // Missing files and null contexts give null. The authority must match a FileProvider
        // declared as "<package>.provider".
        if (!file.exists() || context == null) return null
        return FileProvider.getUriForFile(context,
            "${context.applicationContext.packageName}.provider",
            file)
    }
}
