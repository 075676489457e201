/*
 * Adapts a possibly null CachedInterstitialAd to InterstitialAdInfo, reporting a fixed format and
 * source, the request id as description, and null id and placement.
 */
package ads.interstitial

import android.app.Activity
import ads.api.InterstitialAdInfo
import app.interstitial.CachedInterstitialAd

/**
 * 一个新的对象，用于包装原来的对象
 */
class InterstitialAdWrapper(
    private val mOriginalAd: CachedInterstitialAd?,
    private val reqId: String
) : InterstitialAdInfo {

    override fun getAdId(): String? = null

    override fun getAdFormat() = "interstitial"

    override fun getAdDescription() = reqId

    override fun getAdSource() = "shark"

    override fun getAdPlacement(): String? = null

    override fun showWithCountDown(context: Activity, countDown: Int) {
        if (mOriginalAd != null) {
            val primaryMedia = mOriginalAd.primaryMedia
            // The last argument is height >= width, so 1080x1920 gives true, and missing media
            // compares 0 >= 0, which also gives true.
            mOriginalAd.show(context, countDown, (primaryMedia?.height ?: 0) >= (primaryMedia?.width ?: 0))
        }
    }

}
