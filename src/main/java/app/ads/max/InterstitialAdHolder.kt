/*
 * Wraps a MaxInterstitialAd together with a request id behind the shared InterstitialAdInfo
 * interface. It reports "max" as the source and "interstitial" as the format, and exposes the
 * request id through getAdDescription.
 */
package app.ads.max

import android.app.Activity
import ads.api.InterstitialAdInfo
import com.applovim.mediation.ads.MaxInterstitialAd

class InterstitialAdHolder(var ad: MaxInterstitialAd?, var requestId: String?) :
    InterstitialAdInfo {

    private var adId: String? = null

    override fun getAdId(): String? {
        return null
    }

    override fun getAdFormat(): String {
        return "interstitial"
    }

    override fun getAdTitle(): String? {
        return super.getAdTitle()
    }

    override fun showWithCountDown(context: Activity, countDown: Int) {
        // Nothing is shown, and no callback is raised, when ad is null or isReady is false.
        ad?.run {
            if (isReady) {
                showAd()
            }
        }
    }

    override fun getAdDescription(): String {
        // A null requestId becomes an empty string so the non-null return type holds.
        return requestId ?: ""
    }

    override fun getAdSource(): String {
        return "max"
    }

    override fun getAdPlacement(): String? {
        return adId
    }
}
