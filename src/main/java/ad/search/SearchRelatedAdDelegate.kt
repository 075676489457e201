/*
 * Shows one native ad in the search results as a list item whose media area animates between a
 * short strip and a tall card. bindView sizes the views, may bind the ad at once, and sets click
 * listeners on the divider and the star icon. Those clicks and the ad's ready callback all go
 * through expandAd or collapseAd, which share animateAdHeight. isAnimating blocks clicks while a
 * 300 ms animation runs, and isExpanded changes only when an animation ends. onBinding releases
 * the ad's view and the ready callback.
 */
package ad.search

import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ad.common.AdEventReporter
import ads.adapter.DislikeableNativeAd
import ads.api.NativeAdInfo
import ads.config.SearchHistoryNativeConfig
import app.activity.ActivityStackManager
import app.ads.foreground.AdFloatingBallKeys
import app.ads.foreground.AdFloatingBallLayouts
import app.ads.foreground.AdState
import app.ads.foreground.LayoutRes
import logging.Logger
import app.recycler.ViewBindingAdapter
import app.dornetor.createAdRemoveAction
import app.recyclerpool.RecyclerPoolProvider
import app.text.intDpToPx
import app.util.DensityUtils
import calronia.binding.AdDetailBinding
import java.lang.ref.WeakReference

/**
 * 搜索结果-相关推荐-广告 item
 */
class SearchRelatedAdDelegate(
    private val ad: NativeAdInfo,
    private val originId: String
) : ViewBindingAdapter<AdDetailBinding>() {

    companion object {
        /**
         * Comes from the hash of the class's simple name, so every item holding a
         * DislikeableNativeAd shares this one view type.
         */
        val AD_VIEW_TYPE = DislikeableNativeAd::class.java.simpleName.hashCode()

        /**
         * Runs once, when the companion is first initialized. It sets a pool size of zero for
         * AD_VIEW_TYPE only in the pool of the activity on top at that moment, and does nothing if
         * there is no activity or no pool.
         */
        init {
            // 此类广告使用独立的 viewType，且不进入回收池
            (ActivityStackManager.instance.getTopCreatedActivity())?.let { activity ->
                RecyclerPoolProvider.get(activity)?.setMaxRecycledViews(AD_VIEW_TYPE, 0)
            }
        }
    }

    /**
     * Set only by the end actions after an animation completes, so during an animation it still
     * holds the previous state.
     */
    private var isExpanded = true
    /**
     * True from the start of an animation until its last frame; both click handlers return early
     * while it is set.
     */
    private var isAnimating = false
    private var recyclerRef: WeakReference<RecyclerView?>? = null
    /**
     * bindView replaces this with 104dp plus a 16:9 share of the screen width. For example, a
     * screen 1080 px wide at density 3 gives 312 + 607.5, which becomes 919 px.
     */
    private var adHeight: Int = 92.intDpToPx()
    private var foldCallback: ((NativeAdInfo) -> Unit)? = null

    override fun getLayout() = AdFloatingBallLayouts.searchRelatedAd

    override fun getViewType(): Int {
        return if (ad is DislikeableNativeAd) AD_VIEW_TYPE else super.getViewType()
    }

    override fun bindItemWithPayloads(
        viewHolder: ViewBindingAdapter.ViewBindingHolder<AdDetailBinding>,
        position: Int,
        payloads: List<Any>,
    ) {
        // Read before super runs, so the dislike remove action built in bindView gets the current
        // list reference.
        recyclerRef = viewHolder.itemView.getTag(AdFloatingBallKeys.recyclerViewTag) as? WeakReference<RecyclerView?>
        super.bindItemWithPayloads(viewHolder, position, payloads)
    }

    override fun bindView(binding: AdDetailBinding, position: Int, payloads: List<Any>) {
        Logger.tag("SearchRelatedItem").info("binding is ${binding}, nativeView is ${binding.adNativeView.getNativeView()}, ad is $ad")
        binding.index = AdState.defaultState
        binding.adSubtitle.setText(ad.getAdHeadline())
        // Strip height for the native view; adHeight is the full height it animates to.
        val initHeight = 41.intDpToPx()
        val endHeight = (104.intDpToPx() + DensityUtils.getScreenWidth(binding.adSubtitle.context) * 9f / 16f).toInt()
        adHeight = endHeight
        binding.adNativeView.layoutParams.height = initHeight
        binding.adCard.layoutParams.height = adHeight
        // The body starts 33dp above its place; every animation moves it between this offset and
        // 0.
        binding.adBodyLayout.y = (-33).intDpToPx().toFloat()

        val config = SearchHistoryNativeConfig()
        val showAdOnHiddenView = config.isShowAdOnHiddenView()
        val isPlayTypeSpt = config.isFbOnlyButtonClick()
        // When this is false, the ad is bound later, on the first divider click (see
        // bindFoldClicks).
        if (showAdOnHiddenView) {
            binding.adNativeView.bindAd(ad, originId, false, isPlayTypeSpt)
        }
        binding.adDividerTop.isVisible = true
        bindFoldClicks(binding, initHeight, !showAdOnHiddenView, isPlayTypeSpt)

        // Kept in a field as well as given to the ad, so onBinding can clear both.
        val foldCallback = FoldCallback(binding, initHeight)
        this.foldCallback = foldCallback
        ad.setOnReady(foldCallback)

        if (ad is DislikeableNativeAd) {
            ad.setDislikeListener(createAdRemoveAction(recyclerRef))
        }
    }

    /**
     * createAdView is true when bindView did not bind the ad. The first divider click binds it and
     * reinstalls these listeners with false, so later clicks do not bind it again.
     */
    private fun bindFoldClicks(binding: AdDetailBinding, initHeight: Int, createAdView: Boolean, fbOnly: Boolean) {
        binding.adDividerTop.setOnClickListener {
            if (isAnimating) return@setOnClickListener
            if (isExpanded) {
                // collapseAd animates the native view from initHeight up to adHeight and the body
                // from -33dp to 0, then sets isExpanded to false.
                collapseAd(binding, initHeight, adHeight, (-33).intDpToPx(), 0)
                if (createAdView) {
                    binding.adNativeView.bindAd(ad, originId, false, fbOnly)
                    bindFoldClicks(binding, initHeight, false, fbOnly)
                }
            } else {
                expandAd(binding, initHeight, adHeight, (-33).intDpToPx(), 0)
            }
        }

        binding.adStarIcon.setOnClickListener {
            if (isAnimating) return@setOnClickListener
            // The star expands no matter what isExpanded holds.
            expandAd(binding, initHeight, adHeight, (-33).intDpToPx(), 0)
            binding.adDividerTop.isVisible = true
        }
    }

    private inner class FoldCallback(
        private val binding: AdDetailBinding,
        private val initHeight: Int
    ) : (NativeAdInfo) -> Unit {
        /**
         * Called when the ad becomes ready; it acts only while the item is not expanded.
         */
        override fun invoke(nativeAd: NativeAdInfo) {
            if (!isExpanded) {
                expandAd(binding, initHeight, adHeight, (-33).intDpToPx(), 0)
            }
        }
    }

    private fun expandAd(binding: AdDetailBinding, hiddenHeight: Int, shownHeight: Int, hiddenY: Int, showY: Int) {
        // Runs the reverse of collapseAd: height goes from shownHeight down to hiddenHeight and y
        // from showY to hiddenY. At density 3 that is 919 px down to 123 px.
        animateAdHeight(binding, shownHeight, hiddenHeight - shownHeight, showY, hiddenY - showY, ExpandEndAction())
        AdEventReporter.instance.trackAdStyleChange(true)
        binding.adButton.text = binding.adButton.resources.getString(LayoutRes.adButtonText)
        updateAdVisibility(binding, true)
    }

    private fun collapseAd(binding: AdDetailBinding, hiddenHeight: Int, shownHeight: Int, hiddenY: Int, showY: Int) {
        animateAdHeight(binding, hiddenHeight, shownHeight - hiddenHeight, hiddenY, showY - hiddenY, CollapseEndAction())
        AdEventReporter.instance.trackAdStyleChange(false)
        binding.adButton.text = ad.getAdCallToAction()
        updateAdVisibility(binding, false)
    }

    /**
     * Interpolates linearly from the initial value to initial plus delta as the animator runs from
     * 0 to 1. adCard is held at adHeight on every frame, and only adNativeView is asked to lay out
     * again.
     */
    private fun animateAdHeight(binding: AdDetailBinding, initHeight: Int, heightDelta: Int, initY: Int, yDelta: Int, endAction: () -> Unit) {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 300
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value = animation.animatedValue as Float
                val height = (initHeight + heightDelta * value).toInt()
                binding.adNativeView.layoutParams.height = height
                binding.adCard.layoutParams.height = adHeight
                val y = initY + (yDelta * value)
                binding.adBodyLayout.y = y
                binding.adNativeView.requestLayout()

                // The last frame clears isAnimating before the end action runs, so the click guard
                // and isExpanded change together.
                if (value >= 1f) {
                    isAnimating = false
                    endAction()
                }
            }
        })
        animator.start()
        isAnimating = true
    }

    private fun updateAdVisibility(binding: AdDetailBinding, isFold: Boolean) {
        // Only a DislikeableNativeAd has its media view changed here; other ads are left as they
        // are.
        if (ad !is DislikeableNativeAd) return
        ad.createMediaView(binding.adSubtitle.context)?.let {
            // isFold is true when called from expandAd; that hides the media view but keeps its
            // space, and false shows it.
            it.visibility = if (isFold) View.INVISIBLE else View.VISIBLE
        }
    }

    private inner class ExpandEndAction : () -> Unit {
        override fun invoke() {
            isExpanded = true
        }
    }

    private inner class CollapseEndAction : () -> Unit {
        override fun invoke() {
            isExpanded = false
        }
    }

    override fun createBinding(itemView: View) = AdDetailBinding.bindView(itemView)

    /**
     * Destroys the ad's view and clears the ready callback both in the field and on the ad, so a
     * late ready event cannot expand a stale binding.
     */
    override fun onBinding(binding: AdDetailBinding) {
        super.onBinding(binding)
        ad.onDestroyView()
        this.foldCallback = null
        ad.setOnReady(null)
    }

}
