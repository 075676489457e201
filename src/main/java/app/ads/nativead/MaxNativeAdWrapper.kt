/*
 * Adapts a loaded ad to the NativeAdInfo interface and renders it into a caller-supplied layout.
 * The text getters read nativeAd, which exists only when originalAd is a d_2, and otherwise return
 * null. handleClick does the rendering: it rebuilds a MaxNativeAdView over the layout's view,
 * copies one reflectively read field from the loader's view onto it, attaches it to the layout and
 * reports the impression once. onDestroyView releases the media view found during that binding.
 * The callback given to setOnReady is the one the loader fires on clicks.
 */
package app.ads.nativead

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import ad.common.AdErrorCode
import ads.api.NativeAdInfo
import ads.nativeview.NativeAdLayoutViews
import app.ads.AdLoadListener
import app.ads.nativead2.NativeAdBinder
import app.ads.viewids.AdViewIds
import logging.Logger
import com.applovim.impl.mediation.a.d_2
import com.applovim.mediation.MaxAd
import com.applovim.mediation.nativeAds.MaxNativeAdView
import com.facebook.abc.MediaView

/**
 * Wraps a loaded MaxAd as NativeAdInfo. Image, icon, store, rating and body always return null, and
 * getAdDescription returns the request id, not ad text.
 */
class MaxNativeAdWrapper(
    private var originalAd: MaxAd?,
    private var originalAdView: MaxNativeAdView?,
    private val requestId: String,
    private var activity: Activity?,
    private var listener: AdLoadListener?,
): NativeAdInfo {

    private var originId: String? = null
    /**
     * Computed once at construction; when it is null, handleClick returns false and the text
     * getters return null.
     */
    private val nativeAd = (originalAd as? d_2)?.nativeAd

    private var adLayout : NativeAdLayoutViews? = null
    private var adView : MaxNativeAdView? = null
    /**
     * Limits onAdImpression to the first successful binding, even if handleClick runs again.
     */
    private var firstAttach = true
    private var mediaView : MediaView? = null
    private var clickCallback: ((NativeAdInfo)->Unit)? = null


    override fun getAdImage(): Drawable? {
        return null
    }

    override fun getAdId(): String? {
        return originId
    }

    override fun getIconUri(): Uri? {
        return null
    }

    override fun getAdDescription(): String {
        return requestId
    }

    override fun getAdAdvertiser(): String? {
        // The advertiser value is the ad's body text.
        return nativeAd?.body
    }
    override fun getAdStoreName(): String? {
        return null
    }

    override fun getAdRating(): Float? {
        return null
    }


    override fun getAdCallToAction(): String? {
        return nativeAd?.callToAction
    }

    override fun getAdFormat(): String {
        return "native"
    }

    override fun getAdHeadline(): String? {
        return nativeAd?.title
    }

    override fun getAdBody(): String? {
        return null
    }

    override fun getAdSource(): String {
        return "max"
    }

    override fun getAdPlacement(): String? {
        // The placement reported is the mediated network's name.
        return originalAd?.networkName
    }

    override fun setOriginId(originId: String?) {
        this.originId = originId
    }

    override fun setOnReady(callback: ((NativeAdInfo) -> Unit)?) {
        this.clickCallback = callback
    }

    override fun createAdView(context: Context): View? {
        return null
    }

    override fun createMediaView(context: Context): View? {
        return null
    }

    override fun bindNativeLayout(nativeAdLayout: NativeAdLayoutViews) {
    }

    fun getClickCallback(): ((NativeAdInfo) -> Unit)? {
        return clickCallback
    }

    /**
     * Depth-first search that returns the first MediaView found, starting with the view itself.
     */
    fun findMediaView(view: View?): MediaView? {
        if (view is MediaView) {
            return view
        }
        if (view is ViewGroup) {
            val childCount = view.childCount
            // The range includes childCount; getChildAt gives null there, and the safe call skips
            // it.
            for (i in 0..childCount) {
                val childAt = view.getChildAt(i)
                val findMediaView = childAt?.let { findMediaView(it) }
                if (findMediaView != null) {
                    return findMediaView
                }
            }
        }
        return null
    }


    /**
     * Binds the ad into the layout and returns true only when binding completes; it returns false
     * with no view, no ad, a non-d_2 ad or an exception.
     */
    override fun handleClick(nativeAdLayout: NativeAdLayoutViews, onlyButtonClick: Boolean?): Boolean {
            try {
                var nativeView: View? = nativeAdLayout.getNativeView()
                // When the layout has no view of its own, the main view of the loader-supplied ad
                // view is used.
                if (nativeView == null && originalAdView != null) {
                    nativeView = originalAdView!!.mainView
                }
                if (nativeView == null) {
                    return false
                }
                if (nativeAd == null) {
                    return false
                }
                if (originalAd is d_2) {
                    // carry the original view's internal listener over to the rebuilt ad view
                    val innerLsnField = MaxNativeAdView::class.java.getDeclaredField("l")
                    innerLsnField.isAccessible = true
                    // Read before the new view is built and written to it after
                    // prepareViewForInteraction, so the copied value is what that field holds at
                    // the end.
                    val clickListener = innerLsnField.get(originalAdView)

                    // Android refuses to add a view that already has a parent, so nativeView is
                    // detached before the new ad view takes it as content.
                    val nativeViewParent = nativeView.getParent()
                    if (nativeViewParent is ViewGroup) {
                        nativeViewParent.removeView(nativeView)
                    }

                    // remove already exist mediaView
                    val parent = nativeAd!!.mediaView.parent
                    if (parent is ViewGroup) {
                        parent.removeAllViews()
                    }
                    val maxNativeAdView = MaxNativeAdView(
                        nativeAd!!, NativeAdBinder(nativeView)
                            .setMediaContentFrameId(AdViewIds.mediaContent)
                            .setTitleTextViewId(AdViewIds.title)
                            .setBodyTextViewId(AdViewIds.body)
                            .setIconImageViewId(AdViewIds.icon)
                            .setOptionsContentViewGroupId(AdViewIds.optionsContent)
                            .setCallToActionButtonId(AdViewIds.callToAction)
                            .build(), activity
                    )
                    nativeAd!!.prepareViewForInteraction(maxNativeAdView)
                    adView = maxNativeAdView
                    innerLsnField.set(maxNativeAdView, clickListener)
                    val newAdViewParent = adView?.getParent()
                    var viewGroup1: ViewGroup? = null
                    if (newAdViewParent is ViewGroup) {
                        viewGroup1 = newAdViewParent
                    }

                    // Makes sure adView has no parent before attachView adds it to the layout.
                    viewGroup1?.removeView(adView)

                    adLayout = nativeAdLayout

                    // Clears the layout's previous content so only the rebuilt ad view is shown.
                    adLayout?.detachView()
                    adView?.let {
                        adLayout?.attachView(it)
                    }
                    if (firstAttach) {
                        firstAttach = false
                        listener?.onAdImpression(this)
                    }

                    // Searched inside nativeView, now part of the rebuilt ad view, and kept so
                    // onDestroyView can release it.
                    mediaView = findMediaView(nativeView)

                    return true
                }
                return false
            } catch (e: Exception) {
                // Any exception, reflection failures included, is reported as a failure using the
                // exception message, and the method then returns false.
                listener?.onAdFailed(this, AdErrorCode.AD_ERROR_MAXAD_REFLECTION.code, e.message ?: AdErrorCode.AD_ERROR_MAXAD_REFLECTION.msg)
            }

            return false
        }



    override fun onDestroyView() {
        // Only the media view found in handleClick is released here.
        Logger.e("destroy media view is null : ${mediaView == null}")
        mediaView?.destroy()
        mediaView = null
    }
}
