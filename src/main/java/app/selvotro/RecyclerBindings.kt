/*
 * Top-level helpers, exposed to Java as static methods of RecyclerBindings, that wire a
 * RecyclerView to a MultiItemAdapter and set up SwipeRefreshLayout and item clicks. In
 * bindRecyclerView, the first call with non-null data creates the adapter, configures load-more
 * and links it to a ListHost; each call with non-null data then replaces the list, optionally
 * mounting a header fragment, or appends a page. setItemData and scrollToPosition act on that
 * adapter and layout manager afterwards.
 */
@file:JvmName("RecyclerBindings")

package app.selvotro

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.paging.ItemEventListener
import app.paging.ListAdapter
import app.paging.ListHost
import app.paging.ListItem
import app.paging.PagingIds

/**
 * Listeners are added, not replaced, so repeated calls stack them.
 */
fun addScrollListener(
    recyclerView: RecyclerView,
    scrollListener: RecyclerView.OnScrollListener?
) {
    if (scrollListener == null) {
        return
    } else {
        recyclerView.addOnScrollListener(scrollListener)
    }

}

fun scrollToPosition(recyclerView: RecyclerView, position: Int) {
    // Position 0 is skipped, and only a LinearLayoutManager or subclass scrolls; offset 0 puts the
    // item at the top edge.
    if (position == 0) {
        return
    }
    val layoutManager = recyclerView.layoutManager
    if (layoutManager != null) {
        if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
    }
}

fun setItemData(recyclerView: RecyclerView, position: Int, data: ListItem?) {
    val adapter = recyclerView.adapter
    // Ignored unless the adapter is a MultiItemAdapter and data is non-null.
    if (adapter != null && adapter is MultiItemAdapter && data != null) {
        adapter.setData(position, data)
    }
}

fun bindRecyclerView(
    recyclerView: RecyclerView,
    data: List<ListItem>?,
    addData: List<ListItem>?,
    loadMore: Boolean,
    itemLayouts: IntArray,
    eventList: ItemEventListener<out ListItem>?,
    loadMoreListener: com.chad.library.adapter.base.listener.OnLoadMoreListener?,
    loadMoreView: com.chad.library.adapter.base.loadmore.BaseLoadMoreView?,
    mapWrap: ListHost?,
    itemDecoration: RecyclerView.ItemDecoration?,
    headFragmentPair: Pair<Class<out Fragment>, Bundle?>?,
    fragmentManager: FragmentManager?,
    layoutManager: RecyclerView.LayoutManager?
) {
    // Null data also skips the one-time adapter setup.
    if (data == null) return
    var adapter = recyclerView.adapter
    if (adapter == null) {
        adapter = MultiItemAdapter(itemLayouts, eventList)
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        // Load more may trigger even when the list does not fill the screen, two items before the
        // end.
        adapter.loadMoreModule.preLoadNumber = 2

        if (loadMoreView != null) {
            adapter.loadMoreModule.loadMoreView = loadMoreView
        }

        adapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
        // Load more starts disabled; a ListHost turns it on through setEnabled below.
        adapter.loadMoreModule.isEnableLoadMore = false
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager ?: LinearLayoutManager(recyclerView.context)
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration)
        }
        // The host receives the adapter's own data list, so its edits change adapter contents
        // directly, and notifyItemRange refreshes those rows through notifyItemRangeChanged.
        if (mapWrap != null) {
            //adapter 和 paging 绑定
            mapWrap.adapter = object : ListAdapter {
                override fun notifyItemRange(positionStart: Int, itemCount: Int) {
                    (adapter as RecyclerView.Adapter<*>).notifyItemRangeChanged(positionStart, itemCount)
                }

                override fun setEnabled(enable: Boolean) {
                    (adapter as MultiItemAdapter).loadMoreModule.isEnableLoadMore = enable
                }

                override val items: MutableList<Any>
                    get() = (adapter as MultiItemAdapter).data as MutableList<Any>
            }
        }
    }
    if (adapter is MultiItemAdapter) {
        if (!loadMore) {
            // The enabled flag read before setList is written back after it, so replacing the
            // data leaves it unchanged.
            val enableLoadMore = adapter.loadMoreModule.isEnableLoadMore
            adapter.setList(data.toMutableList())
            adapter.loadMoreModule.isEnableLoadMore = enableLoadMore
            // The header fragment is mounted only on a full replace, and only when both the class
            // and a FragmentManager are given.
            if (headFragmentPair != null && fragmentManager != null) {
                // Reuses a header container already in the header layout, otherwise creates one and
                // adds it as a header view.
                val frameLayout = adapter.headerLayout?.findViewById<View>(
                    PagingIds.headFragmentContainer
                ) ?: FrameLayout(recyclerView.context).also {
                    it.id = PagingIds.headFragmentContainer
                    adapter.addHeaderView(it)
                }
                // The container is looked up by id when the transaction runs, so a detached
                // container defers the commit to its first attach; that listener removes itself so
                // it commits once.
                if (androidx.core.view.ViewCompat.isAttachedToWindow(frameLayout)) {
                    // newInstance needs a public no-argument constructor; commitAllowingStateLoss
                    // avoids an exception when the host has already saved its state.
                    fragmentManager.beginTransaction()
                        .replace(
                            PagingIds.headFragmentContainer,
                            headFragmentPair.first.newInstance().apply {
                                if (headFragmentPair.second != null) {
                                    arguments = headFragmentPair.second
                                }
                            }

                        )
                        .commitAllowingStateLoss()
                } else {
                    frameLayout.addOnAttachStateChangeListener(object :
                        View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            frameLayout.removeOnAttachStateChangeListener(this)
                            fragmentManager.beginTransaction()
                                .replace(
                                    PagingIds.headFragmentContainer,
                                    headFragmentPair.first.newInstance().apply {
                                        if (headFragmentPair.second != null) {
                                            arguments = headFragmentPair.second
                                        }
                                    }
                                )
                                .commitAllowingStateLoss()
                        }

                        override fun onViewDetachedFromWindow(v: View) {}
                    })
                }
            }
        } else if (addData != null) {
            // With loadMore true, a null addData changes nothing but still completes loading.
            adapter.addData(addData)
        }
        // Runs after both a replace and an append, so the load-more module can trigger the next
        // page.
        adapter.loadMoreModule.loadMoreComplete()
    } else {
        return
    }
}

fun setRefreshState(refreshLayout: SwipeRefreshLayout, refreshing: Boolean, enabled: Boolean) {
    refreshLayout.isRefreshing = refreshing
    refreshLayout.isEnabled = enabled
}

@Suppress("UNCHECKED_CAST")
fun <T : ListItem?> bindClickListeners(
    view: View,
    data: T,
    eventListener: ItemEventListener<T?>?,
    hasLongClick: Boolean
) {
    // Each call replaces the click listener; with a null eventListener the view still becomes
    // clickable but does nothing.
    view.setOnClickListener {
        eventListener?.onItemClick(view, data)
    }
    // When hasLongClick is false an existing long-click listener stays; returning true consumes
    // the long press so no click follows it.
    if (hasLongClick) {
        view.setOnLongClickListener {
            eventListener?.onItemLongClick(view, data)
            true
        }
    }
}

fun setRefreshColors(refreshLayout: SwipeRefreshLayout, colorScheme: Int) {
    // Only one colour is passed, so the spinner shows that single colour.
    refreshLayout.setColorSchemeColors(colorScheme)
}

fun setRefreshListener(
    refreshLayout: SwipeRefreshLayout,
    bindingListener: SwipeRefreshLayout.OnRefreshListener
) {
    refreshLayout.setOnRefreshListener(bindingListener)
}
