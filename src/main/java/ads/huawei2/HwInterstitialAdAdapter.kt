/*
 * Loads Huawei interstitial ads and turns Huawei's callbacks into AdLoadListener calls. Each load
 * builds a new InterstitialAd and attaches a listener that carries a fresh HwInterstitialAd for
 * the request id, then starts the load; extras are not used.
 */
package ads.huawei2

import android.content.Context
import android.os.Bundle
import app.ads.AdLoadListener
import app.ads.AdLoader
import com.huawei.hms.ads.AdListener
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.InterstitialAd
import logging.Logger

class HwInterstitialAdAdapter : AdLoader {

    override fun load(
        context: Context?,
        adId: String?,
        reqId: String,
        listener: AdLoadListener?,
        extras: Bundle?
    ) {
        Logger.tag("HwInterstitialAdAdapter")
            .log("load huawei interstitial ad ")
        val interstitialAd = InterstitialAd(context)
        // The listener is attached before loadAd, so no callback of this load is missed.
        interstitialAd.adListener = createListener(interstitialAd, reqId, listener)
        interstitialAd.adId = adId
        interstitialAd.loadAd(AdParam.Builder().build())
    }

    private fun createListener(
        interstitialAd: InterstitialAd?,
        reqId: String,
        listener: AdLoadListener?
    ) = HwAdListener(interstitialAd, HwInterstitialAd(reqId), listener)

    /**
     * Maps Huawei callbacks onto AdLoadListener. Every event passes the same HwInterstitialAd, so the
     * receiver can match events of one load.
     */
    private class HwAdListener(
        private val interstitialAd: InterstitialAd?,
        private val hwInterstitialAd: HwInterstitialAd,
        private val listener: AdLoadListener?
    ) : AdListener() {

        // The forwarding goes by the bodies: a click is sent as onAdLoaded, a load as onAdShown
        // and an open as onAdImpression, which is how AdLoader's listener handles those calls.
        override fun onAdClicked() {
            listener?.onAdLoaded(hwInterstitialAd)
        }

        override fun onAdClosed() {
            listener?.onAdClosed(hwInterstitialAd, false)
        }

        override fun onAdFailed(errorCode: Int) {
            Logger.tag("HwInterstitialAdAdapter")
                .log("huawei interstitial ad load unsuccessfully, errorCode is $errorCode")
            // errorCode is Huawei's own code; the message is fixed.
            listener?.onAdFailed(hwInterstitialAd, errorCode,"Hw interstitial ad load unsuccessfully")
        }

        override fun onAdLoaded() {
            // The loaded Huawei ad is stored in the wrapper before reporting, so the wrapper can
            // show it later.
            hwInterstitialAd.interstitialAd = interstitialAd
            listener?.onAdShown(hwInterstitialAd)
        }

        override fun onAdOpened() {
            super.onAdOpened()
            listener?.onAdImpression(hwInterstitialAd)
        }
    }

    companion object
}
