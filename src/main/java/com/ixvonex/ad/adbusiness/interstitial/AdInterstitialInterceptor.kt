/*
 * Holds a one-shot flag, shared through the companion object, that marks the next interstitial ad
 * for interception; interceptNextAd sets it only while setAppInFore last reported background, and
 * consumeInterceptFlag reads and clears it.
 */
package com.ixvonex.ad.adbusiness.interstitial

import com.ixvonex.ad.ad_interface.IAdInterstitialInterceptor
import logging.Logger

class AdInterstitialInterceptor : IAdInterstitialInterceptor {
    override fun interceptNextAd() {
        if (!isAppInFore) {
            Logger.e("intercept next interstitial ad")
            interceptorNextAd = true
        }
    }


    companion object InterceptorState {

        private var isAppInFore = false

        private var interceptorNextAd = false

        /**
         * Returns whether the next interstitial ad should be intercepted and clears the flag.
         */
        fun consumeInterceptFlag(): Boolean {
            // The value is read before clearing, so one request yields true to one call and false
            // to the next.
            val result = interceptorNextAd
            if (interceptorNextAd) {
                interceptorNextAd = false
            }
            return result
        }

        fun setAppInFore(appInFore: Boolean) {
            isAppInFore = appInFore
        }
    }

}
