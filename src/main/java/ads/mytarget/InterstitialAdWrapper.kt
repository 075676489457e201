/*
 * Adapts a c_2 ad object to InterstitialAdInfo with fixed source, placement and format text and
 * the request id as description; showing calls j on the stored object and does nothing while none
 * is stored.
 */
package ads.mytarget

import ads.api.InterstitialAdInfo
import android.app.Activity
import fj.c_2

class InterstitialAdWrapper(val requestId: String, var interstitialAd:c_2? = null):
    InterstitialAdInfo {

    override fun getAdId(): String? {
        return null
    }

    override fun getAdDescription(): String {
        return requestId
    }

    override fun getAdSource(): String {
        return "my_target"
    }

    override fun getAdPlacement(): String {
        return "my_target"
    }

    override fun getAdFormat(): String {
        return "interstitial"
    }

    override fun showWithCountDown(context: Activity, countDown: Int) {
        interstitialAd?.j()
    }
}
