/*
 * Adapts a loaded Pangle TTFeedAd to the app's NativeAdInfo interface. Text getters read the feed
 * ad directly, while most other metadata getters and the view factories return null. handleClick
 * does the actual rendering: it re-attaches the host view, fills the media, ad-label, icon,
 * headline, body and call-to-action slots, and registers them with the SDK. The SDK's interaction
 * callbacks then set the shown and clicked flags and notify the listener at most once each.
 * setOnReady must be called before a creative click for its callback to run.
 */
package ad.pangle

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.sdk.openadsok.TTFeedAd
import com.bytedance.sdk.openadsok.TTNativeAd
import com.bytedance.sdk.openadsok.adapter.MediaView
import com.bytedance.sdk.openadsok.adapter.MediationAdapterUtil
import ads.api.NativeAdInfo
import ads.nativeview.NativeAdLayoutViews
import app.ads.AdLoadListener
import app.text.dpToPx
import adview.AdViewIds
import logging.Logger

class PangleNativeAd(
    private val reqId: String,
    private val feedAd: TTFeedAd? = null,
    private val listener: AdLoadListener? = null,
) : NativeAdInfo {

    /**
     * Limits impression reporting to once per instance, even if the SDK reports the show
     * repeatedly.
     */
    private var shown = false
    /**
     * Both click callbacks share this flag, so whichever of a plain or creative click arrives
     * first is the only one reported.
     */
    private var clicked = false
    /**
     * Set only through setOnReady, and invoked on the first creative click but not on plain
     * clicks.
     */
    var creativeClickListener: ((NativeAdInfo) -> Unit)? = null
        private set

    /**
     * Stored and returned as given; nothing else in this class reads it.
     */
    private var originId: String? = null

    override fun getAdFormat(): String {
        return "native"
    }

    override fun getAdSource(): String {
        return "pangle"
    }

    override fun getAdId(): String {
        return reqId
    }

    override fun getAdTitle(): String? {
        return super.getAdTitle()
    }

    override fun getAdDescription(): String? {
        return super.getAdDescription()
    }

    override fun getAdBody(): String? {
        return null
    }

    /**
     * Headline, advertiser and call to action come from the feed ad's title, description and
     * button text. All three are null for the placeholder without a feed ad.
     */
    override fun getAdHeadline(): String? {
        return feedAd?.title
    }

    override fun getAdAdvertiser(): String? {
        return feedAd?.description
    }

    override fun getAdPlacement(): String? {
        return null
    }

    override fun getAdCallToAction(): String? {
        return feedAd?.buttonText
    }

    override fun getAdStoreName(): String? {
        return null
    }

    override fun getAdRating(): Float? {
        return null
    }

    override fun getIconUri(): Uri? {
        return null
    }

    fun getIconDrawable(): Drawable? {
        return null
    }

    override fun createAdView(context: Context): View? {
        return null
    }

    override fun createMediaView(context: Context): View? {
        return null
    }

    override fun bindNativeLayout(nativeAdLayout: NativeAdLayoutViews) {

    }

    /**
     * Returns true when there is no feed ad and false when the layout has no native view.
     * Otherwise it renders the ad into the layout and returns true.
     */
    override fun handleClick(nativeAdLayout: NativeAdLayoutViews, onlyButtonClick: Boolean?): Boolean {
        val nativeAd = (feedAd ?: return true)
        val adView = nativeAdLayout.getNativeView() ?: return false
        // Every child of the view's old parent is cleared, not only the view, before attachView
        // puts the view back into the layout.
        nativeAdLayout.detachView()
        (adView.parent as? ViewGroup)?.removeAllViews()
        nativeAdLayout.attachView(adView)
        adView.visibility = View.VISIBLE

        // Both lists go to registerViewForInteraction. When onlyButtonClick is true, only the
        // call-to-action joins clickables, while every filled slot except the ad label is still
        // added to creatives.
        val clickables = arrayListOf<View?>()
        val creatives = arrayListOf<View?>()
        //media
        adView.findViewById<ViewGroup>(AdViewIds.mediaContainer)?.run {
            // Each container is emptied first so that repeated calls do not stack duplicate child
            // views.
            removeAllViews()
            MediaView(context).apply {
                id = AdViewIds.mediaView
                this@run.addView(this, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }.also {
                // The SDK utility fills the MediaView according to the feed ad's image mode, using
                // the ad's own view and its image list.
                MediationAdapterUtil.addNativeFeedMainView(
                    context,
                    feedAd.imageMode,
                    it,
                    feedAd.adView,
                    feedAd.imageList
                )
                if (onlyButtonClick != true) clickables.add(it)
                creatives.add(it)
            }
        }
        //ad label
        adView.findViewById<ViewGroup>(AdViewIds.adLabelContainer)?.run {
            removeAllViews()
            val view = nativeAd.adLogoView.apply { id = AdViewIds.adLabel }
            val size = 20F.dpToPx()
            addView(view, size, size)
        }
        //icon
        adView.findViewById<ViewGroup>(AdViewIds.iconContainer)?.run {
            removeAllViews()
            ImageView(context).also {
                it.id = AdViewIds.iconView
                addView(it, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))

                val icon = feedAd.icon
                // A missing or invalid icon leaves the image view GONE and out of both lists,
                // though it stays in its container.
                if (icon?.isValid == true) {
                    it.visibility = View.VISIBLE
                    creatives.add(it)
                    if (onlyButtonClick != true) clickables.add(it)
                } else {
                    it.visibility = View.GONE
                }
            }
        }
        //title
        nativeAdLayout.getHeadlineView()?.run {
            text = feedAd.title
            creatives.add(this)
            if (onlyButtonClick != true) clickables.add(this)
        }
        //desc
        nativeAdLayout.getBodyView()?.run {
            text = feedAd.description
            creatives.add(this)
            if (onlyButtonClick != true) clickables.add(this)
        }
        //cta
        (nativeAdLayout.getCallToActionView() as? TextView)?.run {
            text = feedAd.buttonText
            creatives.add(this)
            clickables.add(this)
        }
        // The layout itself is the root when it is a ViewGroup; otherwise the native view's parent
        // is used, which is the layout the view was just reattached to.
        nativeAd.registerViewForInteraction(
            nativeAdLayout as? ViewGroup ?: adView.parent as ViewGroup,
            clickables,
            creatives,
            object : TTNativeAd.AdInteractionListener {
                override fun onAdClicked(view: View?, ad: TTNativeAd?) {
                    if (clicked) return
                    clicked = true
                    Logger.e("native ad, $reqId ad click")
                    //上报回流
                    listener?.onAdLoaded(this@PangleNativeAd)
                }

                override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
                    if (clicked) return
                    clicked = true
                    Logger.e("native ad, $reqId ad creative click")
                    //上报回流
                    listener?.onAdLoaded(this@PangleNativeAd)
                    // Creative clicks also run the callback given to setOnReady, after the
                    // listener has been notified.
                    creativeClickListener?.invoke(this@PangleNativeAd)
                }

                override fun onAdShow(ad: TTNativeAd?) {
                    if (shown) return
                    shown = true
                    Logger.e("native ad, $reqId ad show")
                    listener?.onAdImpression(this@PangleNativeAd)
                }
            })
        return true
    }

    override fun setOnReady(onReady: ((NativeAdInfo) -> Unit)?) {
        this.creativeClickListener = onReady
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getOriginId(): String? {
        return originId
    }

    override fun setOriginId(originId: String?) {
        this.originId = originId
    }
}
