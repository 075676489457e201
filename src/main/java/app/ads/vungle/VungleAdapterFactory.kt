package app.ads.vungle

import android.content.Context
import android.os.Build
import android.text.TextUtils
import ad.vungle.VungleInterstitialAdapter
import app.ads.AdLoader
import app.ads.AdLoaderFactory
import com.vungle.warrem.Vungle
import com.vungle.warrem.VungleSettings
import logging.Logger
import sdkcallback.SdkInitListener
import sdkerror.SdkException

/**
 * Vungle 渠道的专用适配器工厂。
 * 负责 Vungle SDK 的初始化以及广告加载器的创建。
 *
 * @param context 应用上下文，用于初始化 SDK
 * @param debug 调试标记，当前未使用
 * @param initSucCallback SDK 初始化成功后的回调，参数为渠道名称
 */
class VungleAdapterFactory(
    context: Context,
    debug: Boolean,
    initSucCallback: ((String) -> Unit)?
) : AdLoaderFactory {

    /** SDK 初始化成功后的回调，用于通知外部渠道已就绪 */
    private var initCallback = initSucCallback

    /**
     * Runs on every construction, so each factory instance calls Vungle.init again.
     */
    init {
        /**
         * 初始化 SDK
         * */
        initSdk(context, debug)
    }

    /**
     * 创建指定渠道的广告加载器。当前仅支持 Vungle 插屏广告。
     * 如果渠道不是 vungle 或广告类型不是 interstitial，返回 null。
     *
     * @param platform 渠道名称，必须为 "vungle"
     * @param format 广告类型，当前仅支持 "interstitial"
     * @return VungleInterstitialAdapter 实例，不匹配时返回 null
     */
    override fun createLoader(platform: String?, format: String?): AdLoader? {

        // Exact, case-sensitive match. A null or empty format, or any other platform, yields null.
        return if (platform == "vungle"
            && !TextUtils.isEmpty(format)) {

            when (format) {
                "interstitial" -> {
                    VungleInterstitialAdapter()
                }

                else -> {
                    /**
                     * 默认返回null
                     * */
                    null
                }
            }

        } else {
            /**
             * 默认返回null
             * */
            null
        }
    }

    /**
     * 初始化 Vungle SDK。在适配器创建时自动调用，仅限 Android 5.0+ 设备。
     *
     * @param context 上下文，用于初始化 SDK
     * @param debug 调试标记，当前未使用
     */
    fun initSdk(context: Context, debug: Boolean) {

        // Below API 21 nothing is initialised and initCallback is never invoked; only a log line
        // is written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {


            // 20 * 1024 * 1024 = 20,971,520 bytes; the next value is 22,020,096 bytes.
            val settings = VungleSettings.Builder()
                .h(20 * 1024 * 1024L)
                .i(21 * 1024 * 1024L)
                .g(false)
                .build()


            // Passes the application context rather than the given one, so an Activity passed in
            // is not handed to the SDK.
            Vungle.init(
                appId,
                context.applicationContext,
                object : SdkInitListener {
                    override fun onPlacementAvailable(placementId: String?) {
                    }

                    // initCallback runs only here; onInitError logs and notifies nobody.
                    override fun onSuccess() {
                        Logger.tag("VungleAdapterFactory")
                            .log("sdk init success")

                        /**
                         * 通知初始化成功
                         * */
                        initCallback?.invoke("vungle")

                    }

                    override fun onInitError(e: SdkException) {
                        Logger.tag("VungleAdapterFactory")
                            .log("vungle sdk init error code : " + e + ".exceptionCode,msg:" + e.localizedMessage)

                    }
                },
                settings
            )

        } else {
            Logger.tag("VungleAdapterFactory")
                .log("sdk init error for android version lower than 21")
        }


    }


    companion object {
        /** Vungle 应用 ID */
        private val appId = "YOUR_VUNGLE_APP_ID"


        /**
         * 获取 Vungle 应用 ID。
         */
        fun getAppId(): String {


            return appId
        }
    }
}
