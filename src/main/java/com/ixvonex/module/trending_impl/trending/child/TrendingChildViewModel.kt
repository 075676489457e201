/*
 * Builds the paged video list for one trending tab, using tab settings read from the page bundle.
 * The pager calls request for each load. request fetches videos from either a search or the
 * trending service, wraps each one as a large video item that shares the transmit and the refresh
 * lock, inserts ads, and returns the status with the list. onCreate starts the first load.
 */
package com.ixvonex.module.trending_impl.trending.child

import android.view.View
import click.ListItem
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.LoadCache
import com.ixvonex.extractor.host.host_interface.ytb_data.Refresh
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import com.ixvonex.module.risk_interface.IRiskComponent
import com.ixvonex.module.search_interface.ISearchDataComponent
import com.ixvonex.page.list_business_interface.ytb_item.IYtbItemProvider
import ad.insert.insertAd
import androidx.lifecycle.viewModelScope
import app.paging2.PageDataResponse
import app.paging2.PagerImpl
import app.proxy.VideoProxy
import app.refresh.RefreshManager
import ad.scene.Scene
import ad.scene.TabPointer
import app.tabtype.NavigationItemKind

class TrendingChildViewModel : PageViewModel() {

    /**
     * Each lazy bundle read ends in !!, so a missing bundle throws on first access rather than
     * when the view model is built.
     */
    private val params by lazy {
        bundle.value?.getString("params")!!
    }

    private val tabTag by lazy {

        bundle.value?.getString("tabTag")!!

    }



    private val cacheKey by lazy {

        bundle.value?.getString("cacheKey")!!

    }

    private val position by lazy {

        bundle.value?.getInt("position")!!

    }



    private val trendingTag = Scene.TrendingChild.sceneName

    val transmit by lazy {

        ILanvoTixTransmitManager.createTransmit(trendingTag, tabTag)

    }



    val pageData = PagerImpl(viewModelScope, ::request, null)

    private val mutex = RefreshManager.refresh()



    private val searchQuery = "game"

    private val searchSource = "Search#trending"



    private val listParams by lazy {

        TabPointer(1, "trending", "trending", position, tabTag, tabTag)

    }

    private var firstLoad = true

    // Returns true only on the first call, so the first load reads from cache
    private fun consumeFirstLoad(): Boolean {

        val flag = firstLoad

        firstLoad = false

        return flag

    }



    override fun onCreate() {

        pageData.refresh(true)

    }



    /**
     * The cache-or-refresh choice comes from consumeFirstLoad, not from first, so it is made once
     * for the whole life of the view model.
     */
    private suspend fun request(first: Boolean): PageDataResponse<ListItem> {

        val result = when {

            // The first trending tab may be replaced by search results
            cacheKey == "trending#first" && IRiskComponent.getHomeDataReplace() -> {

                // Only IBusinessVideo results are kept. This branch leaves firstLoad untouched, so
                // a later trending load would still read cache.
                ISearchDataComponent.searchVideo(searchQuery).let {

                    it.statusCode to it.realData?.results?.filterIsInstance<IBusinessVideo>()?.toMutableList()

                }

            }

            else -> {

                IYtbDataService.trending.requestTrendingTab(

                    if (consumeFirstLoad()) LoadCache(cacheKey) else Refresh(cacheKey),

                    tabTag, params

                ).run {

                    statusCode to realData?.videoList

                }

            }

        }



        // If either source returns null data, the list stays null, no ads are inserted, and the
        // response carries only the status.
        return result.let { (status, value) ->

            value?.map { ytb -> VideoProxy(ytb) }?.map {

                IYtbItemProvider.createBigVideoItem(it, transmit, mutex, this::videoEvent)

            }?.let { video ->

                video.insertAd(Scene.Trending, false, transmit, listParams)

            } to status

        }.let { (list, status) -> PageDataResponse(status, list) }

    }



    private fun videoEvent(kind: NavigationItemKind, view: View, value: VideoProxy, idx: Int, transmit: ILanvoTixTransmit): Boolean {

        return false

    }



}
