/*
 * Wraps a Huawei interstitial as an InterstitialAdInfo, reporting the request id as its
 * description, with a fixed source, placement and format. The adapter attaches the Huawei ad after
 * loading; until then, or while it is not loaded, showing does nothing.
 */
package ads.huawei2

import ads.api.InterstitialAdInfo
import android.app.Activity
import com.huawei.hms.ads.InterstitialAd
import logging.Logger

class HwInterstitialAd(
    private val reqId: String,
    var interstitialAd: InterstitialAd? = null
) :
    InterstitialAdInfo {

    override fun getAdId(): String? = null

    override fun getAdFormat(): String = "interstitial"

    override fun getAdDescription(): String = reqId

    override fun getAdSource(): String = "huawei"

    override fun getAdPlacement(): String = "huawei"

    /**
     * The countDown argument is not used.
     */
    override fun showWithCountDown(context: Activity, countDown: Int) {
        Logger.tag("HwInterstitialAd")
            .log("Show HwInterstitialAd, interstitial ad is null: ${interstitialAd == null}")
        interstitialAd?.let { ad ->
            if (ad.isLoaded) {
                ad.show(context)
            }
        }
    }

    companion object

}
