/*
 * Starts a native ad request for a unit id and reports the outcome to an AdLoadListener. load
 * first checks that the SDK is initialized and that the arguments are present. Those failures are
 * reported with a placeholder MoPubNativeAd that carries only the request id. It then registers
 * the static, Facebook and Pangle renderers, whose binders all use the shared AdViewIds, and sends
 * the request. MoPubNativeLoadListener turns network results into listener calls. A loaded ad is
 * wrapped in a new MoPubNativeAd and reported through onAdShown, and later click and impression
 * events are forwarded with that same wrapper.
 */
package app.mitalio

import android.content.Context
import android.os.Bundle
import android.view.View
import com.cydetro.common.MoPub
import com.cydetro.nativeads.FacebookAdRenderer
import com.cydetro.nativeads.MoPubNative
import com.cydetro.nativeads.MoPubStaticNativeAdRenderer
import com.cydetro.nativeads.NativeAd
import com.cydetro.nativeads.NativeErrorCode
import com.cydetro.nativeads.PangleAdRenderer
import com.cydetro.nativeads.PangleAdViewBinder
import com.cydetro.nativeads.ViewBinder
import app.ads.AdLoadListener
import app.ads.AdLoader
import ad.common.AdErrorCode
import adviews.AdViewIds

class MoPubNativeAdLoader(private val isNativeBanner: Boolean = false) : AdLoader {
    override fun load(
        context: Context?,
        unitId: String?,
        reqId: String,
        listener: AdLoadListener?,
        bundle: Bundle?
    ) {
        val ad = MoPubNativeAd(null, reqId)
        if (!MoPub.isSdkInitialized()) {
            listener?.onAdFailed(ad, AdErrorCode.AD_ERROR_NONE.code, "sdk not initialized")
            return
        }
        if (context == null || unitId == null) {
            listener?.onAdFailed(ad, AdErrorCode.AD_ERROR_PARAMS_ERROR.code, AdErrorCode.AD_ERROR_PARAMS_ERROR.msg)
            return
        }
        // The request keeps the application context rather than the caller's context.
        val nativeAd = MoPubNative(context.applicationContext, unitId, MoPubNativeLoadListener(listener, reqId, ad))
        if (isNativeBanner){
            // The "native_banner" extra is set only when the loader was built with isNativeBanner
            // true.
            nativeAd.setLocalExtras(mapOf("native_banner" to true))
        }
        nativeAd.apply {
            // Each binder's ids must match the ids MoPubNativeAd.handleClick gives its fresh child
            // views, or the renderer cannot find them.
            registerAdRenderer(
                MoPubStaticNativeAdRenderer(
                    ViewBinder.Builder(0)
                        .titleId(AdViewIds.title)
                        .textId(AdViewIds.text)
                        .mainImageId(AdViewIds.mainImage)
                        .callToActionId(AdViewIds.callToAction)
                        .iconImageId(AdViewIds.icon)
                        .privacyInformationIconImageId(AdViewIds.privacyIcon)
                        .build()
                )
            )
            // The title id is used both for the title and for the advertiser name.
            registerAdRenderer(
                FacebookAdRenderer(
                    FacebookAdRenderer.FacebookViewBinder.Builder(0)
                        .titleId(AdViewIds.title)
                        .textId(AdViewIds.text)
                        .mediaViewId(AdViewIds.mainImage)
                        .adIconViewId(AdViewIds.icon)
                        .adChoicesRelativeLayoutId(AdViewIds.adChoices)
                        .advertiserNameId(AdViewIds.title)
                        .callToActionId(AdViewIds.callToAction)
                        .build())
            )
            registerAdRenderer(
                PangleAdRenderer(
                    PangleAdViewBinder.Builder(0)
                        .callToActionId(AdViewIds.callToAction)
                        .decriptionTextId(AdViewIds.text)
                        .iconImageId(AdViewIds.icon)
                        .logoViewId(AdViewIds.privacyIcon)
                        .titleId(AdViewIds.title)
                        .mediaViewIdId(AdViewIds.mainImage)
                        .build()
                ))
            // The request is sent only after all three renderers are registered.
            makeRequest()
        }
    }

    class MoPubNativeLoadListener(
        private val listener: AdLoadListener?,
        private val reqId: String,
        private val placeholderAd: MoPubNativeAd
    ) : MoPubNative.MoPubNativeNetworkListener {
        private var loadedAd: MoPubNativeAd? = null
        override fun onNativeFail(errorCode: NativeErrorCode?) {
            // A null error code ends here with no listener call at all.
            errorCode ?: return
            listener?.onAdFailed(placeholderAd, errorCode.intCode, errorCode.toString())
        }

        override fun onNativeLoad(nativeAd: NativeAd?) {
            if (nativeAd != null) {
                // The event callbacks read loadedAd when an event fires, so they see the wrapper
                // assigned just below.
                nativeAd.setMoPubNativeEventListener(object : NativeAd.MoPubNativeEventListener {
                    override fun onClick(view: View?) {
                        // A click first reports onAdLoaded with the wrapper, then runs the
                        // callback stored through setOnReady.
                        listener?.onAdLoaded(loadedAd)
                        loadedAd?.let { it.getClickHandler()?.invoke(it) }
                    }

                    override fun onImpression(view: View?) {
                        listener?.onAdImpression(loadedAd)
                    }

                })
                val ad = MoPubNativeAd(nativeAd, reqId)
                loadedAd = ad
                // A successful load is reported through onAdShown, not onAdLoaded.
                listener?.onAdShown(ad)
                return
            }
            // A null ad is reported as no-ad, using the placeholder.
            listener?.onAdFailed(
                placeholderAd, AdErrorCode.AD_ERROR_NO_AD.code, AdErrorCode.AD_ERROR_NO_AD.msg
            )
        }
    }
}
