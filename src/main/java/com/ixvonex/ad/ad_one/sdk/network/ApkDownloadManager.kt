package com.ixvonex.ad.ad_one.sdk.network

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

/** Downloads an ad's APK with the system download manager, named after the ad. */
object ApkDownloadManager {
    val instance get() = this

    fun download(context: Context?, url: String?, title: String?): Long {
        if (context == null || url.isNullOrEmpty()) return -1L
        val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return -1L
        val name = (title?.takeIf { it.isNotBlank() } ?: Uri.parse(url).lastPathSegment?.removeSuffix(".apk") ?: "ad") + ".apk"
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(title ?: name)
            .setMimeType("application/vnd.android.package-archive")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name)
        return dm.enqueue(request)
    }
}
