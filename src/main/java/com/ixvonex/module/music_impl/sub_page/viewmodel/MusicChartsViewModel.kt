/*
 * Drives the music charts page. The pager loads through request, which times the load, fetches
 * charts for the selected country and turns the result into list items with buildPageData.
 * Choosing a country or a login-state change refreshes the pager, so the next request reflects the
 * new state. A See All click resolves a playlist URL off the main thread and then opens that
 * playlist's detail page.
 */
package com.ixvonex.module.music_impl.sub_page.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParser
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.charts.IBusinessMusicChartsData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.charts.IBusinessQuadeVexOption
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.featured.IBusinessMusicShelfData
import com.ixvonex.module.account_interface.IAccountSurrogate
import com.ixvonex.module.playlist_interface.IPlaylistComponent
import click.ListItem
import playlist.options.PlaylistItemViewModel
import app.paging2.PagerImpl
import app.paging2.PageDataResponse
import tracking.LanvoTixReporter
import tracking.PageTimer
import music.charts.ui.CountryOptionItem
import app.library.adapter.MusicShelfGridGroup
import app.library.adapter.MusicShelfLinearGroup
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MusicChartsViewModel : PageViewModel(), PlaylistItemViewModel {

    /**
     * request is passed as the loader, so page loads and refreshes go through it.
     */
    private val pagingHelper = PagerImpl<ListItem>(viewModelScope, this::request)

    val pageData
        get() = pagingHelper

    val lanvoTix = ILanvoTixTransmitManager.createTransmit("music_charts")

    /**
     * Cleared and refilled whenever a response carries data, so it holds the latest response's
     * options.
     */
    private val countryOptions = mutableListOf<IBusinessQuadeVexOption>()

    private var selectedCountry: IBusinessQuadeVexOption? = null

    /**
     * One handler shared by every shelf group; it logs the shelf's more-button params before
     * opening the playlist.
     */
    private val seeAllHandler: (IBusinessMusicShelfData) -> Unit by lazy {
        {
            Logger.tag("MusicChartsViewModel").info("click 'See All': ${it.moreButtonParams}")
            openShelfPlaylist(it)
        }
    }

    private val stateLiveData = MutableLiveData<PlaylistItemViewModel.ItemEvent>()

    override val events: MutableLiveData<PlaylistItemViewModel.ItemEvent>
        get() {
            return stateLiveData
        }


    override fun onCreate() {
        super.onCreate()
        // Reload the charts whenever the login state changes
        IAccountSurrogate.getLoginFlow().onEach {
            pagingHelper.refresh(true)
        }.flowOn(Dispatchers.Main).launchIn(viewModelScope)
    }

    /**
     * When realData is null, the list is null but the status code is kept, and request then
     * reports the load as failed.
     */
    private fun buildPageData(rawData: IBusinessResponse<IBusinessMusicChartsData>): PageDataResponse<ListItem> {
        val statusCode = rawData.statusCode

        val list = rawData.realData?.run {
            countryOptions.clear()
            countryOptions.addAll(optionList)
            ArrayList<ListItem>().apply {
                // The picker always comes first; its current value is the first option flagged as
                // selected, or null if no option is flagged.
                add(
                    CountryOptionItem(
                        optionList.firstOrNull { it.isSelected },
                        optionList,
                        this@MusicChartsViewModel::switchCountry
                    )
                )
                shelfList.forEach {
                    // A list style maps to a grid group and a row style maps to a linear group
                    // that also gets this view model. Any other style yields null and the shelf is
                    // skipped.
                    when (it.style) {
                        "list" -> MusicShelfGridGroup(
                            it,
                            lanvoTix.cloneAll(),
                            seeAllHandler
                        )
                        "row" -> MusicShelfLinearGroup(
                            it,
                            lanvoTix.cloneAll(),
                            this@MusicChartsViewModel,
                            seeAllHandler
                        )
                        else -> null
                    }?.let(this::add)
                }
            }
        }
        return PageDataResponse(statusCode, list)
    }


    private fun openShelfPlaylist(shelfData: IBusinessMusicShelfData) {
        viewModelScope.launch {
            // Unparsable params or JSON that is not an object give null, so nothing opens; a
            // lookup happens only when a browseId value is found.
            runCatching { JsonParser().parse(shelfData.moreButtonParams) }.getOrNull()
                ?.takeIf { it.isJsonObject }
                ?.asJsonObject?.getString("browseId")?.let { id ->
                    var url = withContext(Dispatchers.IO) {
                        // The URL lookup runs on the IO dispatcher, and openPlaylistDetail then
                        // runs back on the coroutine's own dispatcher.
                        IYtbDataService.support.getPlaylistUrlById(id)
                    }
                    IPlaylistComponent.openPlaylistDetail(
                        lanvoTix,
                        url,
                        shelfData.title
                    )
                }
        }
    }

    suspend fun request(isFirst: Boolean): PageDataResponse<ListItem> {
        val timer = PageTimer(lanvoTix, "first", if (isFirst) {
            "loading"
        } else {
            "refresh"
        })
        timer.reportStart()
        val raw = IYtbDataService.musicCharts.requestMusicCharts(selectedCountry?.params ?: "")
        val response = buildPageData(raw)
        val size = response.data?.size
        // An empty or null list counts as a failed load: 0 items calls reportFail, while 12 items
        // calls reportShow(12).
        if (size == null || size == 0) {
            timer.reportFail()
        } else {
            timer.reportShow(size)
        }
        return response
    }

    private fun switchCountry(iBusinessQuadeVexOption: IBusinessQuadeVexOption) {
        LanvoTixReporter.reportMusic(
            lanvoTix,
            "type" to "switch_country",
            "key" to iBusinessQuadeVexOption.title.toString()
        )
        // The selection is stored before the refresh so that the refreshed request sends the new
        // country's params.
        selectedCountry = iBusinessQuadeVexOption
        pagingHelper.refresh(true)
    }
}
