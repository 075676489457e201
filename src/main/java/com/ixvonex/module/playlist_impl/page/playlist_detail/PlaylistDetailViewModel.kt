package com.ixvonex.module.playlist_impl.page.playlist_detail

import android.os.Bundle
import android.view.View
import app.analytics3.toTransmitFromBundle
import app.ext.getPlaylistId
import app.paging2.PageDataResponse
import app.paging2.PagerImpl
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.feedback_interface.IFeedbackManager
import com.ixvonex.module.playlist_impl.data.entity.PlaylistDetailEntity
import com.ixvonex.module.playlist_impl.data.entity.PlaylistVideo
import com.ixvonex.module.playlist_interface.data.IPlaylistRepository
import com.xwray.groupie.Group
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData as w_2
import androidx.lifecycle.Observer as x_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import login.verifyLoginFromViewModel
import playlist.ui.DescriptionItem
import playlist.ui.PlaceholderAdapter
import playlist.ui.PlaylistInfoItem
import playlist.ui.PlaylistVideoCountItem
import playlist.ui.PlaylistVideoItem
import resources.Event
import resources.IconResources
import ui.toolbar.ToolbarActions

class PlaylistDetailViewModel : PageViewModel() {

    override val toolbarState: ToolbarActions = ToolbarState(this)

    private class ToolbarState(private val viewModel: PlaylistDetailViewModel) : ToolbarActions {
        private val iconResState = w_2(IconResources.defaultToolbarIcon)
        private val indexState = w_2(0)
        private val titleState = w_2<String>()
        private val clickListenerState = w_2<(View) -> Unit>({ _ ->
            val playlistUrl = viewModel.playlistUrl
            IFeedbackManager.openReport(
                playlistUrl,
                playlistUrl.getPlaylistId(),
                viewModel.playlistName,
                IFeedbackManager.ContentType.PLAYLIST,
                viewModel.transmit
            )
        })

        override fun getIconRes(): w_2<Int> {
            return indexState
        }

        override fun getTitle(): w_2<String> {
            return titleState
        }

        override fun getActionListener(): w_2<(View) -> Unit> {
            return clickListenerState
        }

        override fun getBadgeCount(): w_2<Int> {
            return iconResState
        }
    }

    private val playlistRepository: IPlaylistRepository = IPlaylistRepository.getInstance()

    lateinit var playlistUrl: String

    lateinit var playlistName: String

    lateinit var deleteVideoItemUiChange: ((PlaylistVideo, Group) -> Unit)

    val selectedPosition = w_2(-1)

    /**
     * The bundle is read on first use. Without a bundle, an "unknown" transmit is created, and
     * "from" is always set to "playlist".
     */
    private val transmitLazy = lazy {
        val bundle = this@PlaylistDetailViewModel.bundle.f() as Bundle?
        val params = bundle?.toTransmitFromBundle()
            ?: ILanvoTixTransmitManager.createTransmit("unknown")
        params.from = "playlist"
        return@lazy params
    }

    val transmit: ILanvoTixTransmit by transmitLazy

    fun setTitleIfBlank(title: String?) {
        val mToolbarState = toolbarState
        // The response title fills in only a null or blank title, so the playlistName set in
        // onFirstCreate is kept.
        if ((mToolbarState.getTitle().f() as CharSequence?).isNullOrBlank()) mToolbarState.getTitle().p(title)
    }

    /**
     * playlistUrl and playlistName must be set before this runs, or the lateinit access throws.
     */
    override fun onFirstCreate() {
        toolbarState.apply {
            getTitle().p(playlistName)
            getIconRes().m(playlistUrl.getPlaylistId().let {
                // the liked and watch-later playlists get no report action
                if (IFeedbackManager.isSupportContentReport() && it.isNotEmpty() && it != "LL" && it != "WL") IconResources.reportIcon else 0
            })
        }

        monitor
            .observe(IAccountComponent.getLoginCookieLiveData(), object : x_2<String?> {
                // Every emitted cookie value, null included, reloads the list.
                override fun d(t: String?) {
                    ze0.a_2.g("account").a("PlaylistDetailViewModel: getLoginCookieLiveData onEach: $t")
                    pageData.refresh(true)
                }
            })
    }

    private fun changeLike(view: View, info: PlaylistDetailEntity) {
        verifyLoginFromViewModel(view.context) {
            bundleProvider = { Bundle().also { it.putSerializable("data_buried_point_params", transmit) } }
            // When login is denied, nothing is sent and no toast is shown.
            onResult = { denied ->
                if (!denied) this@PlaylistDetailViewModel.viewModelScope.launch(Dispatchers.Main) {
                    // The comparison with true makes a null result count as a failure. The isLike
                    // flag picks both the params sent and the toast shown.
                    if (playlistRepository.likePlaylist(info.url, if (info.isLike) info.removeLikeParams else info.likeParams, info.isLike) == true) {
                        toastWithDefaults(if (info.isLike) Event.removeLikeSuccess else Event.likeSuccess)
                    } else {
                        toastWithDefaults(if (info.isLike) Event.removeLikeFailed else Event.likeFailed)
                    }
                }
            }
        }
    }

    fun buildItems(playlistResponse: PlaylistDetailEntity): List<Group> = arrayListOf<Group>().apply {
        add(DescriptionItem(playlistResponse))
        add(PlaylistInfoItem(playlistResponse, { view, info -> changeLike(view, info) }, transmit))
        add(PlaylistVideoCountItem(playlistResponse))
        // An empty playlist shows a placeholder instead of zero video rows.
        if (playlistResponse.videoList.isEmpty()) {
            add(PlaceholderAdapter())
        } else {
            addAll(playlistResponse.videoList.map {
                buildVideoItem(playlistResponse.id, PlaylistVideo(it))
            })
        }
    }

    fun buildVideoItem(playlistId: String, video: PlaylistVideo): Group = PlaylistVideoItem(
        playlistId,
        video,
        { id, action, item, group ->
            deleteVideoItem(id, action, item, group)
        },
        transmit
    )

    private fun deleteVideoItem(playlistId: String, action: IBusinessActionItem, item: PlaylistVideo, group: Group) {
        this.viewModelScope.launch(Dispatchers.Main) {
            // The liked ("LL") and watch-later ("WL") lists each have their own removal call, and
            // every other playlist goes through editPlaylist. The row is removed from the UI only
            // when the call returns non-null.
            when (playlistId) {
                "LL" -> playlistRepository.removeLikeVideoFromList(action.params)?.also {
                    deleteVideoItemUiChange.invoke(item, group)
                }
                "WL" -> playlistRepository.removeWatchLaterVideoFromList(action.params)?.also {
                    deleteVideoItemUiChange.invoke(item, group)
                }
                else -> playlistRepository.editPlaylist(action.params)?.also {
                    deleteVideoItemUiChange.invoke(item, group)
                }
            }
        }
    }

    suspend fun request(first: Boolean): PageDataResponse<Group> = requestData(false)

    suspend fun requestMore(): PageDataResponse<Group> = requestData(true)

    private suspend fun requestData(loadMore: Boolean): PageDataResponse<Group> {
        // The first page passes an empty page token and a load-more passes the token saved from
        // the previous response, so both loads must go through this method.
        val response = playlistRepository.getPlaylistInfo(playlistUrl, if (loadMore) pageData.url else "")
        val statusCode = response.statusCode
        val realData = response.realData
        // A non-200 status or missing data returns a null list and leaves the saved page token
        // unchanged, so the next load-more asks for the same page again.
        if (statusCode != 200 || realData == null) return PageDataResponse(statusCode, null)
        // The token is saved before the items are built, so the next load-more continues from this
        // response.
        pageData.url = realData.nextPage
        setTitleIfBlank(realData.title)
        val playlistResponse = PlaylistDetailEntity(realData)
        // A load-more appends only video rows. A first load also rebuilds the description, info
        // and count headers.
        return PageDataResponse(statusCode,
            if (loadMore) playlistResponse.videoList.map {
                buildVideoItem(playlistResponse.id, PlaylistVideo(it))
            } else buildItems(playlistResponse)
        )
    }

    val pageData: PagerImpl<Group> = PagerImpl(this.viewModelScope, ::request, ::requestMore)
}
