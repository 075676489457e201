/*
 * Drives the subscription feed as a paged list: PagerImpl calls request for a full reload and
 * requestMore for each further page. A reload fetches the header channel list and the first video
 * page concurrently and merges them, header first. Later pages come from loadPage alone, which
 * stores the next-page cursor in pageData.url. onCreate starts the first refresh.
 */
package com.ixvonex.module.subscription_impl.page

import androidx.lifecycle.viewModelScope
import subscription.ui.SubscriptionChannelItem
import subscription.ui.SubscriptionHeaderItem
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.page.list_business_interface.ytb_item.IYtbItemProvider
import subscription.SubscriptionChannelItemDelegate
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import click.ListItem
import app.paging2.PageDataResponse
import app.paging2.PagerImpl
import app.refresh.RefreshManager
import app.proxy.VideoProxy

class SubscriptionOutsideViewModel : PageViewModel() {
    val lanvoTix: ILanvoTixTransmit =
        ILanvoTixTransmitManager.createTransmit("subscription", "subscription")

    override fun onCreate() {
        super.onCreate()
        pageData.refresh(true)
    }

    suspend fun loadPage(nextPageParam: String): PageDataResponse<ListItem> {
        //statusCode 为请求时的code 如果200 则成功
        val httpsCode = IYtbDataService.subscription.requestSubscriptionList(nextPageParam)
        val code = httpsCode.statusCode
        val bussinessSubscription = httpsCode.realData

        // Both the first page from request and later pages from requestMore pass through here, so
        // each response sets the cursor that the next requestMore call sends.
        pageData.url = bussinessSubscription?.nextPage ?: ""

        val videoList = bussinessSubscription?.videoList?.map {
            IYtbItemProvider.createBigVideoItem(
                VideoProxy(it), lanvoTix, isLoading
            )
        }
        return PageDataResponse(code, videoList)
    }


    suspend fun request(first: Boolean): PageDataResponse<ListItem> {
        // Each full reload clears the shared collection of clicked channel ids before new header
        // items are built.
        SubscriptionChannelItem.clickedIds.clear()

        // status codes stay at this value until the matching request answers
        var headerCode: Int = 4040404
        var videoCode: Int = 4040404

        val videoDeferred: Deferred<List<ListItem>?> = viewModelScope.async {
            val data = loadPage("")
            videoCode = data.code
            data.data
        }
        val headerDeferred: Deferred<ListItem?> = viewModelScope.async {
            val data = IYtbDataService.subscription.requestHeaderChannelList()
            headerCode = data.statusCode
            data.realData?.channelList
                ?.map {
                    SubscriptionChannelItemDelegate(it)
                }
                ?.map {
                    SubscriptionChannelItem(it)
                }
                ?.takeIf { it.isNotEmpty() }
                ?.let { SubscriptionHeaderItem(it) }
        }
        val headerListItem = headerDeferred.await()
        val videoListItems = videoDeferred.await()
        // The video code is reported when it is 200, otherwise the header code is: video 500 with
        // header 200 returns 200 with only the header, and both failing returns the header code
        // with no data.
        if (headerListItem == null && videoListItems == null) {
            return PageDataResponse(if (videoCode == 200) videoCode else headerCode, null)
        }
        val items = ArrayList<ListItem>()
        headerListItem?.let { items.add(it) }
        videoListItems?.let { items.addAll(it) }
        return PageDataResponse(
            if (videoCode == 200) videoCode else headerCode,
            items
        )
    }

    suspend fun requestMore(): PageDataResponse<ListItem> {
        return loadPage(pageData.url)
    }

    val pageData = PagerImpl(viewModelScope, ::request, ::requestMore)

    val isLoading = RefreshManager.refresh()

}
