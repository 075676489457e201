/*
 * Backs the collected-albums page: a pager fetches liked albums from the music library and wraps
 * each one as a list delegate. First and later loads both go through loadCollectedAlbums, which
 * stores the next-page token on the pager for the following load-more call; login changes trigger
 * a refresh.
 */
package com.ixvonex.module.album_impl.page.album_collected

import ad.scene.Scene
import android.view.View
import app.paging2.PageDataResponse
import app.paging2.PagerImpl
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.text.getStringOrDefault
import click.ListItem
import collection.album.CollectedAlbumDelegate
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.IBusinessListPlaylistWrap
import com.ixvonex.module.account_interface.IAccountSurrogate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lifecycle.ObservableField
import androidx.lifecycle.viewModelScope
import ui.toolbar.ToolbarActions

class CollectedAlbumViewModel : PageViewModel() {

    val header: ToolbarActions = CollectedAlbumHeader()

    val lanvoTixTransmit: ILanvoTixTransmit = Scene.CollectedAlbum.createTransmit()

    /**
     * Built on first access; the initial load uses requestCollectedAlbums and load-more uses
     * requestMoreCollectedAlbums.
     */
    val pageData by lazy {
        PagerImpl(
            viewModelScope,
            this::requestCollectedAlbums,
            this::requestMoreCollectedAlbums
        )
    }

    override fun onCreate() {
        // The login flow is a state flow, so collecting it emits its current value at once,
        // refreshing at start and again on each later login change.
        IAccountSurrogate.getLoginFlow().onEach {
            pageData.refresh(true)
        }.flowOn(Dispatchers.Main).launchIn(viewModelScope)
    }

    suspend fun requestMoreCollectedAlbums(): PageDataResponse<ListItem> {
        return loadCollectedAlbums(pageData.url)
    }

    /**
     * isInit is ignored, so a first or refreshed load always starts from an empty token.
     */
    suspend fun requestCollectedAlbums(isInit: Boolean): PageDataResponse<ListItem> {
        return loadCollectedAlbums("")
    }

    suspend fun loadCollectedAlbums(next: String): PageDataResponse<ListItem> {
        val response = IYtbDataService.musicLibrary.requestLikedAlbums(next)
        val statusCode = response.statusCode
        val realData = response.realData
        // A missing response or missing nextPage resets the token to empty; for example, a last
        // page without nextPage leaves url as "".
        pageData.url = realData?.nextPage ?: ""
        return PageDataResponse(
            statusCode,
            realData?.playlistList?.map {
                CollectedAlbumDelegate(it, lanvoTixTransmit)
            })
    }


    class CollectedAlbumHeader : ToolbarActions {
        override val iconRes: ObservableField<Int> = ObservableField(LayoutIds.Empty.icon)
        override val badgeCount: ObservableField<Int> = ObservableField(0)
        override val title: ObservableField<String> =
            ObservableField(getStringOrDefault(StringIds.MusicSetPage.title))
        override val actionListener: ObservableField<((View) -> Unit)?> = ObservableField(null)
    }
}
