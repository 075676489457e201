/*
 * Loads a MoPub interstitial for a request id and reports results to an AdLoadListener. load first
 * checks its inputs and the SDK state, and each failed check reports through the listener with a
 * wrapper that holds no interstitial. It then builds a MoPubInterstitial on the Activity, attaches
 * a MoPubInterstitialListener, and only then calls load. That listener turns the SDK callbacks
 * into listener calls, each carrying a MoPubInterstitialAd for the same request id.
 */
package ads.mopub2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.cydetro.common.MoPub
import com.cydetro.mobileads.MoPubErrorCode
import com.cydetro.mobileads.MoPubInterstitial
import ad.common.AdErrorCode
import app.ads.AdLoadListener
import app.ads.AdLoader

/**
 * 拉取广告的 Loader
 */
class MoPubAdLoader : AdLoader {

    override fun load(context: Context?, unitId: String?, reqId: String,
                      listener: AdLoadListener?, extra: Bundle?) {
        // Built without an interstitial so that the early failures below still have an ad object
        // to report.
        val ad = MoPubInterstitialAd(null, reqId)
        if (context == null || unitId.isNullOrEmpty()) {
            listener?.onAdFailed(ad, AdErrorCode.AD_ERROR_UNIT_ID_EMPTY.code,
                    AdErrorCode.AD_ERROR_UNIT_ID_EMPTY.msg)
            return
        }

        if (MoPub.isSdkInitialized().not()) {
            listener?.onAdFailed(ad, AdErrorCode.AD_ERROR_NONE.code, "sdk not initialized")
            return
        }

        // The MoPubInterstitial constructor below takes an Activity, so any other Context fails
        // here.
        val targetActivity = context as? Activity ?: run {
            listener?.onAdFailed(ad, AdErrorCode.AD_ERROR_NONE.code, "context is not activity")
            return
        }

        val mobPubInterstitial = MoPubInterstitial(targetActivity, unitId)
        mobPubInterstitial.setInterstitialAdListener(MoPubInterstitialListener(reqId, listener))
        mobPubInterstitial.load()
    }

    class MoPubInterstitialListener(private val requestId: String,
                                    private val listener: AdLoadListener?) : MoPubInterstitial.InterstitialAdListener {

        /**
         * Set when the interstitial loads; the callbacks below pass it as is.
         */
        var ad: MoPubInterstitialAd? = null

        override fun onInterstitialLoaded(interstitial: MoPubInterstitial?) {
            // Stored so that later callbacks reuse this wrapper. Any callback that runs before
            // this one passes null.
            ad = MoPubInterstitialAd(interstitial, requestId)
            listener?.onAdShown(ad)
        }

        override fun onInterstitialShown(interstitial: MoPubInterstitial) {
            listener?.onAdImpression(ad)
        }

        override fun onInterstitialDismissed(interstitial: MoPubInterstitial) {
            listener?.onAdClosed(ad, false)
        }

        override fun onInterstitialClicked(interstitial: MoPubInterstitial) {
            listener?.onAdLoaded(ad)
        }

        override fun onInterstitialFailed(interstitial: MoPubInterstitial,
                                          errorCode: MoPubErrorCode) {
            if (listener != null) {
                // A fresh wrapper is made here because the stored ad can still be null when
                // loading fails.
                val mopubInterstitialAd = MoPubInterstitialAd(interstitial, requestId)
                listener.onAdFailed(mopubInterstitialAd, errorCode.intCode, errorCode.toString())
            }
        }
    }
}
