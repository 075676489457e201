/*
 * Wraps a loaded native ad as a NativeAdInfo, giving headline and call-to-action through
 * NativeAdElementHelper and the request id as its description. handleClick is where the ad gets
 * drawn. It takes the app's native view out of its parent and wraps it in a container that depends
 * on the registered renderer. It then swaps the image, icon and ad-choices placeholders for fresh
 * views that carry the ids the loader's binders expect, and prepares, renders and reattaches the
 * result. The platform field begins as "mopub" and is replaced for Facebook or Pangle renderers,
 * so getAdPlacement reports the last renderer used. The Facebook MediaView found after rendering
 * is kept so onDestroyView can destroy it.
 */
package app.mitalio

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import com.facebook.abc.MediaView
import com.cydetro.nativeads.FacebookAdRenderer
import com.cydetro.nativeads.MoPubStaticNativeAdRenderer
import com.cydetro.nativeads.NativeAd
import com.cydetro.nativeads.NativeAdElementHelper
import com.cydetro.nativeads.PangleAdRenderer
import ads.api.NativeAdInfo
import ads.nativeview.NativeAdLayoutViews
import adviews.AdViewIds
import logging.Logger

/**
 * Built with a null ad by the loader for failure reports, and with the loaded ad on success.
 */
class MoPubNativeAd(originalAdData: NativeAd?, reqId: String) : NativeAdInfo {
    var nativeAd: NativeAd? = originalAdData
    val requestId = reqId
    private var clickHandler: ((NativeAdInfo) -> Unit)? = null

    companion object {
    }
    var platform = "mopub"

    override fun bindNativeLayout(nativeAdLayout: NativeAdLayoutViews) {
    }

    override fun createAdView(context: Context): View? {
        return null
    }

    override fun createMediaView(context: Context): View? {
        return null
    }

    override fun getAdAdvertiser(): String? {
        return NativeAdElementHelper.getNativeBody(nativeAd?.baseNativeAd)
    }

    override fun getAdBody(): String? {
        return null
    }

    override fun getAdCallToAction(): String? {
        return NativeAdElementHelper.getNativeCta(nativeAd?.baseNativeAd)
    }

    override fun getAdFormat(): String {
        return "native"
    }

    override fun getAdHeadline(): String? {
        return NativeAdElementHelper.getNativeTitle(nativeAd?.baseNativeAd)
    }

    override fun getAdImage(): Drawable? {
        return null
    }

    override fun getIconUri(): Uri? {
        return null
    }

    override fun getAdId(): String? {
        return originId
    }
    /**
     * Stays null until setOriginId is called, so getAdId returns null before that.
     */
    private var originId: String? = null

    override fun setOriginId(originId: String?) {
        this.originId = originId
    }

    private var adMediaView: MediaView? = null

    /**
     * Returns true without drawing when no ad is held, and returns false only when the layout has
     * no native view.
     */
    override fun handleClick(nativeAdLayout: NativeAdLayoutViews, onlyButtonClick: Boolean?): Boolean {
        val nativeAd = nativeAd ?: return true
        val nativeView = nativeAdLayout.getNativeView() ?: return false
        // A view can have only one parent, so it must leave its old parent before addView puts it
        // in a wrapper. Clearing the parent also removes any sibling views.
        nativeAdLayout.detachView()
        val parent = nativeView.parent
        (parent as? ViewGroup)?.removeAllViews()
        var view: FrameLayout? = null
        val adRender = nativeAd.moPubAdRenderer
        if (adRender is MoPubStaticNativeAdRenderer) {
            // The plain FrameLayout is what prepare and renderAdView receive for the static
            // renderer.
            val newClickFrame = FrameLayout(nativeView.context).apply {
                addView(nativeView)
            }
            // Each container gets fresh views carrying the ids registered in MoPubNativeAdLoader's
            // view binders, so the renderer can find them.
            nativeView.findViewById<ViewGroup>(AdViewIds.mainImageContainer)?.apply {
                removeAllViews()
                val mainImage = ImageView(this.context).apply {
                    id = AdViewIds.mainImage
                }
                addView(mainImage, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }
            nativeView.findViewById<ViewGroup>(AdViewIds.adChoices)?.apply {
                removeAllViews()
                val adCh = ImageView(this.context).apply {
                    id = AdViewIds.privacyIcon
                }
                // Builds a 20 dp square. At density 2.75 this gives 20 × 2.75 + 0.5 = 55.5, so 55
                // px.
                val size = dpToPx(this.context, 20f)
                addView(adCh, size, size)
            }
            nativeView.findViewById<ViewGroup>(AdViewIds.iconContainer)?.apply {
                removeAllViews()
                val icon = ImageView(this.context).apply {
                    id = AdViewIds.icon
                }
                addView(icon, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }

            view = newClickFrame
        } else if (adRender is FacebookAdRenderer) {
            // The flag is set only when the argument is true and is never cleared here, so the
            // binder keeps it once set.
            if (onlyButtonClick == true) {
                val facebookViewBinder =
                    (nativeAd.moPubAdRenderer as FacebookAdRenderer).viewBinder
                if (facebookViewBinder != null) {
                    facebookViewBinder.onlyButtonClick = true
                }
            }
            platform = "facebook"
            // For Facebook the root container is its own NativeAdLayout type, not a FrameLayout.
            view = com.facebook.abc.NativeAdLayout(nativeView.context).also {
                it.addView(nativeView)
            }
            nativeView.findViewById<ViewGroup>(AdViewIds.mainImageContainer)?.apply {
                removeAllViews()
                val mainImage = MediaView(this.context).apply {
                    id = AdViewIds.mainImage
                }
                addView(mainImage, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }
            nativeView.findViewById<ViewGroup>(AdViewIds.iconContainer)?.apply {
                removeAllViews()
                val icon = MediaView(this.context).apply {
                    id = AdViewIds.icon
                }
                addView(icon, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }
            // Left empty because the Facebook binder in the loader points
            // adChoicesRelativeLayoutId at this container itself.
            nativeView.findViewById<ViewGroup>(AdViewIds.adChoices)?.apply {
                removeAllViews()
            }
        } else if (adRender is PangleAdRenderer) {
            platform = "pangle"
            view = FrameLayout(nativeView.context).apply {
                addView(nativeView)
            }.also {
                nativeView.findViewById<ViewGroup>(AdViewIds.mainImageContainer)?.apply {
                    removeAllViews()
                    val mainImage =
                        com.bytedance.sdk.openadsok.adapter.MediaView(this.context).apply {
                            id = AdViewIds.mainImage
                        }
                    addView(mainImage, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                }
                nativeView.findViewById<ViewGroup>(AdViewIds.iconContainer)?.apply {
                    removeAllViews()
                    val icon = ImageView(this.context).apply {
                        id = AdViewIds.icon
                    }
                    addView(icon, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                }
                nativeView.findViewById<ViewGroup>(AdViewIds.adChoices)?.apply {
                    removeAllViews()
                    val ph = ImageView(this.context).apply {
                        id = AdViewIds.privacyIcon
                    }
                    val size = dpToPx(this.context, 20f)
                    addView(ph, size, size)
                }
            }
        }
        // view stays null when the renderer is none of the three types, and then rendering and
        // attaching are skipped.
        if (view != null) {
            nativeAd.prepare(view)
            nativeAd.renderAdView(view)
            nativeAdLayout.attachView(view)
        }
        // The search starts from nativeView, which is inside the wrapper. A result is found only
        // when a Facebook MediaView was placed, that is in the Facebook branch.
        adMediaView = findMediaView(nativeView)
        return true
    }

    fun dpToPx(context: Context, dpValue: Float): Int {
        val height = context.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds a positive value to the nearest pixel.
        return (dpValue * height + 0.5f).toInt()
    }

    // Depth-first search for the first MediaView in the view hierarchy
    fun findMediaView(view: View): MediaView? {
        when (view) {
            is MediaView -> return view
            is ViewGroup -> {
                // The range includes childCount itself. getChildAt returns null for that
                // out-of-range index, and the continue skips it.
                for (i in 0..view.childCount) {
                    val temp = view.getChildAt(i) ?: continue
                    val found = findMediaView(temp)
                    if (found != null) {
                        return found
                    }
                }
            }
            else -> {
                return null
            }
        }
        return null
    }

    override fun getAdPlacement(): String {
        return platform
    }

    override fun getAdRating(): Float? {
        return null
    }

    override fun getAdSource(): String {
        return "mopub"
    }

    override fun getAdStoreName(): String? {
        return null
    }

    /**
     * Returns the request id given at construction, not ad text.
     */
    override fun getAdDescription(): String {
        return requestId
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.e("destroy media view is null : ${adMediaView == null}")
        // The field is cleared after destroy, so a second call only logs.
        adMediaView?.destroy()
        this.adMediaView = null
    }

    /**
     * The stored callback runs on clicks, not on readiness: the loader's onClick listener reads it
     * through getClickHandler.
     */
    override fun setOnReady(onReady: ((NativeAdInfo) -> Unit)?) {
        clickHandler = onReady
    }

    fun getClickHandler(): ((NativeAdInfo) -> Unit)? {
        return clickHandler
    }
}
