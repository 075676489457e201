/*
 * Decides when a RecyclerView ad item counts as exposed, and when to report that an ad was not
 * held. Subclasses supply the ad and the RecyclerView. attachScrollListener exposes the ad at most
 * once: at once if the last seen scroll was not fast, otherwise later when scrolling slows or
 * stops. detachScrollListener re-arms it. Separately, bindHolder posts a not-hold report when the
 * ad view is hidden, and onBinding cancels that posted runnable. The exposure flag, scroll speed
 * and pending runnable belong to each item instance and are shared by the listener and these
 * methods.
 */
package ad.search

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ads.api.NativeAdInfo
import huawei.ads.adapter.HwNativeAd
import ad.common.AdEventReporter
import app.recycler.ViewBindingAdapter
import app.dornetor.createAdRemoveAction
import app.dornetor.searchAndRemoveGroup
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * ViewBindingAdapter with two-phase ad visibility detection:
 * 1. Scroll-based exposure: when user is not scrolling fast
 * 2. View visibility: when the ad view is hidden, report not-hold
 *
 * Subclass implements [getAdItem] and [getRecyclerView].
 */
abstract class AdVisibilityItem<T : Any> : ViewBindingAdapter<T>() {

    /**
     * Created once by attachScrollListener and reused on later attaches until detachScrollListener
     * clears it.
     */
    var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Set by onScrolled whenever the latest absolute dy is above 20.
     */
    private var scrollingFast = false
    private var lastScrollDy = 0
    /**
     * Ensures exposeAd runs once between an attach and a detach; only detachScrollListener clears
     * it.
     */
    private var exposed = false

    private var pendingRunnable: Runnable? = null
    var adGroup: ViewGroup? = null
    var recyclerViewRef: WeakReference<RecyclerView?>? = null
    /**
     * Threshold for postExposureReport: only adapter positions strictly below it get a not-hold
     * report.
     */
    var visiblePosition = 0

    open fun getAdItem(): NativeAdInfo? = null

    open fun getRecyclerView(): RecyclerView? = null

    override fun onBinding(binding: T) {
        super.onBinding(binding)
        // Cancel the pending not-hold report so it doesn't fire after the item is unbound.
        recyclerViewRef?.get()?.removeCallbacks(pendingRunnable)
        pendingRunnable = null
    }

    override fun bindHolder(viewHolder: ViewBindingAdapter.ViewBindingHolder<T>) {
        super.bindHolder(viewHolder)
        // Falls back to the holder's item view when no subclass has set adGroup.
        val view = adGroup ?: viewHolder.itemView
        // Only report when the ad view is NOT visible on screen
        if (view.visibility == View.VISIBLE) return
        postExposureReport(viewHolder.bindingAdapterPosition)
    }

    fun postExposureReport(position: Int) {
        val recyclerView = recyclerViewRef?.get()
        // With visiblePosition 5, position 3 posts a report, while positions 5 and 7 do not.
        if (position < visiblePosition && recyclerView != null) {
            // Notify ad is not hold to exposure
            pendingRunnable = object : Runnable {
                override fun run() {
                    // Runs on a later pass of the RecyclerView's message queue, so the removal and
                    // the report happen after the current bind returns.
                    this@AdVisibilityItem.searchAndRemoveGroup(recyclerViewRef)
                    AdEventReporter.trackAdNotHold(getAdItem()?.getAdId() ?: "", position)
                    pendingRunnable = null
                }
            }
            recyclerView.post(pendingRunnable)
        }
    }

    open fun exposeAd(binding: T) {
        val adItem = getAdItem()
        // Only an HwNativeAd gets a dislike listener here, one that removes the item through
        // recyclerViewRef.
        if (adItem is HwNativeAd) {
            adItem.setDislikeListener(createAdRemoveAction(recyclerViewRef))
        }
    }

    fun attachScrollListener(binding: T) {
        getRecyclerView()?.let {
            if (scrollListener == null) {
                scrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Catches an ad that neither the attach-time check nor onScrolled exposed
                        // before scrolling stopped.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && !exposed) {
                            exposeAd(binding)
                            exposed = true
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val abs = abs(dy)
                        scrollingFast = abs > 20
                        // Exposes once scrolling slows: previous 35 and now 12 gives 35 > 12 and
                        // 12 ≤ 20, so the ad is exposed; 8 then 12 is not, because speed rose.
                        if (!exposed && lastScrollDy > abs && abs <= 20) {
                            exposeAd(binding)
                            exposed = true
                        }
                        lastScrollDy = abs
                    }
                }
            }
            it.addOnScrollListener(scrollListener!!)
        }
        // Uses the speed from the last onScrolled, so a new instance, whose flag starts false, is
        // exposed right away.
        if (!scrollingFast && !exposed) {
            exposeAd(binding)
            exposed = true
        }
    }

    fun detachScrollListener() {
        getRecyclerView()?.let { rv ->
            scrollListener?.let {
                rv.removeOnScrollListener(it)
                scrollListener = null
            }
        }
        // Re-arms exposure for the next attach. scrollingFast and lastScrollDy keep their values.
        exposed = false
    }

}
