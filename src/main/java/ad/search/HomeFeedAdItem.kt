/*
 * Shows a home feed native ad in an AdItemHomeFeedBinding. Each bind reads the RecyclerView
 * reference from the item view's tag, fetches and caches the ad once, and hides the ad group when
 * there is no ad. If there is a RecyclerView and the ad is not a NativeAdAdapter, it fills the
 * text fields and clears the containers, then leaves the call to exposeAd to the base class's
 * scroll logic. Otherwise it calls exposeAd at once. exposeAd binds the ad into the native view
 * and puts a badge before the headline. onBinding tears down the binding, the ad's view and the
 * scroll listener.
 */
package ad.search

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ads.api.NativeAdInfo
import app.ads.foreground.AdColors
import app.ads.foreground.AdFloatingBallKeys
import app.ads.foreground.AdFloatingBallLayouts
import app.ads.foreground.AdState
import app.recycler.ViewBindingAdapter
import app.dornetor.CenteredImageSpan
import com.facebook.abc.MediaView
import databinding.AdItemHomeFeedBinding
import java.lang.ref.WeakReference
import nativead.NativeAdAdapter
import logging.Logger

/**
 * RecyclerView item for home feed ads.
 */
class HomeFeedAdItem(
    private val originId: String,
    private val adProvider: (() -> NativeAdInfo?)?,
) : AdVisibilityItem<AdItemHomeFeedBinding>() {

    /**
     * Fetched from adProvider on the first bind that finds it null. Later binds reuse it and do
     * not request a new ad.
     */
    private var nativeAd: NativeAdInfo? = null
    private var mediaView: com.facebook.abc.MediaView? = null

    /**
     * The base cancellation runs first. Detaching the scroll listener here also resets the
     * exposure flag, so the next bind can expose again.
     */
    override fun onBinding(binding: AdItemHomeFeedBinding) {
        super.onBinding(binding)
        binding.unbind()
        nativeAd?.onDestroyView()
        detachScrollListener()
        Logger.e("unbind ${hashCode()}")
    }

    override fun getLayoutRes() = AdFloatingBallLayouts.adItemHomeFeed

    override fun createBinding(itemView: View) = AdItemHomeFeedBinding.bind(itemView)

    override fun getAdItem() = nativeAd

    override fun getRecyclerView() = recyclerViewRef?.get()

    override fun bindItemWithPayloads(
        viewHolder: ViewBindingAdapter.ViewBindingHolder<AdItemHomeFeedBinding>,
        position: Int,
        payloads: List<Any>,
    ) {
        // The safe cast leaves recyclerViewRef null when the tag is missing or is not a
        // WeakReference. It is assigned before delegating so that the rest of this bind can read
        // it.
        recyclerViewRef = viewHolder.itemView.getTag(AdFloatingBallKeys.recyclerViewTag) as? WeakReference<RecyclerView?>
        super.bindItemWithPayloads(viewHolder, position, payloads)
    }

    override fun bindView(
        binding: AdItemHomeFeedBinding,
        position: Int,
        payloads: List<Any>,
    ) {
        adGroup = binding.adGroup
        if (nativeAd == null) {
            // A null provider or a null result leaves nativeAd null, so the next bind asks again.
            nativeAd = adProvider?.invoke()
        }
        val adData = nativeAd
        // no ads
        if (adData == null) {
            binding.adGroup.visibility = View.GONE
            return
        } else {
            binding.adGroup.visibility = View.VISIBLE
        }

        val recyclerView = recyclerViewRef?.get()
        // A NativeAdAdapter ad always goes to exposeAd directly, even when a RecyclerView is
        // present.
        if (recyclerView != null && adData !is NativeAdAdapter) {
            Logger.e("recyclerView is not null")
            binding.adGroup.visibility = View.VISIBLE
            // resetAdViews makes the icon INVISIBLE; exposeAd makes it VISIBLE once the ad is
            // exposed.
            resetAdViews(binding)
            attachScrollListener(binding)
        } else {
            exposeAd(binding)
        }
    }

    override fun exposeAd(binding: AdItemHomeFeedBinding) {
        val adData = nativeAd ?: return
        binding.adGroup.visibility = View.VISIBLE
        binding.setIndex(AdState.normal)

        binding.adIconLayout.visibility = android.view.View.VISIBLE
        binding.adNativeView.bindAd(adData, originId, false, false)

        // Prefix the headline with the ad icon
        var text = SpannableString("  " + binding.adHeadline.text.toString())
        var span = CenteredImageSpan(binding.adHeadline.context, AdColors.adBadge)
        text.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.adHeadline.text = text

        // Let the media view's child view groups handle touch gestures themselves
        mediaView?.let { relativeLayout ->
            for (i in 0..relativeLayout.childCount) {
                val childAt = relativeLayout.getChildAt(i)
                if (childAt is ViewGroup) {
                    for (j in 0..childAt.childCount) {
                        val childAt2 = childAt.getChildAt(j)
                        if (childAt2 is ViewGroup) {
                            childAt2.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
            }
        }
        // Runs last, so the base class can attach the HwNativeAd dislike listener after the ad is
        // bound.
        super.exposeAd(binding)
    }

    fun resetAdViews(binding: AdItemHomeFeedBinding) {
        // Drops any click listener left from an earlier bind of this recycled view.
        binding.adNativeView.setOnClickListener(null)
        binding.adBody.text = nativeAd?.getAdAdvertiser()
        binding.adHeadline.text = nativeAd?.getAdHeadline()
        binding.adCallToAction.text = nativeAd?.getAdCallToAction()

        var text = SpannableString("  " + binding.adHeadline.text.toString())
        var span = CenteredImageSpan(binding.adHeadline.context, AdColors.adBadge)
        text.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.adHeadline.text = text

        binding.adIconLayout.visibility = android.view.View.INVISIBLE
        // Empties both containers so that views from an earlier ad do not stay on screen.
        binding.adContainer.removeAllViews()
        binding.adCoverFrame.removeAllViews()
    }
}
