/*
 * Reports feed videos as shown, based on which video item views are attached to the window.
 * scrollVideos is one list shared by reference: the adapter adds and removes entries as views
 * attach and detach, and IdleScrollListener reads it. A video is reported as soon as it attaches
 * if the list is idle. Otherwise the whole attached set is reported when scrolling stops. The
 * listener lives only while the adapter is attached to a RecyclerView.
 */
package app.feed

import androidx.recyclerview.widget.RecyclerView
import app.list2.FeedVideoItem
import app.proxy.VideoProxy
import app.recycler.BaseGroupAdapter
import click.ItemModel
import java.util.LinkedList

internal class ExposureAdapter<VH : ItemModel> : BaseGroupAdapter<VH>() {
    /**
     * Videos whose item views are currently attached; a bean attached twice appears twice.
     */
    private val scrollVideos = LinkedList<VideoProxy>()

    /**
     * Gets the same list instance, so it always sees the current attached set without copying.
     */
    private val idleScrollListener = IdleScrollListener(scrollVideos)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The listener is added on attach to a RecyclerView and removed on detach.
        recyclerView.addOnScrollListener(idleScrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(idleScrollListener)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        val model = getItem(holder)
        if (model is FeedVideoItem) {
            scrollVideos += model.videoBean
            // Report right away only while the list is not scrolling; otherwise the scroll listener reports when it stops.
            val recyclerView = recyclerViewRef.get()
            if (recyclerView != null && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                FeedLogReporter.reportFeedShow(listOf(model.videoBean))
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        val model = getItem(holder)
        if (model is FeedVideoItem) {
            // Removes only the first matching occurrence of this bean.
            scrollVideos -= model.videoBean
        }
    }

    /**
     * Passes its whole list to reportFeedShow, which drops ids it has already handled.
     */
    class IdleScrollListener(private val videoIdList: List<VideoProxy>) :
        RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Fires on every transition to idle, including after a fling settles.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                FeedLogReporter.reportFeedShow(videoIdList)
            }
        }

    }

}
