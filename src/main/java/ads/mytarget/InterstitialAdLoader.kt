/*
 * Starts an interstitial ad load from a numeric unit id and relays the ad object's callbacks to an
 * AdLoadListener. load parses the id, builds a c_2 from it and the context, hands it a listener
 * through m and then calls g, or fails at once when the id or context is unusable. The listener
 * keeps one InterstitialAdWrapper per load and stores the reporting c_2 in it before each
 * forwarded event, so the wrapper the caller receives holds the ad object.
 */
package ads.mytarget

import ad.common.AdErrorCode
import android.content.Context
import android.os.Bundle
import app.ads.AdLoadListener
import app.ads.AdLoader
import fj.c_2

/**
 * load an ad
 */
class InterstitialAdLoader: AdLoader {

    override fun load(context: Context?, unitId: String?, reqId: String, listener: AdLoadListener?, options: Bundle?) {
        // "1234" gives 1234, while null, "" or "abc" give null and lead to the failure branch
        // below.
        val sectionIdOrNull = unitId?.toIntOrNull()
        if (sectionIdOrNull != null && context != null) {
            val interstitialAd = c_2(sectionIdOrNull, context)
            interstitialAd.m(createListener(interstitialAd, reqId, listener))
            interstitialAd.g()
        } else {
            // The same AD_ERROR_UNIT_ID_EMPTY code covers a null context and a non-numeric unit
            // id, and the wrapper passed back holds no ad object.
            listener?.onAdFailed(InterstitialAdWrapper(reqId), AdErrorCode.AD_ERROR_UNIT_ID_EMPTY.code, "myTarget can't load interstitial ad, unitId is $unitId")
        }
    }

    fun createListener(
        interstitialAd: c_2,
        reqId: String,
        listener: AdLoadListener?
    ): InterstitialAdListener {
        return InterstitialAdListener(listener, reqId)
    }

    class InterstitialAdListener(
        private val listener: AdLoadListener?,
        private val reqId: String
    ) : c_2.c_3 {

        /**
         * One wrapper per listener, so every event of a load reports the same object.
         */
        val ad = InterstitialAdWrapper(reqId)

        override fun a(reason: String, interstitialAd: c_2) {
            ad.interstitialAd = interstitialAd
            listener?.onAdFailed(ad, AdErrorCode.AD_ERROR_NONE.code, "myTarget fail to load interstitial ad, reason is $reason")
        }

        override fun b(interstitialAd: c_2) {
            ad.interstitialAd = interstitialAd
            listener?.onAdLoaded(ad)
        }

        override fun c(interstitialAd: c_2) {
            ad.interstitialAd = interstitialAd
            listener?.onAdShown(ad)
        }

        override fun f(interstitialAd: c_2) {

        }

        override fun d(interstitialAd: c_2) {
            ad.interstitialAd = interstitialAd
            listener?.onAdImpression(ad)
        }

        override fun e(interstitialAd: c_2) {
            ad.interstitialAd = interstitialAd
            listener?.onAdClosed(ad, false)
        }
    }
}
