/*
 * Loads one native ad through MaxNativeAdLoader and reports the outcome to the given
 * AdLoadListener. The SDK readiness check, then non-null context and unit id, then a top created
 * activity are tested in that order, and each failure is reported with a placeholder wrapper that
 * carries only the request id. On a successful load the callback wraps the ad, its view and the
 * activity in a MaxNativeAdWrapper kept in mNativeAd. The click callback reuses that stored
 * wrapper.
 */
package app.ads.nativead

import android.content.Context
import android.os.Bundle
import ad.common.AdErrorCode
import ad.mediation.AppLovinHelper
import app.ads.AdLoadListener
import app.ads.AdLoader
import app.activity.ActivityStackManager
import com.applovim.mediation.MaxAd
import com.applovim.mediation.MaxError
import com.applovim.mediation.nativeAds.MaxNativeAdListener
import com.applovim.mediation.nativeAds.MaxNativeAdLoader
import com.applovim.mediation.nativeAds.MaxNativeAdView

class AppLovinNativeAdLoader : AdLoader {

    private var loadedAd: MaxAd? = null
    /**
     * Kept in a field so the loader stays referenced while the asynchronous load runs; each load
     * call replaces it.
     */
    private var adLoader: MaxNativeAdLoader? = null
    /**
     * Assigned only in onNativeAdLoaded; the click handler reads it and so depends on a load
     * having finished first.
     */
    private lateinit var mNativeAd : MaxNativeAdWrapper

    override fun load(context: Context?, unitId: String?, reqId: String, listener: AdLoadListener?, params: Bundle?) {

        // Failure callbacks need an object to report, so this wrapper has no ad, view or activity,
        // only the request id.
        val nativeAd = MaxNativeAdWrapper(null, null, reqId, null, listener)

        if (!AppLovinHelper.isSdkReady(context)) {
            listener?.onAdFailed(nativeAd, AdErrorCode.AD_ERROR_NONE.code, "sdk not initialized")
            return
        }

        if (context == null || unitId == null) {
            listener?.onAdFailed(nativeAd, AdErrorCode.AD_ERROR_PARAMS_ERROR.code, AdErrorCode.AD_ERROR_PARAMS_ERROR.msg)
            return
        }

        // The native loader is built on the top created activity, not on the context passed in.
        val activity = ActivityStackManager.getTopCreatedActivity()

        if (activity != null) {
            adLoader = MaxNativeAdLoader(unitId, activity)

            adLoader?.setNativeAdListener(object : MaxNativeAdListener(){

                override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd?) {
                    mNativeAd = MaxNativeAdWrapper(ad, nativeAdView, reqId, activity, listener)
                    listener?.onAdShown(mNativeAd)
                }


                override fun onNativeAdClicked(ad: MaxAd) {
                    listener?.onAdLoaded(mNativeAd)
                    // Passes the click on to the callback the caller registered through
                    // setOnReady.
                    mNativeAd.getClickCallback()?.invoke(mNativeAd)
                }

                override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                    // 一个原生广告
                    // 向用户展示的广告资源加载失败。错误对象包含更多详细信息。
                    listener?.onAdFailed(nativeAd, error.code, error.toString())
                }

            })

            adLoader?.loadAd()
        } else {
            listener?.onAdFailed(nativeAd, AdErrorCode.AD_ERROR_ACTIVITY_NULL.code, AdErrorCode.AD_ERROR_ACTIVITY_NULL.msg)
        }
    }
}
