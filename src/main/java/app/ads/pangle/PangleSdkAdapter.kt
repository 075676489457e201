/*
 * Initializes the Pangle ad SDK when a context and an app id are both supplied, and acts as a
 * factory that maps a platform and format pair to a Pangle loader. SDK startup reports success
 * through the optional callback and only logs failures.
 */
package app.ads.pangle

import android.content.Context
import app.ads.AdLoader
import app.ads.AdLoaderFactory
import app.pangle.PangleAdLoader
import com.bytedance.sdk.openadsok.TTAdConfig
import com.bytedance.sdk.openadsok.TTAdSdk
import logging.Logger

class PangleSdkAdapter(
    context: Context?,
    appId: String?,
    multiProcess: Boolean,
    gdpr: Int = 0,
    coppa: Int = 0,
    initSucCallback: ((String) -> Unit)?
) : AdLoaderFactory {

    companion object {
        val appId = "8007941"
        /**
         * Set to true right after TTAdSdk.init is called, not when the SDK reports success, and
         * nothing here resets it.
         */
        var initialized: Boolean = false
    }

    /**
     * Assigned only when context and appId are both non-null; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: TTAdConfig

    init {
        if (context != null && appId != null) {
            Logger.debug("new instance app id : $appId")
            config = TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .debug(false)
                .supportMultiProcess(multiProcess)
                .coppa(coppa)
                .setGDPR(gdpr)
                .build()

            TTAdSdk.init(context, config, SdkInitCallback(initSucCallback))
            initialized = true
        }
    }

    /**
     * Only platform "pangle" yields a loader: "native" gives the ad.pangle loader and
     * "interstitial" gives the imported app.pangle one. Any other pair, including nulls, falls
     * through to null.
     */
    override fun createLoader(platform: String?, format: String?): AdLoader? {
        when (platform) {
            "pangle" -> {
                when (format) {
                    "native" -> {
                        return ad.pangle.PangleAdLoader()
                    }
                    "interstitial" -> {
                        return PangleAdLoader()
                    }
                }
            }
        }
        return null
    }

    class SdkInitCallback(private val callback: ((String) -> Unit)?) : TTAdSdk.InitCallback {
        override fun success() {
            callback?.invoke("pangle")
        }

        /**
         * The stored callback is not invoked here, so callers hear only about success.
         */
        override fun fail(code: Int, msg: String?) {
            Logger.error("sdk init error code : $code  msg : $msg")
        }
    }

}
