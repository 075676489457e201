/*
 * Picks an ad loader for a platform and format: only "my_target" with "interstitial" or "native"
 * gives a loader, and anything else returns null.
 */
package app.ads.adapter

import android.content.Context
import app.ads.AdLoader
import app.ads.AdLoaderFactory
import ads.mytarget.InterstitialAdLoader
import app.nativead.MyTargetNativeAdLoader
import logging.Logger

class MyTargetAdapterFactory(context: Context?, appId: String) : AdLoaderFactory {
    companion object {
    }

    init {
        Logger.tag("HwAdAdapterFactory").debug("init MyTarget Ads sdk")
    }

    override fun createLoader(platform: String?, format: String?): AdLoader? {
        // A null platform fails this check too.
        if (platform != "my_target") return null
        return when (format) {
            "interstitial" -> InterstitialAdLoader()
            "native" -> MyTargetNativeAdLoader()
            else -> null
        }
    }
}
