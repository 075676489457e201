/*
 * Loads a native ad for a numeric unit id and reports the result through AdLoadListener, using one
 * NativeAdWrapper per request. load checks its input, builds a TargetNativeAd and attaches the
 * listener from createListener. That listener stores the delivered ad in the wrapper before it
 * forwards each event.
 */
package app.nativead

import ad.common.AdErrorCode
import android.content.Context
import android.os.Bundle
import app.ads.AdLoadListener
import app.ads.AdLoader
import targetad.TargetNativeAd
import targetbanner.PromoStyleBanner

class MyTargetNativeAdLoader : AdLoader {
    override fun load(
        context: Context?,
        unitId: String?,
        reqId: String,
        listener: AdLoadListener?,
        bundle: Bundle?
    ) {
        // unitId must parse as an Int, so "abc", an empty string or null all take the failure
        // branch, as does a null context.
        val unitIdInt = unitId?.toIntOrNull()
        val adWrapper = NativeAdWrapper(reqId)
        if (unitIdInt != null && context != null) {
            val nativeAd = TargetNativeAd(unitIdInt, context)
            nativeAd.setListener(createListener(adWrapper,listener))
            nativeAd.setCachePolicy(4)
            nativeAd.load()
        } else {
           // The failure is reported synchronously, and the wrapper still holds no ad.
           listener?.onAdFailed(
                adWrapper, AdErrorCode.AD_ERROR_UNIT_ID_EMPTY.code,
                "myTarget fail to load native ad, unitId is $unitId"
            )
        }
    }

    private fun createListener(wrapper: NativeAdWrapper, listener: AdLoadListener?): TargetNativeAd.NativeAdListener {
        return object : TargetNativeAd.NativeAdListener {
            override fun onAdLoaded(banner: PromoStyleBanner, nAd: TargetNativeAd) {
                wrapper.setNativeAd(nAd)
                if (isVideoAd(nAd)) {
                    listener?.onAdClicked(wrapper)
                } else {
                    listener?.onAdShown(wrapper)
                }
            }

            override fun onAdClicked(nAd: TargetNativeAd) {
                wrapper.setNativeAd(nAd)
                listener?.onAdLoaded(wrapper)
            }

            override fun onAdShown(p0: TargetNativeAd) {

            }

            /**
             * Ready counts as success: the wrapper gets the ad, and then the listener sees
             * onAdLoaded with it.
             */
            override fun onAdReady(nAd: TargetNativeAd) {
                wrapper.setNativeAd(nAd)
                listener?.onAdLoaded(wrapper)
            }

            /**
             * A load failure is reported with the AD_ERROR_NONE code, and the SDK message is
             * appended to the text.
             */
            override fun onAdLoadFailed(msg: String, nAd: TargetNativeAd) {
                wrapper.setNativeAd(nAd)
                listener?.onAdFailed(
                    wrapper, AdErrorCode.AD_ERROR_NONE.code,
                    "myTarget fail to load Ad, return msg is $msg "
                )
            }

            override fun onAdLeftApp(p0: TargetNativeAd) {
                return
            }

            override fun onAdDismissed(p0: TargetNativeAd) {
                return
            }

        }
    }

    /**
     * Returns false when the ad has no banner yet.
     */
    private fun isVideoAd(nAd: TargetNativeAd) = nAd.getPromoStyleBanner()?.hasVideo() ?: false

}
