/*
 * Implements AdLoader for interstitials: load checks its inputs, wraps a new CachedInterstitialAd
 * in an InterstitialAdWrapper and starts loading with a listener that forwards each ad callback to
 * the caller's AdLoadListener. Every callback passes that same wrapper, so callers get the wrapper
 * and not the cached ad.
 */
package ads.interstitial

import ad.common.AdErrorCode
import ad.common.ImageLoader
import ads.Ad
import ads.AdError
import ad.unit.AdUnitListener
import android.content.Context
import android.os.Bundle
import app.ads.AdLoadListener
import app.ads.AdLoader
import app.interstitial.CachedInterstitialAd

class InterstitialAdLoader : AdLoader {

    override fun load(context: Context?, unitId: String?, reqId: String, listener: AdLoadListener?, bundle: Bundle?) {
        // A null context or a null or empty unit id fails at once with the unit-id-empty error,
        // passing a wrapper with no ad, on which showWithCountDown does nothing.
        if (context == null || unitId.isNullOrEmpty()) {
            val wrapper = InterstitialAdWrapper(null, reqId)
            listener?.onAdFailed(wrapper, AdErrorCode.AD_ERROR_UNIT_ID_EMPTY.code, AdErrorCode.AD_ERROR_UNIT_ID_EMPTY.msg)
            return
        }
        val ad = CachedInterstitialAd(unitId, reqId)
        val adWrapper = InterstitialAdWrapper(ad, reqId)
        val appContext = context.applicationContext
        // The id passed to loadAd is the bundle's key_req_id string, not reqId, and a null bundle
        // passes null.
        ad.loadAd(appContext, bundle?.getString("key_req_id"), ad.createBuilder().withListener(object : AdUnitListener {
            override fun onAdLoaded(currAd: Ad) {
                listener?.onAdLoaded(adWrapper)
            }

            override fun onAdImpression(currAd: Ad) {
                listener?.onAdImpression(adWrapper)
            }

            override fun onAdFailed(currAd: Ad, error: AdError) {
                listener?.onAdFailed(adWrapper, error.code, error.message)
            }

            override fun onAdClosed(currAd: Ad) {
                listener?.onAdClosed(adWrapper, false)
            }

            // After showing, the media and icon URLs are preloaded into ImageLoader under keys
            // built from the unit id, and null URLs are skipped.
            override fun onAdShown(currAd: Ad) {
                listener?.onAdShown(adWrapper)
                val mediaUrl = ad.getMediaUrl()
                if (mediaUrl != null) {
                    ImageLoader.instance.preloadImage(appContext, mediaUrl, "icon-$unitId")
                }
                val iconUrl = ad.getIconUrl()
                if (iconUrl != null) {
                    ImageLoader.instance.preloadImage(appContext, iconUrl, "mediaView-$unitId")
                }
            }

        }).build())
    }

}
