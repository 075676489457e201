/*
 * Builds the library page's entrance list for a pager: onCreate starts the first refresh, and
 * request fetches the remote library only for a user logged in at construction, then collects each
 * asset component's entry. It also mirrors the video detail bottom sheet state into loadingState.
 */
package com.ixvonex.module.user_assets_impl.page.user_assets

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.paging2.PageDataResponse
import app.paging2.PagerImpl
import app.text.getStringOrDefault
import click.ListItem
import com.welvera.module.video_detail_interface.IVideoDetailBottomSheet
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.album_interface.IAlbumComponent
import com.ixvonex.module.download_interface.IDownloadComponent
import com.ixvonex.module.history_interface.IHistoryComponent
import com.ixvonex.module.like_interface.ILikeComponent
import com.ixvonex.module.playlist_interface.IPlaylistComponent
import com.ixvonex.module.risk_interface.IShieldSearch
import com.ixvonex.module.search_interface.ISearchEntranceClassProvider
import com.ixvonex.module.subscription_interface.ISubscriptionComponent
import com.ixvonex.module.wacth_later_interface.IWatchLaterComponent
import config.GeneralSettings
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import res.SpanConfig
import ad.scene.Scene
import ui.delegate.LayoutDelegate
import ui.home.toolbar.HomeToolbarStyleController

class UserAssetsViewModel : PageViewModel() {

    val toolbarDelegate: HomeToolbarStyleController = ToolbarDelegate()
    val itemSpanCount = SpanConfig.spanCount
    val itemSpanCountSmall = SpanConfig.spanCountSmall

    /**
     * Takes request as a function reference; onCreate starts the first load.
     */
    val pageData = PagerImpl(viewModelScope, ::request, null)

    /**
     * Read once at construction; a later login does not change what request fetches until a new
     * model is built.
     */
    val isLogin = IAccountComponent.isLogin()
    val tabChanged = GeneralSettings.valueO.value != GeneralSettings.valueO.defaultValue

    val loadingState = MutableLiveData(false)
    val refreshEvent = MutableLiveData<Unit>()

    override fun onCreate() {
        pageData.refresh(true)
        // Every bottom sheet value except 5 sets loadingState to true; collection runs in
        // viewModelScope, which is cancelled when the model is cleared.
        IVideoDetailBottomSheet.bottomSheetFlow.onEach {
            loadingState.setValue(it != 5)
        }.flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }

    fun onLoginClick(view: View) {
        IAccountComponent.goToAccount(
            view.context,
            ILanvoTixTransmitManager.createBundle(Scene.Library.sceneName)
        )
    }

    suspend fun request(
        first: Boolean
    ): PageDataResponse<ListItem> {
        // A signed-out user skips the network call, leaving data null.
        val library = if (isLogin) {
            IYtbDataService.library.requestLibrary()
        } else null

        val data = library?.realData

        val list = mutableListOf<ListItem>()
        list.add(IHistoryComponent.getOutsideHistoryPage(data?.historyList))
        // postValue is used since request is a suspend function that may run off the main thread.
        refreshEvent.postValue(Unit)
        // Nullable entrances are skipped, so the list length varies.
        IDownloadComponent.getDownloadGroup()?.let { list.add(it) }
        ISubscriptionComponent.getSubscriptionEntranceGroup()?.let { list.add(it) }
        list.add(IHistoryComponent.getInsideHistoryEntranceClass())
        list.add(IWatchLaterComponent.getWatchLaterEntrancePage(data?.watchLaterTotalCount.orEmpty()))
        list.add(ILikeComponent.getEntrancePage(data?.likeTotalCount.orEmpty()))
        IPlaylistComponent.userAssetEntrance?.let { list.add(it) }
        IAlbumComponent.getUserAssetAlbumEntrance()?.let { list.add(it) }

        // With no data, a LayoutDelegate ends the list; e.g. signed out with no download,
        // subscription, playlist or album entries gives five items: outside history, inside
        // history, watch later, like and the layout delegate.
        if (data == null) {
            list.add(LayoutDelegate())
        }
        // first is not read, and the status is always 200 with the whole list, whatever the fetch
        // returned.
        return PageDataResponse(200, list)
    }

    /**
     * Same behaviour as the signed-out page's delegate: search taps use a cloneAll() of the
     * Library scene transmit.
     */
    class ToolbarDelegate : HomeToolbarStyleController {

        val transmit: ILanvoTixTransmit =
            ILanvoTixTransmitManager.createTransmit(Scene.Library.sceneName)

        override fun onToolbarClick(view: View, fragmentManager: FragmentManager) {
            ISearchEntranceClassProvider.gotoSearch(
                transmit = transmit.cloneAll()
            )
        }

        private val shieldSearch: LiveData<Boolean> = IShieldSearch.getShieldSearch().asLiveData(
            context = Dispatchers.Main
        )

        override fun getShieldSearch() = shieldSearch
    }
}
