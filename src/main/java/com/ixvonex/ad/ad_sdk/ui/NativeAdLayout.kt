/*
 * Binds a NativeAdInfo onto an inflated native-ad template. onFinishInflate collects the child
 * views. bindAd fills the text, icon, media and choice slots from the ad, then hands this layout
 * to the ad through bindNativeLayout, and the ad reads the views back through the
 * NativeAdLayoutViews getters. Before inflation every slot is null, so each ?.-guarded step does
 * nothing.
 */
package com.ixvonex.ad.ad_sdk.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ad.common.ImageLoader
import ad.common.ViewUtils
import ad.sdk.AdLoader
import ads.api.NativeAdInfo
import ads.nativeview.NativeAdLayoutViews
import adsdkres.AdViewIds

/**
 * Holds the native template's child views, found by id after inflation, and hands them to
 * NativeAdLayoutViews for binding.
 */
class NativeAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), NativeAdLayoutViews {

    /**
     * Found once in onFinishInflate. bindAd takes it out of its current parent and makes it the
     * only child of this layout.
     */
    private var nativeView: View? = null
    private var headlineView: TextView? = null
    private var bodyView: TextView? = null
    private var callToActionView: View? = null
    private var iconViewLayout: ViewGroup? = null
    private var iconView: ImageView? = null
    private var mediaViewLayout: ViewGroup? = null
    private var mediaView: View? = null
    private var adChoiceViewLayout: ViewGroup? = null
    private var adChoiceView: View? = null
    /**
     * The last ad passed to bindAd. It stays set after a later call with null, because bindAd
     * returns before touching it.
     */
    private var nativeAd: NativeAdInfo? = null

    /**
     * Replaces every child with the given view, including the template's own children if they are
     * still attached.
     */
    override fun attachView(view: View) {
        removeAllViews()
        addView(view)
    }

    override fun detachView() {
        removeAllViews()
    }

    fun getAdChoiceView(): View? {
        return adChoiceView
    }

    override fun getAdChoiceViewLayout(): ViewGroup? {
        return adChoiceViewLayout
    }

    override fun getAdContainer(): View? {
        return this
    }

    override fun getBodyView(): TextView? {
        return bodyView
    }

    override fun getCallToActionView(): View? {
        return callToActionView
    }

    override fun getHeadlineView(): TextView? {
        return headlineView
    }

    override fun getIconView(): ImageView? {
        return iconView
    }

    override fun getIconViewLayout(): ViewGroup? {
        return iconViewLayout
    }

    fun getMediaView(): View? {
        return mediaView
    }

    override fun getMediaViewLayout(): ViewGroup? {
        return mediaViewLayout
    }

    override fun getNativeView(): View? {
        return nativeView
    }

    /**
     * Binds without changing the media height and passes false as onlyButtonClick.
     */
    fun loadAd(nativeAd: NativeAdInfo?, originId: String) {
        bindAd(nativeAd, originId, false, false)
    }

    fun bindAd(
        nativeAd: NativeAdInfo?,
        originId: String,
        wrapMediaViewHeight: Boolean?,
        onlyButtonClick: Boolean?
    ) {
        // A null ad leaves both the layout and the stored ad untouched.
        val ad = nativeAd ?: return
        this.nativeAd = ad
        // getAdContainer returns this layout, so listeners left from an earlier binding are
        // cleared before the ad is bound again.
        getAdContainer()?.also {
            ViewUtils.instance.clearClickListeners(it)
        }
        ad.setOriginId(originId)
        // When handleClick returns true, binding stops here: no views are filled and
        // bindNativeLayout is not called.
        if (ad.handleClick(this, onlyButtonClick)) {
            return
        }
        // A view can have only one parent, so nativeView is removed from wherever it sits before
        // it becomes the sole child.
        nativeView?.let {
            if (it.parent is ViewGroup) {
                (it.parent as ViewGroup).removeView(it)
            }
            detachView()
            attachView(it)
        }
        headlineView?.text = ad.getAdHeadline()
        // The body view shows the advertiser text. getAdBody is used below as an icon image source
        // instead.
        bodyView?.text = ad.getAdAdvertiser()
        (callToActionView as? Button)?.text = ad.getAdCallToAction()
        // Clearing the slot first means iconView no longer has this parent when it is re-added at
        // full size.
        iconViewLayout?.also {
            it.removeAllViews()
            it.addView(iconView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        when {
            // The first available source wins: a drawable, then a URI, then getAdBody loaded
            // through ImageLoader. With none of these the icon is set to GONE.
            ad.getAdImage() != null -> iconView?.also {
                it.visibility = View.VISIBLE
                it.setImageDrawable(ad.getAdImage())
            }
            ad.getIconUri() != null -> iconView?.also {
                it.visibility = View.VISIBLE
                it.setImageURI(ad.getIconUri())
            }
            ad.getAdBody() != null -> {
                iconView?.visibility = View.VISIBLE
                ImageLoader.instance.loadImage(iconView, ad.getAdBody())
            }
            else -> iconView?.visibility = View.GONE
        }
        // The ad's own view is preferred for the media slot. If it is null and getAdStoreName is
        // not, that value is loaded into a new ImageView. Otherwise the slot is set to GONE.
        mediaView = ad.createAdView(context)
        when {
            mediaView != null -> {
                // The ratio is set only on an explicit true, only when the ad has a rating, and
                // only when the slot uses ConstraintLayout params. Example: rating 1.5 gives
                // "w,1:1.5", a width-to-height ratio of 1 to 1.5 with width as the side the ratio
                // sets.
                if (wrapMediaViewHeight == true) {
                    ad.getAdRating()?.also {
                        val mediaViewRatio: Float = it.toFloat()
                        AdLoader.log("getMediaViewRatio $mediaViewRatio")
                        val layoutParams = mediaViewLayout?.layoutParams
                        if (layoutParams is ConstraintLayout.LayoutParams) {
                            layoutParams.dimensionRatio = "w,1:$mediaViewRatio"
                        }
                    }
                }
                mediaViewLayout?.also {
                    it.visibility = View.VISIBLE
                    it.removeAllViews()
                    it.addView(mediaView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
            // Uses the same ratio rule as the branch above. The store-name value serves as the
            // image source for a fresh ImageView.
            ad.getAdStoreName() != null -> {
                if (wrapMediaViewHeight == true) {
                    ad.getAdRating()?.also {
                        val mediaViewRatio: Float = it.toFloat()
                        AdLoader.log("getMediaViewRatio $mediaViewRatio")
                        val layoutParams = mediaViewLayout?.layoutParams
                        if (layoutParams is ConstraintLayout.LayoutParams) {
                            layoutParams.dimensionRatio = "w,1:$mediaViewRatio"
                        }
                    }
                }
                val pic = ImageView(context)
                ImageLoader.instance.loadImage(pic, ad.getAdStoreName())
                mediaViewLayout?.also {
                    it.visibility = View.VISIBLE
                    it.removeAllViews()
                    it.addView(pic, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
            else -> mediaViewLayout?.visibility = View.GONE
        }
        // createMediaView supplies the choice slot. A null result makes the slot INVISIBLE, so it
        // keeps its space, unlike the GONE used for the icon and media slots.
        adChoiceView = ad.createMediaView(context)
        adChoiceViewLayout?.also {
            if (adChoiceView == null) {
                it.visibility = View.INVISIBLE
            } else {
                it.visibility = View.VISIBLE
                it.removeAllViews()
                it.addView(adChoiceView)
            }
        }
        // Runs last, so the ad receives the layout only after every slot has been filled and
        // attached.
        ad.bindNativeLayout(this)
    }

    /**
     * The children exist only after inflation, so the lookups happen here. mediaView and
     * adChoiceView are not looked up; bindAd creates them for each ad.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        nativeView = findViewById(AdViewIds.ad_native_view)
        headlineView = findViewById(AdViewIds.ad_headline)
        bodyView = findViewById(AdViewIds.ad_body)
        callToActionView = findViewById(AdViewIds.ad_call_to_action)
        iconViewLayout = findViewById(AdViewIds.ad_icon_layout)
        iconView = findViewById(AdViewIds.ad_icon)
        mediaViewLayout = findViewById(AdViewIds.ad_media_layout)
        adChoiceViewLayout = findViewById(AdViewIds.ad_choice_layout)
    }
}
