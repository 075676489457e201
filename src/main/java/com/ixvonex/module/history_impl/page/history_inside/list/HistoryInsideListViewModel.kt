/*
 * Backs a paged, searchable watch-history list. Each fetch asks the history data service for one
 * page and wraps each day's videos into a group: a day header, small video items and a trailing
 * placeholder. The search key and the pager's url are shared state: a refresh sends the current
 * key with an empty cursor, a load-more sends the stored cursor, and each response replaces the
 * cursor. Tapping More on a video opens the history item menu, and a successful REMOVE reports the
 * video through onItemClick.
 */
package com.ixvonex.module.history_impl.page.history_inside.list

import android.view.View
import app.paging2.PageDataResponse
import app.paging2.PagerImpl
import app.proxy.VideoProxy
import app.tabtype.NavigationItemKind
import app.text.getStringOrDefault
import app.list2.VideoItemHolder
import ad.scene.Scene
import click.ListItem
import click.PlaylistItemList
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.util.option
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.history.IBusinessHistory
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import com.ixvonex.module.history_impl.R
import com.ixvonex.module.history_interface.IHistoryItemEvent
import com.ixvonex.page.list_business_interface.ytb_item.IYtbItemProvider
import history.option.HistoryActions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycle.ObservableField
import androidx.lifecycle.viewModelScope
import listitems.DayHeaderItem
import listitems.HistoryFirstItem
import listitems.HistoryInsideItem
import listitems.PlaceholderItem
import listitems.SearchBarItem
import ui.toolbar.ToolbarActions

class HistoryInsideListViewModel : PageViewModel() {

    /**
     * The toolbar's action button forwards to onClear, so the tap does nothing until the page
     * assigns onClear.
     */
    val toolbar: ToolbarActions = ToolbarBinding(this)

    private val removeHandler = HistoryActions()

    val transmit: ILanvoTixTransmit =
        ILanvoTixTransmitManager.createTransmit(Scene.HistoryInside.sceneName)

    /**
     * request handles first loads and refreshes, requestMore handles later pages, and both go
     * through requestData.
     */
    val pageData: PagerImpl<ListItem> = PagerImpl(viewModelScope, ::request, ::requestMore)

    /**
     * Sent as keywords on every fetch and changed only through updateSearchKey or resetSearchKey.
     */
    private var searchKey = ""

    var onClear: (() -> Unit)? = null

    var onItemClick: ((IBusinessVideo) -> Unit)? = null

    var clearOption: IBusinessActionItem? = null
        private set

    var outlinedOption: IBusinessActionItem? = null

    override fun onCreate() {
        pageData.refresh(true)
    }

    class ToolbarBinding(private val model: HistoryInsideListViewModel) : ToolbarActions {
        override val iconRes: ObservableField<Int> =
            ObservableField(R.drawable.ic_btn_global_small_back)
        override val title: ObservableField<String> =
            ObservableField(getStringOrDefault(R.string.history_watch_title))
        override val badgeCount: ObservableField<Int> = ObservableField(0)
        override val actionListener: ObservableField<((View) -> Unit)> =
            ObservableField { model.onClear?.invoke() }
    }

    /**
     * Returns false when the item has no REMOVE option, otherwise the handler's result.
     */
    suspend fun removeVideo(item: IBusinessVideo) =
        item.option("REMOVE")?.let {
            removeHandler.requestHandleOption(it)
        } ?: false

    // Groups left with no more than two items are dropped; the flag tells whether none remain.
    fun removeFromGroups(oldGroup: List<ListItem>, deleteItem: IBusinessVideo):
            Pair<Boolean, List<ListItem>> {
        // Stays true unless at least one playlist group keeps more than two items; non-playlist
        // items pass through without changing it.
        var isEmpty = true
        val newGroup = oldGroup.mapNotNull { item ->
            if (item is PlaylistItemList) {
                PlaylistItemList().apply {
                    item.groups.forEach {
                        when (it) {
                            is VideoItemHolder -> {
                                // Videos are matched by id, so every entry with that id leaves the
                                // group.
                                if (it.videoBean.id != deleteItem.id) {
                                    add(it)
                                }
                            }
                            else -> {
                                add(it)
                            }
                        }
                    }
                }.let { items ->
                    if (items.size <= 2) {
                        // A day group is a header, its videos and a placeholder, so two items left
                        // means no videos. Example: a header, two videos and a placeholder (four
                        // items) minus one video leaves three, so the group is kept; a header, one
                        // video and a placeholder minus that video leaves two, so the group is
                        // dropped.
                        null
                    } else {
                        isEmpty = false
                        items
                    }
                }
            } else {
                item
            }
        }
        return Pair(isEmpty, newGroup)
    }

    suspend fun request(isRefresh: Boolean): PageDataResponse<ListItem> {
        return requestData(isLoadMore = false)
    }

    suspend fun requestMore(): PageDataResponse<ListItem> {
        return requestData(isLoadMore = true)
    }

    suspend fun requestData(isLoadMore: Boolean): PageDataResponse<ListItem> {
        // Read once so the search bar and the request use the same key for this call.
        val keywords = searchKey
        val server = IYtbDataService.history
        val response = server.requestHistoryList(
            keywords, if (isLoadMore) pageData.url else ""
        )
        val statusCode = response.statusCode
        // A null realData gives a null history and an empty page; a value of another type makes
        // the cast throw.
        val history = response.realData as IBusinessHistory?
        val groups = history?.itemList?.map { data ->
            PlaylistItemList().apply {
                // data.first labels the day header and data.second holds that day's videos, each
                // wrapped in VideoProxy.
                add(DayHeaderItem(data.first))
                data.second.map {
                    VideoProxy(it)
                }.forEach { proxy ->
                    add(
                        IYtbItemProvider.createSmallVideoItem(
                            proxy,
                            transmit
                        ) { element, view, bean, position, transmit ->
                            onVideoElementClick(
                                element,
                                view,
                                bean,
                                position,
                                transmit
                            )
                        }
                    )
                }
                add(PlaceholderItem())
            }
        }
        // Only a refresh takes the clear and outlined options, so later pages keep those from the
        // first page.
        if (!isLoadMore) {
            clearOption = history?.clearOption
            outlinedOption = history?.outlinedOption
            toolbar.badgeCount.set(R.drawable.ic_btn_global_header_clear)
        }
        // Cursor for the next requestMore; an absent nextPage leaves it empty.
        pageData.url = history?.nextPage ?: ""
        val items = ArrayList<ListItem>()
        if (!isLoadMore) {
            items.add(SearchBarItem(keywords) { key ->
                updateSearchKey(key)
            })
        }
        // An empty first page shows HistoryInsideItem when the service answered 200 and
        // HistoryFirstItem otherwise; an empty later page adds nothing.
        if (groups.isNullOrEmpty()) {
            if (!isLoadMore) {
                items.add(
                    if (statusCode == 200)
                        HistoryInsideItem(keywords)
                    else
                        HistoryFirstItem(keywords)
                )
            }
        } else {
            items.addAll(groups)
        }
        // Always reports 200; the service status only picks the empty-state item above.
        return PageDataResponse(200, items)
    }

    fun updateSearchKey(key: String) {
        searchKey = key
        // Reloads from the first page, so the search bar and options are rebuilt for the new key.
        pageData.refresh(true)
    }

    /**
     * Does not refresh, so the cleared key takes effect on the next fetch.
     */
    fun resetSearchKey() {
        searchKey = ""
    }

    fun onVideoElementClick(
        element: NavigationItemKind,
        view: View, bean: VideoProxy, position: Int, transmit:
        ILanvoTixTransmit
    ): Boolean {
        // Only the More element is handled; returning false leaves other elements to the caller.
        if (element == NavigationItemKind.More) {
            IHistoryItemEvent.service.clickFeedItemMore(
                view, bean,
                {
                    // removeVideo suspends, so it runs in viewModelScope and is cancelled if the
                    // view model is cleared.
                    viewModelScope.launch {
                        if (removeVideo(bean)) {
                            // Runs on the main thread and only after a successful removal.
                            withContext(Dispatchers.Main) {
                                onItemClick?.invoke(bean)
                            }
                        }
                    }
                }, transmit.cloneAll()
            )
            return true
        }
        return false
    }
}
