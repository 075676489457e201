/*
 * Loads a MAX interstitial for a unit id and passes its SDK callbacks on to an AdLoadListener.
 * load needs a created activity from ActivityStackManager to build the MaxInterstitialAd; without
 * one it fails at once with AD_ERROR_ACTIVITY_NULL. The nested listener is attached before loadAd
 * is called. It builds an InterstitialAdHolder in onAdLoaded, and the later click, impression and
 * hidden callbacks pass that holder on.
 */
package app.ads.max

import ad.common.AdErrorCode
import android.content.Context
import android.os.Bundle
import app.ads.AdLoadListener
import app.ads.AdLoader
import app.activity.ActivityStackManager
import com.applovim.mediation.MaxAd
import com.applovim.mediation.MaxAdListener
import com.applovim.mediation.MaxError
import com.applovim.mediation.ads.MaxInterstitialAd

class InterstitialAdLoader(val nativeBanner: Boolean = false) : AdLoader {
    override fun load(
        context: Context?,
        unitId: String?,
        reqId: String,
        listener: AdLoadListener?,
        extra: Bundle?,
    ) {
        // MaxInterstitialAd is constructed with an Activity, so the top created activity is taken
        // from ActivityStackManager instead of from the context argument.
        val activity = ActivityStackManager.getTopCreatedActivity()
        if (activity != null) {
            val publisherAdRequestBuilder = MaxInterstitialAd(unitId, activity)
            // The listener is set before loadAd so that every callback from this load reaches it.
            publisherAdRequestBuilder.setListener(InterstitialAdListener(publisherAdRequestBuilder, unitId,reqId,listener))
            publisherAdRequestBuilder.loadAd()
        } else {
            // With no activity there is no holder to pass, so the failure is reported with a null
            // ad.
            listener?.onAdFailed(
                null,
                AdErrorCode.AD_ERROR_ACTIVITY_NULL.code,
                AdErrorCode.AD_ERROR_ACTIVITY_NULL.msg,
            )
        }
    }

    /**
     * Bridges SDK callbacks to AdLoadListener, carrying reqId into each holder it builds.
     */
    class InterstitialAdListener(
        private val interstitialAd: MaxInterstitialAd,
        private val unitId: String?,
        val reqId: String,
        private val listener: AdLoadListener?,
    ) :
        MaxAdListener {
        /**
         * Stays null until onAdLoaded runs, so the click, impression and hidden callbacks pass
         * null if they arrive before a load has completed.
         */
        var interstitial :InterstitialAdHolder?=null

        override fun onAdLoaded(ad: MaxAd?) {
            interstitial = InterstitialAdHolder(interstitialAd, reqId)
            listener?.onAdShown(interstitial)
        }

        override fun onAdClicked(ad: MaxAd?) {
            listener?.onAdLoaded(interstitial)
        }

        override fun onAdDisplayed(ad: MaxAd?) {
           listener?.onAdImpression(interstitial)
        }

        override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
            // Failure callbacks build a fresh holder instead of using interstitial, so a holder is
            // passed even when loading never succeeded. A null error falls back to the
            // AD_ERROR_NONE code and message.
            listener?.onAdFailed(
                InterstitialAdHolder(interstitialAd,reqId),
                error?.code ?: AdErrorCode.AD_ERROR_NONE.code,
                error?.message ?: AdErrorCode.AD_ERROR_NONE.msg,
            )
        }

        override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
            // The same AD_ERROR_NONE fallback applies when a display error arrives without a
            // MaxError.
            listener?.onAdFailed(
                InterstitialAdHolder(interstitialAd, reqId),
                error?.code ?: AdErrorCode.AD_ERROR_NONE.code,
                error?.message ?: AdErrorCode.AD_ERROR_NONE.msg,
            )
        }

        override fun onAdHidden(ad: MaxAd?) {
            listener?.onAdClosed(interstitial,false)
        }

    }


}
