package ads.mopub2

import android.app.Activity
import ads.api.InterstitialAdInfo
import com.cydetro.mobileads.MoPubInterstitial

/**
 * Wraps a MoPubInterstitial, which may be null, as an InterstitialAdInfo; the request id doubles as
 * the ad description.
 */
class MoPubInterstitialAd(originalAdData: MoPubInterstitial?, reqId: String) : InterstitialAdInfo {

    private val requestId = reqId

    private var interstitial: MoPubInterstitial? = originalAdData
    private var adId: String? = null

    override fun getAdSource(): String {
        return "mopub"
    }

    override fun getAdFormat(): String {
        return "interstitial"
    }

    override fun getAdId(): String? {
        return null
    }

    override fun getAdDescription(): String {
        return requestId
    }

    override fun getAdPlacement(): String? {
        return adId
    }

    override fun showWithCountDown(context: Activity, countDown: Int) {
        // Does nothing when the wrapper holds no interstitial.
        interstitial?.show()
    }
}
