/*
 * Supplies ad loaders only when the platform is "huawei", choosing the loader by ad format, and
 * initializes the HMS ads SDK with the given context as soon as the factory is constructed.
 */
package ads.huawei

import android.content.Context
import app.ads.AdLoader
import app.ads.AdLoaderFactory
import ads.huawei2.HwInterstitialAdAdapter
import com.huawei.hms.ads.HwAds
import huawei.ads.adapter.HwNativeAdLoader
import logging.Logger

class HuaweiAdAdapterFactory(context: Context?, appId: String) : AdLoaderFactory {

    override fun createLoader(platform: String?, format: String?): AdLoader? {
        if (platform != "huawei") return null

        // Format names match exactly; any other format, including null, yields null.
        return when (format) {
            "native" -> HwNativeAdLoader()
            "interstitial" -> HwInterstitialAdAdapter()
            else -> null
        }
    }

    companion object {

    }

    init {
        Logger.tag("HwAdAdapterFactory").log("init Hw Ads sdk")
        HwAds.init(context)
    }
}
