/*
 * Backs a paged list of subscribed channels: the list base calls loadItems for the first page and
 * requestMore for later pages, and both fetch from SubscriptionRepository and wrap each channel in
 * SubscriptionChannelItem. The shared nextPage cursor links the two calls: loadItems always starts
 * with an empty cursor and stores the one returned, while requestMore sends that cursor and stops
 * once it is empty. The UI state lives in private ObservableFields, and the overridden interface
 * properties point at those same objects. onFirstCreate starts the first load through refresh.
 */
package com.ixvonex.module.subscription_impl.subscription.list

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.list.YtbList
import app.paging.ListAdapter
import app.paging.ListItem
import app.subscription.SubscriptionRepository
import app.text.getStringOrDefault
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.channel_interface.IChannelComponent
import app.selvotro.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView as LoadMoreView
import delegate.ChannelDelegate
import lifecycle.ObservableField
import subscription.SubscriptionChannelItem
import ui.route.EntranceDestinations
import ui.route.TitleResources
import ui.toolbar.ToolbarActions

/**
 * 订阅列表ViewModel
 */
class SubscriptionListViewModel : PageViewModel(), YtbList<ChannelDelegate> {

    // UI状态
    private val loading = ObservableField<Boolean>(false)
    private val canRefresh = ObservableField<Boolean>(true)
    private val showEmpty = ObservableField<Boolean>(false)
    private val showProgress = ObservableField<Boolean>(false)
    private val errorFlag = ObservableField<Boolean>(false)
    private val reloadingState = ObservableField<Boolean>(false)
    private val emptyVisible = ObservableField<Boolean>(false)

    // 列表数据
    private val channelList = ObservableField<List<ListItem>>()
    private val appendedChannelList = ObservableField<List<ListItem>>()
    private var listAdapter: ListAdapter? = null
    /**
     * Cursor from the last response; an empty value makes requestMore return null without a
     * request.
     */
    override var nextPage: String = ""

    /**
     * Values are read once from EntranceDestinations at construction and exposed below as
     * pageNumber, itemCount and selectedIndex.
     */
    private val columnCount = ObservableField(EntranceDestinations.columnCount)
    private val gridSpacing = ObservableField(EntranceDestinations.gridSpacing)
    private val padding = ObservableField(EntranceDestinations.padding)

    // 工具栏状态
    val headerModel: ToolbarActions = ToolbarState()

    /**
     * No custom load-more view or paging helper is supplied.
     */
    override val config: BaseLoadMoreView? = null
    override val pagingHelper: LoadMoreView? = null
    override val retryCount: ObservableField<Int> = ObservableField(0)
    override val initialSpanCountLiveData = ObservableField(1)

    override fun onCreate() {}

    /**
     * The first load runs here, because onCreate does nothing.
     */
    override fun onFirstCreate() {
        refresh()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onYtbListCreate() {
        super.onYtbListCreate()
    }

    /**
     * An empty cursor requests the start of the list. A null response or a null channelList yields
     * null; otherwise nextPage is overwritten before the items are mapped.
     */
    override suspend fun loadItems(): List<ChannelDelegate>? {
        return SubscriptionRepository.fetchChannelPage("")?.let {
            nextPage = it.nextPage
            it.channelList?.map { channel ->
                SubscriptionChannelItem(channel)
            }?.toMutableList()
        }
    }

    override suspend fun requestMore(): List<ChannelDelegate>? {
        // The local copy keeps the check and the request on one value while the property is
        // reassigned below. For example, with nextPage "p2" page p2 is fetched; if it returns "",
        // the next call returns null.
        val nextPage = this.nextPage
        if (nextPage.isEmpty()) {
            return null
        }
        return SubscriptionRepository.fetchChannelPage(nextPage)?.let {
            this.nextPage = it.nextPage
            it.channelList?.map { channel ->
                SubscriptionChannelItem(channel)
            }?.toMutableList()
        }
    }

    override fun onItemClick(view: View, item: ChannelDelegate) {
        if (item == null) {
            return
        }
        // Opens the channel, tagging the transmit with source "subscription_list" and passing the
        // item's id, url and title.
        IChannelComponent.goToChannel(
            ILanvoTixTransmitManager.createTransmit("subscription_list"),
            item.id,
            item.url,
            item.title
        )
    }

    /**
     * The setter stores whatever the list base assigns, including null.
     */
    override var adapter: ListAdapter?
        get() = listAdapter
        set(adapter) {
            this.listAdapter = adapter
        }

    /**
     * These overrides share the private field objects rather than copying them, so a write through
     * either name changes the same field; for example, items is appendedChannelList and
     * appendedItems is channelList.
     */
    override val pageNumber: ObservableField<Int> = padding

    override val itemCount: ObservableField<Int> = gridSpacing

    override val selectedIndex: ObservableField<Int> = columnCount

    override val loaded: ObservableField<Boolean> = loading

    override val isRefreshing: ObservableField<Boolean> = canRefresh

    override val loadingMore: ObservableField<Boolean> = showEmpty

    override val isVisible: ObservableField<Boolean> = showProgress

    override val items: ObservableField<List<ListItem>> = appendedChannelList

    override val appendedItems: ObservableField<List<ListItem>> = channelList

    override val error: ObservableField<Boolean> = errorFlag

    override val isLoading: ObservableField<Boolean> = emptyVisible

    override val reloading: ObservableField<Boolean> = reloadingState

    /**
     * 工具栏状态
     */
    class ToolbarState : ToolbarActions {
        /**
         * The title is resolved once at construction, no action listener is set, and the badge
         * starts at 0.
         */
        override val title = ObservableField(EntranceDestinations.title.getStringOrDefault())
        override val iconRes = ObservableField(TitleResources.icon)
        override val actionListener = ObservableField<((View) -> Unit)?>(null)
        override val badgeCount = ObservableField(0)
    }
}
