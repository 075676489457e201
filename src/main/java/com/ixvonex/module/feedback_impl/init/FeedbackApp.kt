/*
 * Sets up feedback logging at app startup and, five seconds after onCreate, records device, app
 * and activation details off the main thread. onPreCreate stores the Application in the
 * companion's app field, which logAppInfo and logDiskCache read, so it has to be set before the
 * delayed task fires. onCreate adds a tagged logger in IS_PRIMA builds and posts
 * DelayedInitRunnable to the main looper. That runnable launches an IO coroutine that sets the
 * crash-report user id, writes the info log and then the environment report.
 */
package com.ixvonex.module.feedback_impl.init

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import app.share.config.BuildConfig
import com.ixvonex.activation_interface.IChannelTypeRegistrar
import com.ixvonex.activation_interface.IInternationalization
import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.crash_report_interface.ICrashReportManager
import com.ixvonex.modularization.appcall.IBusinessAppInitializer
import app.util.DeviceInfo
import app.feedback6.AppEnvironmentReporter
import app.refresh.RefreshManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import config.LocaleSettings
import logging.Logger
import app.feedback.logs.TaggedLogger
import backgroundplay.BackgroundPlayHelper
import appkit.PackageInfoHelper
import app.init.InitPriority

class FeedbackApp : IBusinessAppInitializer {

    companion object {
        private const val KEY_APP_ENCRYPTED_SIGN = "encryptedSign"
        private const val KEY_APP_SIGN = "appSign"
        private const val KEY_CAN_DOWNLOAD = "canDownload"
        private const val KEY_CHANNEL = "channel"
        private const val KEY_CHANNEL_INFO = "channelInfo"
        private const val KEY_CHANNEL_TYPE = "channelType"
        private const val KEY_CONFIG = "config"
        private const val KEY_COUNTRY = "country"
        private const val KEY_DEVICE_BRAND = "deviceBrand"
        private const val KEY_DEVICE_MODEL = "deviceModel"
        private const val KEY_DID = "did"
        private const val KEY_LANGUAGE = "language"
        private const val KEY_LOCATION = "location"
        private const val KEY_PLAY_MODE = "playMode"
        private const val KEY_SYSTEM_LANGUAGE = "systemLanguage"
        private const val KEY_SYSTEM_VERSION = "systemVersion"
        private const val KEY_VERSION_NAME = "versionName"
        private const val UNKNOWN = "unknown"

        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var app: Application
    }

    private fun initFeedbackLog() {
        if (BuildConfig.IS_PRIMA) {
            Logger.addLogger(TaggedLogger())
        }
    }

    /**
     * Runs on the main thread but only launches a GlobalScope coroutine on Dispatchers.IO, so the
     * package and disk queries are not tied to any lifecycle and stay off the main looper.
     */
    class DelayedInitRunnable(private val feedbackApp: FeedbackApp) : Runnable {
        override fun run() {
            GlobalScope.launch(Dispatchers.IO) {
                val did = ISPActivationDataReader.getInstance().did
                // A null did becomes an empty string here, not the "unknown" placeholder used in
                // logAppInfo.
                ICrashReportManager.setUserId(did.orEmpty())
                feedbackApp.logAppInfo()
                feedbackApp.logDiskCache()
            }
        }

    }

    internal fun logAppInfo() {
        val pm = app.packageManager
        // Only versionName is read from this result; the signature strings come from
        // PackageInfoHelper.
        val packageInfoCompat: PackageInfo? = pm.getPackageInfo(app.packageName, PackageManager.GET_SIGNATURES)
        val dataReader = ISPActivationDataReader.getInstance()
        // HashMap iteration decides the order of lines in the log, which need not follow insertion
        // order.
        val map: MutableMap<String, Any?> = HashMap()
        // Values with an elvis fallback show "unknown" when null; others, such as country, print
        // as "null" through string interpolation.
        map[KEY_DID] = dataReader.did ?: UNKNOWN
        map[KEY_CHANNEL] = dataReader.channel ?: UNKNOWN
        map[KEY_CHANNEL_TYPE] = IChannelTypeRegistrar.channelType
        map[KEY_LOCATION] = LocaleSettings.region().value
        map[KEY_COUNTRY] = dataReader.country
        map[KEY_LANGUAGE] = LocaleSettings.language().value
        map[KEY_SYSTEM_LANGUAGE] = IInternationalization.getInstance().systemLanguage
        val versionName: String = packageInfoCompat?.versionName ?: UNKNOWN
        map[KEY_VERSION_NAME] = versionName
        // "MD5: " is only a label prefixed to what PackageInfoHelper returns.
        map[KEY_APP_SIGN] = "MD5: " + PackageInfoHelper.getSignatureString(app)
        map[KEY_APP_ENCRYPTED_SIGN] = "MD5: " + PackageInfoHelper.getSignatureDigest(app)
        map[KEY_DEVICE_MODEL] = DeviceInfo.getDeviceModel()
        map[KEY_DEVICE_BRAND] = DeviceInfo.getBrand()
        map[KEY_SYSTEM_VERSION] = DeviceInfo.getOsVersion()
        // looked up only; no config entry is recorded
        map[KEY_CONFIG]
        map[KEY_CHANNEL_INFO] = dataReader.installInfo ?: UNKNOWN
        map[KEY_PLAY_MODE] = BackgroundPlayHelper.getBackgroundPlayMode2().toString()
        map[KEY_CAN_DOWNLOAD] = RefreshManager.refresh().toString()
        val infoBuilder = StringBuilder("")
        for ((key, value) in map) {
            // trimIndent drops the blank first and last lines and the indent, so each entry adds a
            // line break then "key = value"; with did "abc" the piece is a newline followed by
            // "did = abc".
            infoBuilder.append(
                """
     
     $key = $value
     """.trimIndent()
            )
        }
        Logger.tag("UserInfo").log(infoBuilder.toString())
    }

    /**
     * Any Exception from the environment report is caught and logged, so it does not escape the IO
     * coroutine.
     */
    internal fun logDiskCache() {
        try {
            val iReport = AppEnvironmentReporter()
            iReport.reportEnvironment(app)
        } catch (e: Exception) {
            Logger.error(e, "record DiskSpace Error")
        }
    }

    /**
     * Only delegates to the interface default, as do priority, onLowMemory, onPostCreate and
     * onTrimMemory.
     */
    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
    }

    override val priority: InitPriority
        get() = super.priority

    override fun onCreate(app: Application) {
        super.onCreate(app)

        //feedback log
        initFeedbackLog()
        // postDelayed counts milliseconds, so 5000 is five seconds; if the process ends first,
        // neither the user id nor the logs are recorded.
        Handler(Looper.getMainLooper()).postDelayed(
            DelayedInitRunnable(
                this
            ), 5000
        )
    }

    override fun onLowMemory(app: Application) {
        super.onLowMemory(app)
    }

    override fun onPostCreate(app: Application) {
        super.onPostCreate(app)
    }

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        // The companion is shared, so later calls to this method replace the stored Application.
        FeedbackApp.app = app
    }

    override fun onTrimMemory(app: Application, level: Int) {
        super.onTrimMemory(app, level)
    }

}
