/*
 * Gathers helpers for the ad code: turning a file into a Uri, reading the advertising id from the
 * activation reader, building a user agent, checking whether a package is installed or a network
 * is up, and logging. The user agent is loaded once into userAgent on the main thread, and later
 * calls to getUserAgent return that cache. Off the main thread, getUserAgent schedules the load on
 * Dispatchers.Main and returns the http.agent system property until the cache is filled. Both
 * user-agent paths escape characters outside codes 32 to 126.
 */
package ads3

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.core.content.FileProvider

import app.context.AppContextHolder

import com.ixvonex.activation_interface.ISPActivationDataReader

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import logging.Logger

object AdsUtils {

    /**
     * From API 24 a FileProvider content Uri is built under the authority packageName plus
     * ".ad_provider", and getUriForFile throws if no provider with that authority is configured;
     * older versions get a plain file Uri.
     */
    fun toContentUri(context: Context, file: File): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, "${context.packageName}.ad_provider", file)
        } else {
            Uri.fromFile(file)
        }
    }

    val gaid: String?
        get() {
            return ISPActivationDataReader.getInstance().gaid
        }

    /**
     * Escaped user agent shared by loadUserAgent and getUserAgent; it stays null until
     * loadUserAgent has produced a value.
     */
    private var userAgent: String? = null

    /**
     * Below API 21 the agent comes from a new WebView's settings, otherwise from
     * WebSettings.getDefaultUserAgent; if either throws, http.agent is used instead. The escape
     * step runs on every call, but re-escaping an already escaped value leaves it unchanged
     * because backslash is printable.
     */
    private fun loadUserAgent(ctx: Context): String {
        if (userAgent == null)
            userAgent = try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                    WebView(ctx).settings.userAgentString
                else
                    WebSettings.getDefaultUserAgent(ctx)
            } catch (e: Exception) {
                e.printStackTrace()
                System.getProperty("http.agent")
            }

        // Escape characters outside printable ASCII
        userAgent = userAgent?.let {
            val sb = StringBuffer()
            for (i in it.indices) {
                val c = it[i]
                if (c.code > 31 && c.code < 127)
                    sb.append(c)
                else {
                    sb.append(String.format("\\u%04x", c.code))
                }
            }
            sb.toString()
        }
        return userAgent ?: ""
    }

    fun getSystemUserAgent(): String {
        // tempUA starts empty, so the http.agent property is always read.
        var tempUA: String? = ""
        if (tempUA.isNullOrEmpty()) {
            try {
                tempUA = System.getProperty("http.agent")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        tempUA = tempUA!!.let {
            val sb = StringBuffer()
            for (i in it.indices) {
                val c = it[i]
                if (c.code > 31 && c.code < 127)
                    sb.append(c)
                else {
                    sb.append(String.format("\\u%04x", c.code))
                }
            }
            sb.toString()
        }

        return tempUA
    }

    fun getUserAgent(ctx: Context): String {
        // Once loadUserAgent has filled the cache, it is returned without using the Context or
        // checking the thread.
        userAgent?.let { return userAgent!! }
        return if (Thread.currentThread() == Looper.getMainLooper().thread) {
            loadUserAgent(ctx)
        } else {
            // WebView needs the main thread; cache it there and return the system agent for now
            GlobalScope.launch(Dispatchers.Main) {
                loadUserAgent(ctx)
            }
            // This call gets the escaped system agent, which can differ from the WebView agent
            // that is cached later.
            getSystemUserAgent()
        }
    }

    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        if (packageName.isEmpty()) {//It does not make sense to have isPackageInstalled("") == true
            return false
        }
        // getPackageInfo throws when the package is not found, so a failed call means the package
        // is not installed.
        return kotlin.runCatching {
            context.packageManager.getPackageInfo(packageName, 0)
        }.isSuccess
    }

    fun isNetworkAvailable(): Boolean {
        val context = AppContextHolder.get()
        return if (context == null) false else {
            try {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // No active network counts as unavailable; any exception is logged under
                // one-ad-error and yields false.
                connectivityManager.activeNetworkInfo?.isAvailable == true
            } catch (e: Exception) {
                logError("error", e.message)
                false
            }
        }
    }

    fun logError(tag: String, msg: String?) {
        // The tag is prefixed, so logError("error", ...) logs under one-ad-error.
        Logger.tag("one-ad-$tag").log(msg)
    }

    /**
     * Catches every Throwable, including Errors, and only logs its message; a null block does
     * nothing.
     */
    fun runSafely(invoke: (() -> Unit)?) {
        try {
            invoke?.invoke()
        } catch (e: Throwable) {
            logError("error", e.message)
        }
    }
}
