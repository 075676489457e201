/*
 * A search-result row that shows one native ad, fetched lazily from adProvider and cached in
 * adData. Binding hides the ad group when no ad is available. Otherwise it takes one of two paths.
 * When a RecyclerView is reachable through the view tag and the ad is the MoPubNativeAd subtype,
 * it clears old content and attaches a scroll listener. In every other case it exposes the ad at
 * once. Unbinding unbinds the binding, destroys the ad's view and detaches the scroll listener.
 */
package ad.search

import ads.api.NativeAdInfo
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import app.mitalio.MoPubNativeAd
import app.dornetor.CenteredImageSpan
import app.recycler.ViewBindingAdapter.ViewBindingHolder
import calronia.R
import calronia.binding.AdItemSearchResultSmallBinding
import java.lang.ref.WeakReference

class SearchAdItem(
    val originId: String,
    val adProvider: (() -> NativeAdInfo?)?
) : AdVisibilityItem<AdItemSearchResultSmallBinding>() {
    /**
     * Once non-null, the cached ad is reused on every rebind instead of asking adProvider again.
     */
    var adData: NativeAdInfo? = null
    override fun bindItemWithPayloads(
        viewHolder: ViewBindingHolder<AdItemSearchResultSmallBinding>,
        position: Int,
        payloads: List<Any>
    ) {
        // The safe cast yields null when the tag is missing or of another type, so getRecyclerView
        // returns null and bindView exposes the ad directly.
        recyclerViewRef = viewHolder.itemView.getTag(R.id.recycler_view_ref) as? WeakReference<RecyclerView?>
        super.bindItemWithPayloads(viewHolder, position, payloads)
    }

    override fun bindView(
        binding: AdItemSearchResultSmallBinding,
        position: Int,
        payloads: List<Any>
    ) {
        adGroup = binding.adGroup
        if (adData == null) {
            // The provider is called on each bind until it returns an ad, and a null adProvider
            // leaves the row hidden.
            adData = adProvider?.invoke()
        }
        val adItem = adData
        if (adItem == null) {
            // GONE rather than INVISIBLE, so an empty ad row takes no space in the list.
            binding.adGroup.visibility = View.GONE
            return
        }
        binding.adGroup.visibility = View.VISIBLE
        val recyclerView = getRecyclerView()
        // In this branch the ad is not exposed here; the views are only reset and the scroll
        // listener is attached.
        if (recyclerView != null && adData is MoPubNativeAd) {
            Logger.e("recyclerView is not null")
            binding.adGroup.visibility = View.VISIBLE
            resetAdViews(binding)
            attachScrollListener(binding)
        } else {
            exposeAd(binding)
        }
    }

    override fun createBinding(itemView: View): AdItemSearchResultSmallBinding = AdItemSearchResultSmallBinding.bind(itemView)

    /**
     * Does nothing while adData is null.
     */
    override fun exposeAd(binding: AdItemSearchResultSmallBinding) {
        adData?.let {
            binding.adGroup.visibility = View.VISIBLE
            binding.index = R.dimen.default_index
            binding.adNativeView.bindAd(it, originId, false, false)
            // The leading spaces leave room for the icon span placed on the first character
            val sb = SpannableString("  ${binding.adHeadline.text.takeIf { it.isNotEmpty() }?:it.getAdHeadline().orEmpty()}")
            // The span covers only index 0, the first space; the second space separates the icon
            // from the words.
            sb.setSpan(
                CenteredImageSpan(binding.adHeadline.context, R.drawable.icon_span),
                0,
                1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding.adHeadline.text = sb
            // The base exposure runs last, after the views hold the ad's content.
            super.exposeAd(binding)
        }
    }

    /**
     * Removes the click listener, writes the plain headline and call-to-action with the icon
     * prefix, and empties both containers so ad views from a recycled holder do not remain.
     */
    private fun resetAdViews(binding: AdItemSearchResultSmallBinding) {
        binding.adNativeView.setOnClickListener(null)
        binding.adHeadline.text = adData?.getAdHeadline()
        binding.adCallToAction.text = adData?.getAdCallToAction()
        val sb = SpannableString("  ${binding.adHeadline.text}")
        sb.setSpan(
            CenteredImageSpan(binding.adHeadline.context, R.drawable.icon_span),
            0,
            1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.adHeadline.text = sb
        binding.adContainer.removeAllViews()
        binding.adMediaFrame.removeAllViews()
    }

    /**
     * Teardown order: base first, then the binding, the ad's view and finally the scroll listener.
     */
    override fun onBinding(binding: AdItemSearchResultSmallBinding) {
        super.onBinding(binding)
        binding.unbind()
        adData?.onDestroyView()
        detachScrollListener()
        Logger.e("unbind ${hashCode()}")
    }

    override fun getAdItem(): NativeAdInfo? = adData

    /**
     * Returns null once the RecyclerView has been garbage-collected or when no reference was
     * tagged.
     */
    override fun getRecyclerView(): RecyclerView? = recyclerViewRef?.get()

    override fun getLayoutId() = R.layout.ad_item_search_result_small

}
