/*
 * Adapts a ClickTrackingAd to the NativeAdInfo and AdLoader interfaces. load checks its inputs and
 * creates the unit. It then registers a listener that forwards unit events to the AdLoadListener,
 * passing this adapter as the ad, and stores the unit. The getters read fields from the stored
 * unit and return null before a unit is stored. Binding a native layout hands the container and
 * whichever child views exist to the unit for click handling.
 */
package nativead

import ad.common.AdErrorCode
import ad.common.ImageLoader
import ad.unit.ClickTrackingAd
import ad.unit.AdUnitListener
import ads.Ad
import ads.AdError
import ads.api.NativeAdInfo
import ads.nativeview.NativeAdLayoutViews
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.ads.AdLoadListener
import app.ads.AdLoader

class NativeAdAdapter : NativeAdInfo, AdLoader {

    /**
     * Set at the end of load, and only after a valid context and unit id; it stays null if load
     * returned early.
     */
    private var ad: ClickTrackingAd? = null

    private var placementId: String? = null

    /**
     * Starts empty and takes the request id when the unit reports it was shown; getRequestId
     * returns it.
     */
    private var adTitle: String = ""

    /**
     * Invoked after listener.onAdLoaded on each click (a unit reports clicks through onAdLoaded). Only setOnReady assigns it.
     */
    var loadCallback: ((NativeAdInfo) -> Unit)? = null
        private set

    override fun setOnReady(onReady: ((NativeAdInfo) -> Unit)?) {
        this.loadCallback = onReady
    }

    override fun getAdBody(): String? {
        // The body text comes from the unit's iconUrl; several other getters also map to
        // differently named unit fields.
        return ad?.iconUrl
    }

    override fun getAdImage(): Drawable? {
        return null
    }

    override fun getAdStoreName(): String? {
        return ad?.mediaUrl
    }

    override fun getAdFormat(): String {
        return "native"
    }

    override fun getAdCallToAction(): String? {
        return ad?.adSource
    }

    override fun setOriginId(originId: String?) {
        this.placementId = originId
    }

    override fun getAdHeadline(): String? {
        return ad?.adSubtitle
    }

    fun getRequestId(): String {
        return adTitle
    }

    override fun getNetworkName(): String {
        return "shark"
    }

    override fun getAdAdvertiser(): String? {
        return ad?.adTitle
    }

    override fun getAdRating(): Float? {
        return ad?.aspectRatio
    }

    override fun getIconUri(): Uri? {
        return null
    }

    override fun getAdPrice(): String? = null

    override fun getOriginId(): String? {
        return placementId
    }

    override fun load(
        context: Context?,
        unitId: String?,
        reqId: String,
        listener: AdLoadListener?,
        bundle: Bundle?,
    ) {
        // A null context, or a unit id that is null or empty, fails at once with the empty-unit-id
        // error code, and no unit is created.
        if (context == null || unitId.isNullOrEmpty()) {
            listener?.onAdFailed(this,
                AdErrorCode.AD_ERROR_UNIT_ID_EMPTY.code,
                AdErrorCode.AD_ERROR_UNIT_ID_EMPTY.msg
            )
            return
        }

        val clickTrackingAd = ClickTrackingAd(unitId)
        clickTrackingAd.loadAd(context.applicationContext, reqId, clickTrackingAd.createBuilder()
            .withListener(object : AdUnitListener {
                override fun onAdLoaded(ad: Ad) {
                    listener?.onAdLoaded(this@NativeAdAdapter)
                    loadCallback?.invoke(this@NativeAdAdapter)
                }

                override fun onAdImpression(ad: Ad) {
                    listener?.onAdImpression(this@NativeAdAdapter)
                }

                override fun onAdFailed(ad: Ad, adError: ads.AdError) {
                    listener?.onAdFailed(this@NativeAdAdapter,adError.code,adError.msg)
                }

                override fun onAdClosed(ad: Ad) {

                }

                override fun onAdShown(ad: Ad) {
                    // The request id is recorded only once the ad is shown, so getRequestId
                    // returns an empty string before that.
                    adTitle = reqId
                    listener?.onAdShown(this@NativeAdAdapter)
                    // Preloads the unit's mediaUrl under the key icon- plus the unit id, and its
                    // iconUrl under mediaView- plus the unit id.
                    getAdStoreName()?.let {
                        ImageLoader.instance.preloadImage(context.applicationContext, it, "icon-$unitId")
                    }
                    clickTrackingAd.iconUrl?.let {
                        ImageLoader.instance.preloadImage(context.applicationContext, it, "mediaView-$unitId")
                    }
                }

            }).build())
        // Stored after loadAd has been started, so from here on the getters read this unit.
        ad = clickTrackingAd
    }

    override fun createMediaView(context: Context): View? {
        return ad?.createAdView(context)
    }

    override fun bindNativeLayout(nativeAdLayout: NativeAdLayoutViews) {
        // Does nothing without a container; otherwise the headline, call-to-action, body, media
        // and icon views that exist become clickable, in that order.
        nativeAdLayout.getAdContainer()?.let { view ->
            val clickable = mutableListOf<View>()
            nativeAdLayout.getHeadlineView()?.let { clickable.add(it) }
            nativeAdLayout.getCallToActionView()?.let { clickable.add(it) }
            nativeAdLayout.getBodyView()?.let { clickable.add(it) }
            nativeAdLayout.getMediaViewLayout()?.let { clickable.add(it) }
            nativeAdLayout.getIconView()?.let { clickable.add(it) }
            // If load has not stored a unit, the views are collected but not bound.
            ad?.bindClickViews(view, clickable)
        }
    }

    override fun createAdView(context: Context): View? {
        return null
    }

    override fun handleClick(nativeAdLayout: NativeAdLayoutViews, onlyButtonClick: Boolean?): Boolean {
        return false
    }
}
