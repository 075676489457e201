/*
 * Presents a TargetNativeAd through NativeAdInfo and builds its on-screen form in handleClick. The
 * text getters read the ad's promo banner on each call, so they follow the latest setNativeAd. The
 * other fields are constants or null. handleClick stores a new media view in mediaView, and
 * createAdView returns that field, so createAdView gives null until a handleClick succeeds.
 */
package app.nativead

import ads.api.NativeAdInfo
import ads.nativeview.NativeAdLayoutViews
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.my.targot.nativeads.views.MediaAdView
import com.my.targot.nativeads.views.NativeAdContainer
import mediaviews.MediaViewFactory
import targetad.TargetNativeAd

/**
 * Adapts a TargetNativeAd to NativeAdInfo. The ad may be absent at construction and is set later by
 * the loader's callbacks. Ad-backed getters return null while it is unset.
 */
class NativeAdWrapper(private val requestId: String, private var nativeAd: TargetNativeAd? = null) : ads.api.NativeAdInfo {
    private var originId: String? = null
    private var callback: ((ads.api.NativeAdInfo) -> Unit)? = null
    private var mediaView: MediaAdView? = null

    fun setNativeAd(nativeAd: TargetNativeAd?) {
        this.nativeAd = nativeAd
    }

    override fun createAdView(context: Context): View? {
        return mediaView
    }

    override fun getAdId(): String? = originId

    /**
     * The description slot carries the request id passed at construction.
     */
    override fun getAdDescription(): String = requestId

    /**
     * Returns "pic" also when no ad or banner is set yet.
     */
    override fun getAdTitle(): String = if (nativeAd?.getPromoStyleBanner()?.hasVideo() == true) "video" else "pic"

    override fun getAdSource(): String = "my_target"

    override fun setOnReady(onReady: ((ns: ads.api.NativeAdInfo) -> Unit)?) {
        callback = onReady
    }

    override fun getAdBody(): String? = null

    override fun setOriginId(originId: String?) {
        this.originId = originId
    }

    override fun getAdImage(): Drawable? = null

    override fun getIconUri(): Uri? = null

    override fun getAdHeadline(): String? = nativeAd?.getPromoStyleBanner()?.title

    override fun getAdAdvertiser(): String? = nativeAd?.getPromoStyleBanner()?.advertisingLabel

    override fun getAdCallToAction(): String? = nativeAd?.getPromoStyleBanner()?.ctaText

    override fun getAdRating(): Float? = null

    override fun getAdFormat(): String = "native"

    override fun getAdPlacement(): String? = null

    override fun bindNativeLayout(nativeAdLayout: NativeAdLayoutViews) {
    }

    override fun getAdStoreName(): String? = null

    override fun createMediaView(context: Context): View? {
        return null
    }

    override fun handleClick(nativeAdLayout: NativeAdLayoutViews, onlyButtonClick: Boolean?): Boolean {
        // With no ad, the call is reported as handled (true) and no view is touched.
        if (nativeAd == null) return true

        val nativeView = nativeAdLayout.getNativeView()
        if (nativeView != null) {
            // The native view moves into a new container. addView needs a child with no parent, so
            // every child of the old parent is removed first, not only this view.
            val nativeAdContainer = NativeAdContainer(nativeView.context)
            val parent = nativeView.parent
            if (parent is ViewGroup) {
                parent.removeAllViews()
            }
            nativeAdContainer.addView(nativeView)

            mediaView = MediaViewFactory.create(nativeView.context)

            // Swaps the layout's root from the bare view to the container that now holds it.
            nativeAdLayout.detachView()

            nativeAdLayout.attachView(nativeAdContainer)

            val headlineView = nativeAdLayout.getHeadlineView()?.apply {
                this.setText(getAdHeadline())
            }
            val bodyView = nativeAdLayout.getBodyView()?.apply {
                // The body slot shows the advertiser label, not body text.
                this.setText(getAdAdvertiser())
            }

            val iconView = nativeAdLayout.getIconView()?.apply {
                this.setImageBitmap(nativeAd?.getPromoStyleBanner()?.icon?.bitmap)
            }

            val callToActionView = nativeAdLayout.getCallToActionView()
            (callToActionView as? TextView)?.apply {
                this.text = getAdCallToAction()
            }
            nativeAdLayout.getAdChoiceViewLayout()?.apply {
                this.visibility = View.INVISIBLE
            }
            nativeAdLayout.getMediaViewLayout()?.apply {
                this.removeAllViews()
                // Any earlier media content is replaced by mediaView filling the whole slot.
                this.addView(mediaView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }

            // The ad is registered with the container built above, not the inner view.
            nativeAd?.registerView(nativeAdContainer)
        } else {
            // With no native view to wrap, the call returns false and mediaView keeps its old
            // value.
            return false
        }
        return true
    }
}
