/*
 * Supplies ad loaders only for the "shark" platform: interstitial gets InterstitialAdLoader,
 * native and native_banner share NativeAdAdapter, and any other platform or format returns null.
 * Construction stores the application in AppContextHolder.
 */
package app.ads4

import app.ads.AdLoader
import app.ads.AdLoaderFactory
import android.app.Application
import app.context.AppContextHolder
import ads.interstitial.InterstitialAdLoader
import nativead.NativeAdAdapter

class AdFactory(context: Application) : AdLoaderFactory {
    companion object {
    }

    init {
        AppContextHolder.init(context)
    }

    override fun createLoader(platform: String?, format: String?): AdLoader? {
        if (platform != "shark") {
            return null
        }

        return when (format) {
            "interstitial" -> InterstitialAdLoader()
            "native", "native_banner" -> NativeAdAdapter()
            else -> null
        }
    }
}
