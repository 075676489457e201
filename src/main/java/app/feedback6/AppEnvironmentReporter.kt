/*
 * Gathers the app signature, the Chrome token of the WebView default user agent and the storage
 * figures into key-value pairs. It sends them as one "app_environ" analytics event with each value
 * turned into a string. It also attaches the user-agent token to crash reports.
 */
package app.feedback6

import android.app.Application
import android.webkit.WebSettings
import app.feedback.StorageUsage
import logging.Logger
import com.ixvonex.buried_point_interface.ILanvoTixManager
import com.ixvonex.crash_report_interface.ICrashReportManager
import appkit.PackageInfoHelper
import diagnostics.DownloadApi

/**
 * 上报用户设备信息
 */
@Suppress("DEPRECATION")
class AppEnvironmentReporter : DownloadApi {

    override fun reportEnvironment(context: Application) {
        val data = mutableListOf<Pair<String, Any?>>().apply {
            add("appSign" to PackageInfoHelper.getSignatureString(context))
        }

        val userAgent = extractChromeToken(WebSettings.getDefaultUserAgent(context))
        data += "web_ua" to userAgent

        StorageUsage.getStorageInfo(context).entries.forEach { item ->
            data += item.key to item.value
        }

        Logger.e("app_environ web_ua: %s", userAgent)
        // toString turns a null value into the text "null".
        ILanvoTixManager.getInstance().log("app_environ", *data.map { it.first to it.second.toString() }.toTypedArray())
        ICrashReportManager.putUserData(context, mapOf("web_ua" to userAgent))
    }

    /**
     * Cuts from "Chrome" up to the next space or the end of the string, so "x Chrome/9 y" gives
     * "Chrome/9". Without "Chrome" the whole string comes back, and null gives an empty string.
     */
    fun extractChromeToken(userAgent: String?): String {
        if (userAgent == null)
            return ""

        val idxStart = userAgent.indexOf("Chrome")

        var idxEnd = -1
        if (idxStart >= 0) {
            idxEnd = userAgent.indexOf(" ", idxStart)

            if (idxEnd < 0)
                idxEnd = userAgent.length
        }

        if (idxStart >= 0 && idxEnd > idxStart)
            return userAgent.substring(idxStart, idxEnd)

        return userAgent
    }

}
