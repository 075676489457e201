/*
 * Starts a crash reporter when the app launches, then passes user identity and custom key/value
 * data to it. init reads the app's package info with its signatures, builds a version string, and
 * starts CrashReporter with ANR and native crash capture. It then sets that version, plants a log
 * tree, and records device density, install and update times and signing info as custom keys.
 * setUserId and putUserData go through CrashReporter, so they assume init has already run.
 */
package com.ixvonex.crash_report_flurry_impl

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import appkit.PackageInfoHelper
import app.util.Md5Utils
import com.ixvonex.crash_report_interface.ICrashReportManager
import reporting.CrashReporter
import reporting.ReportStrategy
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import log.DefaultLogTree
import logging.Logger

class CrashReportFlurryManager : ICrashReportManager {
    companion object {
        // 如果需要记录包信息则为true，false为对应方法空实现
        private const val RECORD_SIGN = true
        private const val UNKNOWN = "unknown"

        private const val KEY_DEVICE_INFO = "deviceInfo"
        private const val KEY_FIRST_INSTALL_TIME = "firstInstallTime"
        private const val KEY_LAST_UPDATE_TIME = "lastUpdateTime"
        private const val KEY_APP_SIGN = "appSign"
    }

    override fun init(context: Application, isDebug: Boolean) {
        // GET_SIGNATURES makes the returned info carry signing data; the same packageInfo object
        // is reused later by recordPackageInfo.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        // On API 28 and above, longVersionCode is read instead of versionCode. For example, code
        // 120 from a build whose signature check fails becomes "120-repack".
        val version = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            "${packageInfo?.longVersionCode}"
        } else {
            "${packageInfo?.versionCode}"
        }.getVersionCodeStr(context)
        CrashReporter.Builder()
                .enableDebug(isDebug)
                .setLogLevel(android.util.Log.ERROR)
                .enableAnr(true)
                .enableNativeCrash(true)
                .setReportStrategy(ReportStrategy.DEFAULT_STRATEGY)
                .start(context, "YOUR_API_KEY")
        CrashReporter.setAppVersion(version)

        initTimber()
        // RECORD_SIGN is a compile-time constant, so setting it to false drops the custom keys
        // written by recordPackageInfo.
        if (RECORD_SIGN) {
            context.recordPackageInfo(packageInfo)
        }
    }

    override fun postCatchedException(thr: Throwable) {
    }

    override fun setUserId(userId: String) {
        // Only the MD5 of the id reaches the reporter; if md5 returns null, no user id is set at
        // all.
        Md5Utils.md5(userId.toByteArray())?.also {
            CrashReporter.setUserId(it)
        }
    }

    override fun setUserSceneTag(context: Context, scene: Int) {
    }

    override fun putUserData(context: Context, datas: Map<String, String>) {
        // Each key is set as a custom key, with its value looked up again from the same map.
        datas.keys.forEach {
            CrashReporter.reporter.setCustomKey(it, datas[it])
        }
    }

    override fun setJavascriptMonitor(webView: WebView) {
    }

    override fun logD(tag: String, log: String) {
    }

    override fun logI(tag: String, log: String) {
    }

    override fun logE(tag: String, log: String) {
    }

    override fun logW(tag: String, log: String) {
    }

    override fun logV(tag: String, log: String) {
    }

    /**
     * Collects the values into a map first and only then pushes each entry to CrashReporter as a
     * custom key.
     */
    private fun Application.recordPackageInfo(packageInfo: PackageInfo?) {
        val displayMetrics = resources.displayMetrics
        val info = HashMap<String, String>()
        info[KEY_DEVICE_INFO] = "density=${displayMetrics.density}"
        if (packageInfo != null) {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            // KEY_LAST_UPDATE_TIME never becomes a map key; the update time is embedded in the
            // firstInstallTime value, in the form "<first>, lastUpdateTime: <last>".
            val firstInstallTime = "${formatInstallTime(sdf, packageInfo.firstInstallTime)}, $KEY_LAST_UPDATE_TIME: ${formatInstallTime(sdf, packageInfo.lastUpdateTime)}"
            info[KEY_FIRST_INSTALL_TIME] = firstInstallTime
            val signatureString = "MD5: ${PackageInfoHelper.getSignatureString(this)}"
            info[KEY_APP_SIGN] = signatureString
        } else {
            // Without package info, both keys become "unknown", but deviceInfo is still sent.
            info[KEY_FIRST_INSTALL_TIME] = UNKNOWN
            info[KEY_APP_SIGN] = UNKNOWN
        }
        info.forEach {
            CrashReporter.reporter.setCustomKey(it.key, it.value)
        }
    }

    /**
     * SimpleDateFormat.format takes the Long epoch milliseconds as a Number. Any failure is logged
     * and turned into "unknown", so one bad time does not stop the other keys from being recorded.
     */
    private fun formatInstallTime(dateFormat: SimpleDateFormat, time: Long): String {
        return try {
            dateFormat.format(time)
        } catch (e: Exception) {
            Logger.i(e)
            UNKNOWN
        }
    }

    private fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName: String = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim { it <= ' ' }
            }
            return processName
        } catch (throwable: Throwable) {
            Logger.error(throwable)
        } finally {
            try {
                if (reader != null) {
                    reader.close()
                }
            } catch (exception: IOException) {
                Logger.i(exception)
            }

        }
        return null
    }

    /**
     * Appends "-repack" to the receiver unless isOriginalPkgSign passes; otherwise the string is
     * returned unchanged.
     */
    private fun String.getVersionCodeStr(context: Application): String =
            this + if (context.isOriginalPkgSign()) "" else "-repack"

    private fun initTimber() {
        Logger.plant(DefaultLogTree("Ixvonex"))
    }

    /**
     * This returns true when the digest equals the fixed value or when the helper yields
     * "unknown", so an unreadable signature counts as original.
     */
    private fun Application.isOriginalPkgSign(): Boolean =
            when (PackageInfoHelper.getSignatureDigest(this)) {
                "20dd469131d1169069f5335a14bccef0", UNKNOWN -> true
                else -> false
            }

    private fun ByteArray.md5Hex(): String = Md5Utils.md5(this) ?: UNKNOWN
}
