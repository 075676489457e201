/*
 * Adapts an HMS NativeAd to the app's NativeAdInfo interface. The loader creates the wrapper empty
 * and the loaded-ad handler fills it through setNativeAd, so each ad-backed getter returns null
 * until then. handleClick renders the ad: it rewraps the app's layout in an HMS NativeView and
 * binds the text, icon and media views. It also records the MediaView and ChoicesView that
 * createAdView and createMediaView later return.
 */
package huawei.ads.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.huawei.hms.ads.ChoicesView
import com.huawei.hms.ads.nativead.MediaView
import com.huawei.hms.ads.nativead.NativeAd
import com.huawei.hms.ads.nativead.NativeView
import ads.api.NativeAdInfo
import ads.nativeview.NativeAdLayoutViews
import res.AdViewIds

/**
 * Wraps an HMS NativeAd as a NativeAdInfo. The ad can be supplied after construction through
 * setNativeAd, so every getter tolerates a null ad.
 */
class HwNativeAd(
    private var reqId: String = "",
    private var unitId: String? = "",
    private var nativeAd: NativeAd? = null
) : ads.adapter.DislikeableNativeAd {

    private var originId: String? = null
    private var listener: ((NativeAdInfo) -> Unit)? = null
    private var dislikeListener: ((NativeAdInfo) -> Unit)? = null
    /**
     * Replaced by each bindViews call and null until handleClick has bound a layout.
     */
    private var mediaView: MediaView? = null

    private var choicesView: ChoicesView? = null

    override fun setOriginId(originId: String?) {
        this.originId = originId
    }

    override fun setOnReady(callback: ((NativeAdInfo) -> Unit)?) {
        this.listener = callback
    }

    override fun getAdType(): String? = unitId

    override fun getAdId(): String? = originId

    override fun getAdSource(): String = "huawei"

    override fun getAdFormat(): String = "native"

    override fun getAdDescription(): String? = reqId

    override fun getAdRating(): Float? = null

    override fun getAdHeadline(): String? = nativeAd?.title

    override fun getAdAdvertiser(): String? = nativeAd?.description

    override fun getAdBody(): String? = null

    override fun getAdImage(): Drawable? = nativeAd?.getIcon()?.drawable

    override fun getIconUri(): Uri? = null

    override fun getAdStoreName(): String? {
        return null
    }

    override fun getAdCallToAction(): String? = nativeAd?.getCallToAction()

    fun setNativeAd(nativeAd: NativeAd?) {
        this.nativeAd = nativeAd
    }

    override fun setDislikeListener(dislikeListener: ((NativeAdInfo) -> Unit)?) {
        this.dislikeListener = dislikeListener
    }

    override fun getAdPlacement(): String? {
        return null
    }

    /**
     * Returns the ChoicesView found in the last bound layout, or null before any handleClick.
     */
    override fun createMediaView(context: Context): View? {
        return choicesView
    }

    override fun createAdView(context: Context): View? {
        return mediaView
    }

    override fun bindNativeLayout(nativeAdLayout: NativeAdLayoutViews) {}

    /**
     * Returns true without touching the layout when no HMS ad has arrived yet, and false when the
     * layout has no view to wrap. Otherwise the view is moved into a fresh NativeView and bound,
     * and the ad is handed over last.
     */
    override fun handleClick(nativeAdLayout: NativeAdLayoutViews, onlyButtonClick: Boolean?): Boolean {
        val nativeAdRef = nativeAd ?: return true
        val nativeAdView = nativeAdLayout.getNativeView() ?: return false
        nativeAdLayout.detachView()
        // Move the layout's view into a new NativeView wrapper
        (nativeAdView.parent as? ViewGroup)?.removeAllViews()
        val newView = NativeView(nativeAdView.context)
        newView.addView(nativeAdView)
        nativeAdLayout.attachView(newView)
        bindViews(nativeAdLayout, newView)
        // The lambda looks up the dislike listener only when HMS fires it, so a listener set after
        // handleClick is still used.
        nativeAdRef.setDislikeAdListener {
            getDislikeListener()?.invoke(this@HwNativeAd)
        }
        // Set after bindViews, so the NativeView already has its title, description,
        // call-to-action, icon and media views.
        newView.setNativeAd(nativeAdRef)
        return true
    }

    private fun bindViews(
        nativeAdLayout: NativeAdLayoutViews,
        nativeAdView: NativeView
    ) {
        // Any existing children of the media container are removed, and this MediaView is added at
        // full size.
        val mediaView = MediaView(nativeAdView.context)
        mediaView.setMediaContent(nativeAd?.mediaContent);
        this.mediaView = mediaView;

        // Searched inside the new wrapper; stays null if no view there has that id.
        this.choicesView = nativeAdView.findViewById<ChoicesView>(AdViewIds.ADVERTISING_LABEL_ID);
        nativeAdLayout.getMediaViewLayout()?.run {
            this.removeAllViews()
            addView(mediaView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
        nativeAdView.setTitleView(nativeAdLayout.getHeadlineView())
        nativeAdView.setDescriptionView(nativeAdLayout.getBodyView())
        nativeAdView.setCallToActionView(nativeAdLayout.getCallToActionView())
        nativeAdView.setIconView(nativeAdLayout.getIconView())
        nativeAdView.setMediaView(mediaView)

        // The body shows the title instead when the layout has no headline view, has a body view,
        // and the ad's description is empty; e.g. title "Game" with description "" puts "Game" in
        // the body. Otherwise the headline gets the title and the body gets the description,
        // hidden when empty.
        if (nativeAdLayout.getHeadlineView() == null && nativeAdLayout.getBodyView() != null && nativeAd?.getDescription().isNullOrEmpty()) {
            nativeAdLayout.getBodyView()?.run {
                setTextOrHide(this, nativeAd?.title)
            }
        } else {
            nativeAdLayout.getHeadlineView()?.text = nativeAd?.title
            nativeAdLayout.getBodyView()?.run {
                setTextOrHide(this, nativeAd?.description)
            }
        }

        (nativeAdLayout.getCallToActionView() as? TextView)?.let { textView ->
            setTextOrHide(textView, nativeAd?.getCallToAction())
        }
        nativeAdLayout.getIconView()?.run {
            setIconImage(this, nativeAd?.getIcon()?.getDrawable())
        }
        // A GONE icon lets its container shrink to wrap-content width, so the empty slot reserves
        // no space.
        if (nativeAdLayout.getIconView()?.getVisibility() == View.GONE) {
            nativeAdLayout.getIconViewLayout()?.run {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
        // setTextOrHide uses INVISIBLE, which still takes space, so an invisible body gets zero
        // height.
        nativeAdLayout.getBodyView()?.layoutParams?.run {
            height = if (nativeAdLayout.getBodyView()?.getVisibility() == View.INVISIBLE) {
                0
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        nativeAdLayout.getAdChoiceViewLayout()?.run {
            setVisibility(View.INVISIBLE)
        }
    }

    private fun setIconImage(imageView: ImageView, drawable: Drawable?) {
        drawable?.let {
            imageView.setImageDrawable(it)
            imageView.setVisibility(View.VISIBLE)
        } ?: run {
            imageView.setVisibility(View.GONE)
        }
    }

    /**
     * Null or empty text leaves the old text in place but makes the view INVISIBLE, keeping its
     * layout slot.
     */
    private fun setTextOrHide(textView: TextView, text: String?) {
        if (text.isNullOrEmpty()) {
            textView.setVisibility(View.INVISIBLE)
        } else {
            textView.text = text
            textView.setVisibility(View.VISIBLE)
        }
    }

    private fun getDislikeListener(): ((NativeAdInfo) -> Unit)? {
        return dislikeListener
    }
}
