/*
 * Keeps the load-more footer state for one BaseQuickAdapter and decides when to call its
 * OnLoadMoreListener. setLoadMoreListener and completeLoadMore go through updateLoadMoreEnabled,
 * which inserts or removes the footer row when canLoadMore changes. Scroll code passes
 * preLoadIfNeeded the last fully visible position, and if every gate passes, invokeLoadMore marks
 * the state Loading and calls the listener. finishLoadMore resets to Complete, redraws the footer
 * and runs loadMoreIfNotFull, which holds back automatic loading until a delayed check shows the
 * items do not all fit.
 */
package app.loadmore

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.listener.OnLoadMoreListener as LoadMoreListener
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView as LoadMoreView
import load.state.LoadState

open class LoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>) {

    private val adapter: BaseQuickAdapter<*, *>
    /**
     * Read from LoadMoreViewProvider once, at construction; later changes to the provider's
     * default do not reach this instance.
     */
    private var loadMoreView: LoadMoreView = LoadMoreViewProvider.defaultLoadMoreView
    private var loadMoreListener: LoadMoreListener? = null
    private var loadMoreStatus: LoadState = LoadState.Complete
    private var loadMoreEndGone = false
    private var loadMoreEnabled = false
    private var preLoadEnabled = false
    /**
     * Last gate in preLoadIfNeeded; loadMoreIfNotFull clears it and only its delayed check sets it
     * back.
     */
    private var autoLoadMore = true
    private var enableLoadMore = true
    private var preLoadCount = 1
    private var loadMoreFirstSkip = true


    fun setEnableLoadMore(enableLoadMore: Boolean) {
        this.enableLoadMore = enableLoadMore
    }

    fun setLoadMoreFirstSkip(loadMoreFirstSkip: Boolean) {
        this.loadMoreFirstSkip = loadMoreFirstSkip
    }

    fun getLoadMoreStatus(): LoadState {
        return loadMoreStatus
    }


    fun setLoadMoreView(loadingView: LoadMoreView) {
        this.loadMoreView = loadingView
    }

    fun getLoadMoreView(): LoadMoreView {
        return loadMoreView
    }

    fun setPreLoadNumber(preLoadNumber: Int) {
        // Values of 1 or below are ignored, so setPreLoadNumber(0) keeps the current count.
        if (preLoadNumber > 1) {
            preLoadCount = preLoadNumber
        }
    }


    /**
     * Turns automatic loading off, then back on after a short delay
     * unless the list already ends at the last visible item.
     */
    fun loadMoreIfNotFull() {
        if (loadMoreFirstSkip) {
            return
        }
        autoLoadMore = false
        adapter.recyclerViewOrNull?.run {
            layoutManager?.run {
                if (this is LinearLayoutManager) {
                    postDelayed({
                        if (isNotAtBottom(this)) {
                            autoLoadMore = true
                        }
                    }, 50)
                } else if (this is StaggeredGridLayoutManager) {
                    postDelayed ({
                        val positions = IntArray(spanCount)
                        this.findLastCompletelyVisibleItemPositions(positions)
                        // For span positions [7, 9] the maximum is 9, so pos is 10; with 10 items
                        // everything fits and autoLoadMore stays false.
                        val pos = findMaxPosition(positions) + 1
                        // Qualified because inside the RecyclerView receiver a bare adapter would
                        // mean the RecyclerView's own adapter.
                        if (pos != this@LoadMoreModule.adapter.itemCount) {
                            autoLoadMore = true
                        }
                    }, 50)
                }
            }
        }
    }


    fun preLoadIfNeeded(findLastCompletelyVisibleItemPosition: Int) {
        if (!enableLoadMore) {
            return
        }
        if (!canLoadMore()) {
            return
        }

        // With 20 items and preLoadCount 3, positions below 17 return here; 17 or later go on.
        if (findLastCompletelyVisibleItemPosition < adapter.itemCount - preLoadCount) {
            return
        }

        // Only Complete passes, so a load in progress, a failure or the End state blocks further
        // calls.
        if (loadMoreStatus != LoadState.Complete) {
            return
        }

        if (LoadState.Loading == loadMoreStatus) {
            return
        }
        if (autoLoadMore) {
            invokeLoadMore()
        }
    }

    val isPreLoadEnabled: Boolean
        get() = preLoadEnabled



    /**
     * Counted as header rows + data size + footer rows, for example 2 + 10 + 0 = 12.
     */
    val loadMoreViewPosition: Int
        get() {
            // While the adapter shows its empty view there is no footer row to address.
            if (adapter.hasEmptyView()) {
                return RecyclerView.NO_POSITION
            }
            val data = adapter.data
            return adapter.headerLayoutCount + data.size + adapter.footerLayoutCount
        }

    fun findMaxPosition(lastPositions: IntArray?): Int {
        // Stays NO_POSITION (-1) for null or empty input and when no entry exceeds -1.
        var max = RecyclerView.NO_POSITION
        if (lastPositions == null || lastPositions.isEmpty()) {
            return max
        }
        for (value in lastPositions) {
            if (value > max) {
                max = value
            }
        }
        return max
    }

    /**
     * Whether a listener is set, loading more is enabled and there is data to load more for
     *
     * @return
     */
    fun canLoadMore(): Boolean {
        // Empty data also yields false, so no footer is offered over an empty list.
        return if (loadMoreListener == null || !loadMoreEnabled) {
            false
        } else if (loadMoreStatus == LoadState.End && loadMoreEndGone) {
            false
        } else !adapter.data.isEmpty()
    }

    fun invokeLoadMore() {
        // Setting Loading before the call makes preLoadIfNeeded reject repeats until the state is
        // reset. When a RecyclerView is attached, the listener runs in a later message on its
        // queue; otherwise it runs at once.
        loadMoreStatus = LoadState.Loading
        val recyclerView = adapter.recyclerViewOrNull
        if (recyclerView != null) {
            recyclerView.post(Runnable { loadMoreListener?.onLoadMore() })
        } else {
            loadMoreListener?.onLoadMore()
        }
    }



    val isLoadMoreEnabled: Boolean
        get() = loadMoreEnabled

    fun isNotAtBottom(llm: LinearLayoutManager): Boolean {
        // With 10 items, last fully visible 9 and first 0 give false because everything fits; last
        // visible 6 gives true.
        return llm.findLastCompletelyVisibleItemPosition() + 1 != adapter.itemCount || llm.findFirstCompletelyVisibleItemPosition() != 0
    }

    fun finishLoadMore() {
        if (!canLoadMore())return

        loadMoreStatus = LoadState.Complete
        adapter.notifyItemChanged(loadMoreViewPosition)
        loadMoreIfNotFull()
    }

    fun startLoadMore() {
        if (loadMoreStatus == LoadState.Loading) {
            return
        }
        loadMoreStatus = LoadState.Loading
        adapter.notifyItemChanged(loadMoreViewPosition)
        invokeLoadMore()
    }


    fun completeLoadMore() {
        if (loadMoreListener != null) {
            updateLoadMoreEnabled(true)
            loadMoreStatus = LoadState.Complete
        }
    }


    fun updateLoadMoreEnabled(enable: Boolean) {
        // The footer is signalled only when canLoadMore flips: removed on true to false, inserted
        // on false to true with the state reset to Complete.
        val preStatus = canLoadMore()
        loadMoreEnabled = enable
        val newStatus = canLoadMore()
        if (preStatus) {
            if (!newStatus) {
                adapter.notifyItemRemoved(loadMoreViewPosition)
            }
        } else {
            if (newStatus) {
                loadMoreStatus = LoadState.Complete
                adapter.notifyItemInserted(loadMoreViewPosition)
            }
        }
    }

    open fun setLoadMoreListener(listener: LoadMoreListener?) {
        loadMoreListener = listener
        // Passing null still calls this; canLoadMore then turns false, so a footer that was
        // showing is removed.
        updateLoadMoreEnabled(true)
    }

    fun bindRetryClick(holder: BaseViewHolder) {
        val view: View = holder.itemView
        // The whole item view is the click target; Fail and Complete restart, End only while
        // isPreLoadEnabled, and Loading is ignored.
        view.setOnClickListener { v: View? ->
            if (getLoadMoreStatus() == LoadState.Fail) {
                startLoadMore()
            } else if (getLoadMoreStatus() == LoadState.Complete) {
                startLoadMore()
            } else if (isPreLoadEnabled && getLoadMoreStatus() == LoadState.End) {
                startLoadMore()
            }
        }
    }

    init {
        adapter = baseQuickAdapter
    }
}
