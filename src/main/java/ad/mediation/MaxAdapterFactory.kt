/*
 * Builds AppLovin MAX ad loaders and starts the SDK when constructed. createLoader answers only
 * for platform "max": both native formats share one loader type, interstitial gets its own, and
 * other formats get null. The constructor configures and initializes the SDK, and the optional
 * callback fires with "max" once initialization completes.
 */
package ad.mediation

import android.content.Context
import android.text.TextUtils
import app.ads.AdLoader
import app.ads.AdLoaderFactory
import app.ads.max.InterstitialAdLoader
import app.ads.nativead.AppLovinNativeAdLoader
import com.applovim.sdk.AppLovinSdk
import com.applovim.sdk.AppLovinSdkConfiguration

class MaxAdapterFactory(context: Context, debug: Boolean, initSucCallback: ((platform: String) -> Unit)?) :
    AdLoaderFactory {

    private var initCallback: ((platform: String) -> Unit)? = initSucCallback

    init {
        initSdk(context, debug)
    }

    override fun createLoader(platform: String?, format: String?): AdLoader? {
        // A null or empty format returns null before the format is matched.
        return if (platform == "max" && !TextUtils.isEmpty(format))
            format.let {
                when (format) {
                    "native" -> {
                        AppLovinNativeAdLoader()
                    }
                    "native_banner" -> {
                        AppLovinNativeAdLoader()
                    }
                    "interstitial" -> {
                        InterstitialAdLoader()
                    }
                    else -> null
                }
            }
        else null
    }

    fun initSdk(context: Context, debug: Boolean) {
        AppLovinHelper.getSdk(context)?.apply {
            mediationProvider = "max"

            // Ads start muted, and verbose SDK logging follows the debug flag.
            settings.setMuted(true)
            settings.isVerboseLogging = debug

        }

        AppLovinHelper.getSdk(context)?.initializeSdk(object : AppLovinSdk.SdkInitializationListener {
            override fun onSdkInitialized(config: AppLovinSdkConfiguration) {
                initCallback?.invoke("max")
                // Clearing the callback means a repeated initialization notice cannot fire it a
                // second time.
                initCallback = null
            }
        })

    }

    companion object
}
