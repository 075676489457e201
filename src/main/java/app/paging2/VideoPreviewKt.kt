/*
 * Binds a paging view model to a RecyclerView and an optional swipe refresh layout, optionally
 * driving a video preview manager. Item lists go to the adapter, a cleared event from the preview
 * player re-notifies each video item, and scroll states and load events go to the preview manager.
 * Every collector runs on the main thread in pageData.scope, so all bindings stop when that scope
 * is cancelled.
 */
package app.paging2

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.feed.ExposureAdapter
import app.list2.FeedVideoItem
import app.recycler.BaseGroupAdapter
import click.ListItem
import com.ixvonex.page.list_business_impl.ytb.item.video_preview.VideoPreviewManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ad.scene.Scene
import app.ui.moves.Event
import app.ui.moves.PreviewPlayerHelper

fun <D : ListItem> PageLceViewModel<D>.bindVideoPreview(
    scene: Scene,
    refreshLayout: SwipeRefreshLayout?,
    recyclerView: RecyclerView,
    preView: Boolean = false,
    interceptRefresh: (() -> Boolean)? = null
) {
    // Without a BaseGroupAdapter, nothing is bound at all.
    val adapter = recyclerView.adapter as? BaseGroupAdapter ?: return
    // The manager exists only when preView is true and the adapter is also an ExposureAdapter;
    // otherwise every previewManager call below does nothing.
    val previewManager = if (preView && adapter is ExposureAdapter) {
        VideoPreviewManager(scene, recyclerView, adapter, pageData.scope)
    } else null
    items.onEach {
        adapter.submitList(it)
    }.flowOn(Dispatchers.Main).launchIn(pageData.scope)
    PreviewPlayerHelper.events().filter {
        it is Event.Cleared
    }.onEach {
        items.value.forEach { item ->
            if (item is FeedVideoItem) {
                // 刷新一次adapter重新校验AdapterConfig是否可以变更viewType
                item.notifyChanged()
            }
        }
    }.flowOn(Dispatchers.Main).launchIn(pageData.scope)
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            previewManager?.onScrollStateChanged(newState)
        }
    })
    refreshLayout?.setOnRefreshListener {
        previewManager?.setRefreshing(true)
        // A refresh runs when interceptRefresh is null or returns false; only true skips it.
        if (interceptRefresh?.invoke() != true) {
            pageData.refresh(false)
        }
    }
    pageData.loadingFlow.onEach {
        // 初始加载期间禁止下拉刷新
        refreshLayout?.isEnabled = (it as? PageLoading)?.startType != LoadType.Loading
        // Any event other than a Refresh loading event clears the spinner, including end results,
        // and any non-Loading event re-enables the layout.
        if ((it as? PageLoading)?.startType != LoadType.Refresh) {
            refreshLayout?.isRefreshing = false
        }
        previewManager?.onRequestResult(it)
    }.flowOn(Dispatchers.Main).launchIn(pageData.scope)
}
