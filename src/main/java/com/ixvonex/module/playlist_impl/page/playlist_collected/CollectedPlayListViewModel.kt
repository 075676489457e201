/*
 * Builds the list of the user's library playlists for a paged screen and reloads it whenever the
 * login flow emits. The pager is created on the first read of pageData and is bound to this view
 * model's scope. It uses requestAllCollectedPlayList as its loader. onCreate subscribes to the
 * account login flow and calls refresh(true) on that pager for each emission. Toolbar state is
 * exposed only through the ToolbarActions interface, so callers cannot reach the concrete state
 * class.
 */
package com.ixvonex.module.playlist_impl.page.playlist_collected

import app.library.adapters.MixesItem
import app.library.adapters.MyPlaylistItem
import app.paging2.PageDataResponse
import app.paging2.PagerImpl
import app.proxy.MixesProxy
import app.proxy.PlaylistProxy
import ad.scene.Scene
import click.ListItem
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessMixesItem
import com.ixvonex.module.account_interface.IAccountSurrogate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lifecycle.ViewModelScope
import ui.toolbar.ToolbarActions

class CollectedPlayListViewModel : PageViewModel() {
    val lanvoTixTransmit: ILanvoTixTransmit = Scene.CollectedPlaylist.createTransmit()

    /**
     * The pager is not constructed until pageData is first read, either by the page or by the
     * login-flow handler started in onCreate.
     */
    private val pageDataLazy = lazy { PagerImpl(ViewModelScope.of(this), this::requestAllCollectedPlayList) }
    val pageData: PagerImpl<ListItem> get() = pageDataLazy.value

    private val state = CollectedPlaylistUiState()
    val uiState: ToolbarActions get() = state

    /**
     * isInit is never read, so every call requests the whole library again in one response.
     */
    suspend fun requestAllCollectedPlayList(isInit: Boolean): PageDataResponse<ListItem> {
        val response = IYtbDataService.library.requestLibrary()
        val flag = response.statusCode
        val library = response.realData
        // A null realData or playlistList yields a null list, which is passed on together with the
        // status code. A library holding a mix and a normal playlist maps to a MixesItem and a
        // MyPlaylistItem, in that order.
        val allPlayList = library?.playlistList?.map {
            if (it is BusinessMixesItem) {
                MixesItem(MixesProxy(it))
            } else {
                MyPlaylistItem(PlaylistProxy(it))
            }
        }
        return PageDataResponse(flag, allPlayList)
    }

    override fun onCreate() {
        // Reload the list whenever the login state changes.
        IAccountSurrogate.getLoginFlow()
            .onEach {
                // Any emission triggers a refresh, whatever login value it carries.
                pageData.refresh(true)
            }.flowOn(Dispatchers.Main)
            .launchIn(ViewModelScope.of(this))
    }
}
