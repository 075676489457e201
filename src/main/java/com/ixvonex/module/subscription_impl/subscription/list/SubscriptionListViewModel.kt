package com.ixvonex.module.subscription_impl.subscription.list

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.list.YtbList
import app.paging.ListAdapter
import app.paging.ListItem
import app.subscription.SubscriptionRepository
import app.text.toResString
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.channel_interface.IChannelComponent
import config.ListConfig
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
    private val loadingMore = ObservableField<Boolean>(false)
    private val emptyVisible = ObservableField<Boolean>(false)

    // 列表数据
    private val channelList = ObservableField<List<ListItem>>()
    private val appendedChannelList = ObservableField<List<ListItem>>()
    private var listAdapter: ListAdapter? = null
    override var nextPage: String = ""

    private val columnCount = ObservableField(EntranceDestinations.columnCount)
    private val gridSpacing = ObservableField(EntranceDestinations.gridSpacing)
    private val padding = ObservableField(EntranceDestinations.padding)

    // 工具栏状态
    val headerModel: ToolbarActions = ToolbarState()

    override fun getListConfig(): ListConfig? = null

    override fun onCreate() {}

    /**
     * The first load runs only on first creation. onCreate itself does nothing.
     */
    override fun onFirstCreate() {
        refresh()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onYtbListCreate() {
        super.onYtbListCreate()
    }

    /**
     * Always starts from the first page (empty token) and replaces nextPage with the token from
     * the response. A null response returns null and leaves nextPage as it was.
     */
    override suspend fun loadItems(): List<ChannelDelegate>? {
        return SubscriptionRepository.fetchChannelPage("")?.let {
            nextPage = it.nextPage
            // A page whose channelList is null still moves nextPage forward but yields a null
            // list.
            it.channelList?.map { channel ->
                SubscriptionChannelItem(channel)
            }?.toMutableList()
        }
    }

    override suspend fun requestMore(): List<ChannelDelegate>? {
        // Reads the token into a local first, because this.nextPage is overwritten below with the
        // token for the page after this one.
        val nextPage = this.nextPage
        // An empty token means there is no further page, so no request is made.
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

    override fun onItemClick(view: View, item: ChannelDelegate?) {
        // Clicks that carry no item are ignored.
        if (item == null) {
            return
        }
        // The transmit is tagged "subscription_list" so the channel page is opened with this list
        // as its source.
        IChannelComponent.openChannel(
            ILanvoTixTransmitManager.createTransmit("subscription_list"),
            item.id,
            item.url,
            item.title
        )
    }

    override fun setAdapter(adapter: ListAdapter) {
        this.listAdapter = adapter
    }

    override fun getAdapter(): ListAdapter? = listAdapter

    override fun getPageNumber(): ObservableField<Int>? = padding

    override fun getItemCount(): ObservableField<Int>? = gridSpacing

    override fun getSelectedIndex(): ObservableField<Int>? = columnCount

    override fun getLoading(): ObservableField<Boolean>? = loading

    override fun isRefreshing(): ObservableField<Boolean>? = canRefresh

    override fun getLoadingMore(): ObservableField<Boolean>? = showEmpty

    override fun isVisible(): ObservableField<Boolean>? = showProgress

    override fun getItems(): ObservableField<List<ListItem>>? = appendedChannelList

    override fun getAppendedItems(): ObservableField<List<ListItem>>? = channelList

    override fun getError(): ObservableField<Boolean>? = errorFlag

    override fun isLoading(): ObservableField<Boolean>? = emptyVisible

    override fun getReloading(): ObservableField<Boolean>? = loadingMore

    /**
     * 工具栏状态
     */
    class ToolbarState : ToolbarActions {
        override val title = ObservableField(EntranceDestinations.title.toResString())
        override val iconRes = ObservableField(TitleResources.icon)
        /**
         * The toolbar starts with no click handler and a badge count of 0.
         */
        override val clickAction = ObservableField<((View) -> Unit)?>(null)
        override val badgeCount = ObservableField(0)
    }
}
