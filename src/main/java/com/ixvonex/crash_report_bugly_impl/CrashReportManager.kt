/*
 * Crash reporting backed by CrashReporter and CrashLog. init must run first. It builds a
 * UserStrategy with an upload-process flag, a version string that is marked when the signing
 * digest does not match, and a crash callback. It then starts the reporter, plants a Timber tree
 * and pushes density, install-time and signature entries as user data. The remaining methods pass
 * logs, caught exceptions, user data, the user id, scene tags and WebView monitoring straight to
 * the library.
 */
package com.ixvonex.crash_report_bugly_impl

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import appkit.PackageInfoHelper
import com.ixvonex.crash_report_interface.ICrashReportManager
import diagnostics.crash.CacheSizeCollector
import diagnostics.crash.CrashLogTree
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import app.util.Md5Utils
import crashreport.CrashLog
import crashreport.CrashReporter
import timber.log.Timber

class CrashReportManager : ICrashReportManager {
    companion object {
        private const val RECORD_SIGN = true
        private const val KEY_APP_SIGN = "appSign"
        private const val KEY_DEVICE_INFO = "deviceInfo"
        private const val KEY_FIRST_INSTALL_TIME = "firstInstallTime"
        private const val KEY_LAST_UPDATE_TIME = "lastUpdateTime"
        private const val UNKNOWN = "unknown"
    }

    /**
     * Returns unknown instead of throwing when the time cannot be formatted.
     */
    private fun formatInstallTime(
        dateFormat: SimpleDateFormat,
        time: Long
    ): String {
        return try {
            dateFormat.format(time)
        } catch (e: Exception) {
            Timber.i(e)
            UNKNOWN
        }
    }

    // Reads the process name from procfs; null if it cannot be read.
    private fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            // cmdline holds NUL-separated arguments and no newline, so readLine returns all of it.
            // If readLine returns null, assigning it to the non-null String throws, and the catch
            // below leads to null.
            reader = BufferedReader(FileReader("/proc/" + pid + "/cmdline"))
            var processName: String = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim { it <= ' ' }
            }
            return processName
        } catch (throwable: Throwable) {
            Timber.e(throwable)
        } finally {
            try {
                reader?.close()
            } catch (exception: IOException) {
                Timber.i(exception)
            }
        }
        return null
    }

    /**
     * For example, versionCode 42 is reported as 42 when the signature matches and as 42-repack
     * otherwise.
     */
    private fun getVersionCodeStr(context: Application, versionCode: String): String {
        return if (isOriginalPkgSign(context)) {
            versionCode
        } else {
            "$versionCode-repack"
        }
    }

    private fun initTimber() {
        Timber.plant(CrashLogTree("CrashLog"))
    }

    // An unreadable signature ("unknown") also counts as original.
    private fun isOriginalPkgSign(context: Application): Boolean {
        val sign = PackageInfoHelper.getSignatureDigest(context)
        // Branches on the hash first, and the equality check then decides, so a digest with a
        // colliding hash still returns false.
        return when (sign.hashCode()) {
            -731168307 -> return sign == "20dd469131d1169069f5335a14bccef0"
            -284840886 -> return sign == "unknown"
            else -> return false
        }
    }

    private fun md5Hex(bytes: ByteArray): String {
        // Md5Utils may return null, and in that case the string unknown is returned.
        return Md5Utils.md5(bytes) ?: "unknown"
    }

    private fun recordPackageInfo(context: Application, packageInfo: PackageInfo?) {
        val displayMetrics = context.resources.displayMetrics
        // Every entry collected here is sent to CrashReporter as user data in the loop below.
        val hashMap = HashMap<String, String>()
        hashMap.put(KEY_DEVICE_INFO, "density=${displayMetrics.density}")
        if (packageInfo != null) {
            val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            val formatInstallTime: String = formatInstallTime(simpleDateFormat, packageInfo.firstInstallTime)
            val formatInstallTime2: String = formatInstallTime(simpleDateFormat, packageInfo.lastUpdateTime)
            // The first-install key carries both times in one value, laid out as first,
            // lastUpdateTime: last, each in yyyy-MM-dd HH:mm:ss.
            hashMap.put(KEY_FIRST_INSTALL_TIME, String.format("%s, %s: %s", formatInstallTime, KEY_LAST_UPDATE_TIME, formatInstallTime2))
            hashMap.put(KEY_APP_SIGN, "MD5: ${PackageInfoHelper.getSignatureString(context)}")
        } else {
            // Without package info, both the time entry and the signature entry are reported as
            // unknown; the density entry is always sent.
            hashMap.put(KEY_FIRST_INSTALL_TIME, UNKNOWN)
            hashMap.put(KEY_APP_SIGN, UNKNOWN)
        }
        for (entry in hashMap.entries.iterator()) {
            CrashReporter.putUserData(context, entry.key, entry.value)
        }
    }

    override fun init(context: Application, isDebug: Boolean) {
        // Null when /proc cannot be read, which makes the upload-process flag below false.
        val processName = getProcessName(android.os.Process.myPid())
        val packageInfo = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_SIGNATURES
        )
        val builder: CrashReporter.UserStrategy = CrashReporter.UserStrategy(context)
        // Uploads only from the main process, whose name equals the package name; a process named
        // pkg:remote gets false.
        builder.setUploadProcess(processName == context.packageName)
        // API 28 and later use longVersionCode and older versions use versionCode; with a null
        // packageInfo the safe call yields the text null.
        builder.setAppVersion(
            getVersionCodeStr(
                context,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo?.longVersionCode.toString() else packageInfo?.versionCode.toString()
            )
        )
        builder.setCrashHandleCallback(CacheSizeCollector(context))
        builder.setAppPackageName(context.packageName)
        CrashReporter.initCrashReport(
            context,
            "YOUR_BUGLY_APP_ID",
            isDebug,
            builder
        )
        // The log tree and package entries are added only after CrashReporter.initCrashReport has run with the builder.
        initTimber()
        // packageInfo supplies only the install and update times; the signature string is read
        // again from context.
        recordPackageInfo(context, packageInfo)
    }

    /**
     * Each log method passes one level to the matching CrashLog call with the same tag and text.
     */
    override fun logD(tag: String, log: String) {
        CrashLog.debug(tag, log)
    }

    override fun logE(tag: String, log: String) {
        CrashLog.error(tag, log)
    }

    override fun logI(tag: String, log: String) {
        CrashLog.info(tag, log)
    }

    override fun logV(tag: String, log: String) {
        CrashLog.verbose(tag, log)
    }

    override fun logW(tag: String, log: String) {
        CrashLog.warn(tag, log)
    }

    override fun postCatchedException(thr: Throwable) {
        CrashReporter.postCatchedException(thr)
    }

    override fun putUserData(context: Context, datas: Map<String, String>) {
        // Each key is sent with its own value, one putUserData call per entry; an empty map sends
        // nothing.
        datas.keys.forEach { key -> CrashReporter.putUserData(context, key, datas[key]) }
    }

    override fun setJavascriptMonitor(webView: WebView) {
        CrashReporter.setJavascriptMonitor(webView, true)
    }

    override fun setUserId(userId: String) {
        CrashReporter.setUserId(userId)
    }

    override fun setUserSceneTag(context: Context, scene: Int) {
        CrashReporter.setUserSceneTag(context, scene)
    }
}
