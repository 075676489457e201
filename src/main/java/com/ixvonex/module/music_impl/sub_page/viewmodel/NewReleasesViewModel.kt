/*
 * Loads the paged "new releases" album list and wraps each returned item in a
 * NewReleasesItemBinder that reports back to this view model as its listener. The pager calls
 * requestNewReleases for each load, and every call reports start, then failure or the shown count,
 * through a PageTimer on the shared transmit. onCreate must run for login changes to take effect:
 * each emission sets pendingRefresh and forces a pager refresh, and that refresh's request reads
 * and clears the flag.
 */
package com.ixvonex.module.music_impl.sub_page.viewmodel

import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.module.account_interface.IAccountSurrogate
import app.paging2.PageDataResponse
import app.paging2.PagerImpl
import click.ListItem
import lifecycle.ObservableField
import androidx.lifecycle.viewModelScope
import music.charts.ui.NewReleasesItemBinder
import playlist.options.PlaylistItemViewModel
import playlist.options.PlaylistItemViewModel.ItemEvent
import tracking.PageTimer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NewReleasesViewModel : PageViewModel(), PlaylistItemViewModel {

    val lanvoTixTransmit: ILanvoTixTransmit =
        ILanvoTixTransmitManager.createTransmit("music_new")

    val pageData = PagerImpl(viewModelScope, this::requestNewReleases)

    override val events: ObservableField<ItemEvent> = ObservableField()

    // Set by a login change; consumed by the next request.
    private var pendingRefresh = false

    /**
     * Returns the current flag and resets it in the same step, so only the first request after a
     * login change sees true.
     */
    private fun consumePendingRefresh(): Boolean {
        return pendingRefresh.also {
            pendingRefresh = false
        }
    }

    suspend fun requestNewReleases(isFirst: Boolean): PageDataResponse<ListItem> {
        val page = PageTimer(
            transmit = lanvoTixTransmit,
            page = "first",
            scene = if (isFirst) "loading" else "refresh"
        )
        page.reportStart()
        val response =
            IYtbDataService.musicAlbums.requestMusicAlbums(!consumePendingRefresh())
        val code = response.statusCode
        val data = response.realData?.itemList?.map {
            NewReleasesItemBinder(playlistItem = it, lanvoTixTransmit = lanvoTixTransmit, listener = this)
        }
        // A null list and an empty list both count as failure, but the status code and data are
        // still handed to the pager.
        if (data.isNullOrEmpty()) {
            page.reportFail()
        } else {
            page.reportShow(data.size)
        }
        return PageDataResponse(code, data)
    }

    override fun onCreate() {
        IAccountSurrogate.getLoginFlow()
            .onEach {
                pendingRefresh = true
                // The flag is set before refresh so that the request triggered here is the one
                // that consumes it.
                pageData.refresh(true)
            }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }
}
