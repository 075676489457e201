/*
 * Shows a search-result ad taken once from adProvider, and hides the item when none is available.
 * bindView picks one of two paths. When the list reference is known and the ad is a
 * RebindableNativeAd, it fills the text fields directly and attaches a scroll listener; otherwise
 * exposeAd binds the full native view. Both paths put a badge image in front of the subtitle. The
 * parent AdVisibilityItem gets adGroup and recyclerViewRef from here, and reads the ad and the
 * list through getAdItem and getRecyclerView.
 */
package ad.search

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ads.api.NativeAdInfo
import app.ads.foreground.AdColors
import app.ads.foreground.AdFloatingBallKeys
import app.ads.foreground.AdFloatingBallLayouts
import app.ads.foreground.AdState
import logging.Logger
import app.nativeads.RebindableNativeAd
import app.recycler.ViewBindingAdapter
import app.dornetor.CenteredImageSpan
import calronia.binding.AdCompactBinding
import java.lang.ref.WeakReference

/**
 * 搜索结果广告 item
 */
class SearchResultBigAdDelegate(
    private val originId: String,
    private val adProvider: (() -> NativeAdInfo?)?
) : AdVisibilityItem<AdCompactBinding>() {

    /**
     * Kept after the first provider call that returns an ad; a null result is retried on the next
     * bind.
     */
    private var ad: NativeAdInfo? = null

    override fun getLayout() = AdFloatingBallLayouts.searchResultBigAd

    override fun bindItemWithPayloads(
        viewHolder: ViewBindingAdapter.ViewBindingHolder<AdCompactBinding>,
        position: Int,
        payloads: List<Any>,
    ) {
        // Stored before super runs, so the path chosen in bindView sees the current list.
        recyclerViewRef = viewHolder.itemView.getTag(AdFloatingBallKeys.recyclerViewTag) as? WeakReference<RecyclerView?>
        super.bindItemWithPayloads(viewHolder, position, payloads)
    }

    override fun bindView(binding: AdCompactBinding, position: Int, payloads: List<Any>) {
        adGroup = binding.adBody
        // The provider is asked only while no ad is held, so rebinding reuses the same ad.
        if (ad == null) {
            ad = adProvider?.invoke()
        }
        if (ad == null) {
            binding.adBody.isVisible = false
            return
        }
        binding.adBody.isVisible = true
        // The text-only rebind needs both conditions; if either fails, the item falls back to
        // exposeAd.
        if (recyclerViewRef?.get() != null && ad is RebindableNativeAd) {
            Logger.tag("dev-test").debug("reset布局：${this}")
            Logger.debug("recyclerView is not null")
            binding.adBody.isVisible = true
            bindAdContent(binding)
            attachScrollListener(binding)
        } else {
            Logger.tag("dev-test").debug("item绑定布局：${this}")
            exposeAd(binding)
        }
    }

    override fun createBinding(itemView: View) = AdCompactBinding.bindView(itemView)

    override fun exposeAd(binding: AdCompactBinding) {
        ad?.let { nativeAd ->
            binding.adBody.isVisible = true
            binding.index = AdState.defaultState
            binding.adNativeView.bindAd(nativeAd, originId, false, false)
            // Two leading spaces: the first is covered by the badge span and the second separates
            // it from the text. For example, "Sale" becomes "  Sale" with the image over index 0;
            // the prefix is added to whatever text the subtitle holds at that moment.
            val pIconSpace = "  " + binding.adSubtitle.text.toString()
            val adIcon = SpannableString(pIconSpace)
            adIcon.setSpan(
                CenteredImageSpan(binding.adSubtitle.context, AdColors.adBadge),
                0, 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding.adSubtitle.text = adIcon
            // The parent's exposure runs only when an ad exists, and only after the native view is
            // bound.
            super.exposeAd(binding)
        }
    }

    private fun bindAdContent(binding: AdCompactBinding) {
        // Clearing the click listener and emptying adContainer and adMediaFrame leaves only the
        // text content for a rebindable ad.
        binding.adNativeView.setOnClickListener(null)
        binding.adTitle.text = ad?.getAdAdvertiser()
        binding.adSubtitle.text = ad?.getAdHeadline()
        binding.adButton.text = ad?.getAdCallToAction()

        val pIconSpace = "  " + binding.adSubtitle.text.toString()
        val adIcon = SpannableString(pIconSpace)
        adIcon.setSpan(
            CenteredImageSpan(binding.adSubtitle.context, AdColors.adBadge),
            0, 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.adSubtitle.text = adIcon

        binding.adContainer.removeAllViews()
        binding.adMediaFrame.removeAllViews()
    }

    override fun getAdItem(): NativeAdInfo? {
        return ad
    }

    override fun getRecyclerView(): RecyclerView? {
        return recyclerViewRef?.get()
    }

    /**
     * Releases in this order: the parent, then the binding, then the ad's view, then the scroll
     * listener.
     */
    override fun onBinding(binding: AdCompactBinding) {
        super.onBinding(binding)
        binding.unbind()
        ad?.onDestroyView()
        detachScrollListener()
        Logger.debug("unbind ${this.hashCode()}")
    }

}
