/*
 * Builds the paged video list for the first trending tab. PagerImpl calls request for each load.
 * When the risk component asks for home data replacement, request searches videos for a fixed
 * category. Otherwise it waits until the trending cache holds this tab and then reads the tab from
 * it. Each video is wrapped, turned into a big video item that shares one transmit and the refresh
 * flag, and the list then gets ads inserted using a lazily built tab pointer.
 */
package com.ixvonex.module.trending_impl.trending.first

import android.view.View
import click.ListItem
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.LoadCache
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.IBusinessListVideoWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.search.IBusinessSearchResult
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import com.ixvonex.module.risk_interface.IRiskComponent
import com.ixvonex.module.search_interface.ISearchDataComponent
import app.proxy.VideoProxy as VideoBean
import app.tabtype.NavigationItemKind
import com.ixvonex.page.list_business_interface.ytb_item.IYtbItemProvider
import ad.insert.insertAd
import kotlinx.coroutines.delay
import androidx.lifecycle.viewModelScope
import app.paging2.PageDataResponse
import app.paging2.PagerImpl
import app.refresh.RefreshManager
import ad.scene.Scene
import ad.scene.TabPointer

class TrendingFirstViewModel : PageViewModel() {
    /**
     * The scene name serves as both id and name for the transmit, the tab pointer and the trending
     * tab request.
     */
    private val tabKey: String = Scene.TrendingFirst.sceneName
    val transmit: ILanvoTixTransmit by lazy {
        ILanvoTixTransmitManager.createTransmit(
            tabKey,
            tabKey
        )
    }
    val pageData = PagerImpl<ListItem>(viewModelScope, ::request, null)
    /**
     * Read once when the ViewModel is built, so every item this ViewModel creates gets the same
     * value.
     */
    private val riskEnabled = RefreshManager.refresh()

    private val category = "game"

    /**
     * Built on first use, in the first ad insertion, and describes position 0 under the Trending
     * scene at level 1.
     */
    private val listConfig by lazy {
        TabPointer(
            level = 1,
            levelId = Scene.Trending.sceneName,
            levelName = Scene.Trending.sceneName,
            position = 0,
            positionId = tabKey,
            positionName = tabKey
        )
    }

    /**
     * The status code comes from whichever source was used and is returned even when no list could
     * be read.
     */
    suspend fun request(first: Boolean): PageDataResponse<ListItem> {
        val pName = "trending#first"
        val code: Int
        val trendingData = if (IRiskComponent.getHomeDataReplace()) {
            val rsp = ISearchDataComponent.searchVideo(category)
            code = rsp.statusCode
            (rsp.realData as IBusinessSearchResult?)?.results?.filterIsInstance<IBusinessVideo>()
                ?.toMutableList()
        } else {
            // wait until the trending cache holds the first tab
            while (!IYtbDataService.trending.cacheContainsKey(pName)) {
                // The loop ends only once another component stores this key in the trending cache,
                // checking every 50 ms; each delay is a point where cancellation can stop it.
                delay(50L)
            }
            // LoadCache with the same key makes the request read the entry the loop waited for.
            val rsp = IYtbDataService.trending.requestTrendingTab(LoadCache(pName), tabKey, tabKey)
            code = rsp.statusCode
            (rsp.realData as IBusinessListVideoWrap?)?.videoList
        }

        // A failed cast or missing results gives null here and returns early, while an empty list
        // still goes on to ad insertion.
        val data = trendingData?.map {
            VideoBean(it)
        }?.map {
            IYtbItemProvider.createBigVideoItem(it, transmit, riskEnabled, ::videoEvent)
        } ?: return PageDataResponse(code, null)

        return PageDataResponse(code, data.insertAd(Scene.Trending, false, transmit, listConfig))
    }

    /**
     * Handed to every big video item as its event callback; it returns false for every event.
     */
    private fun videoEvent(
        element: NavigationItemKind,
        view: View,
        bean: VideoBean,
        position: Int,
        transmit: ILanvoTixTransmit
    ): Boolean {
        return false
    }
}
