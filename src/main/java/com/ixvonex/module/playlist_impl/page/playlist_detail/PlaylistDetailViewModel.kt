/*
 * Backs a playlist detail page. It loads the playlist through the repository, one page at a time,
 * using a pager. The first page becomes header rows plus video rows, and later pages add video
 * rows only. It also drives a toolbar with a report action, like and unlike requests gated by a
 * login check, and video removal. playlistUrl and playlistName must be assigned before the page is
 * created or loaded. deleteVideoItemUiChange must be assigned before any removal finishes.
 */
package com.ixvonex.module.playlist_impl.page.playlist_detail

import android.os.Bundle
import android.view.View
import app.analytics3.toTransmitFromBundle
import app.ext.getPlaylistIdFromUrl
import app.paging2.PageDataResponse
import app.paging2.PagerImpl
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.feedback_interface.IFeedbackManager
import playlist.model.PlaylistDetailDelegate
import playlist.model.VideoDelegate
import com.ixvonex.module.playlist_interface.data.IPlaylistRepository
import click.Group
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import lifecycle.ObservableField
import livedata.LiveDataBinder
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import login.verifyLoginFromViewModel
import playlist.ui.DescriptionItem
import playlist.ui.PlaceholderAdapter
import playlist.ui.PlaylistInfoItem
import playlist.ui.VideoCountItem
import playlist.ui.PlaylistVideoItem
import yx.Event
import res.IconResources
import ui.toolbar.ToolbarActions

class PlaylistDetailViewModel : PageViewModel() {

    val toolbarState: ToolbarActions = ToolbarState(this)

    /**
     * The click listener reads the view model's url, name and transmit when clicked, so they only
     * need to be set by the time of a click.
     */
    private class ToolbarState(private val viewModel: PlaylistDetailViewModel) : ToolbarActions {
        private val iconResState = ObservableField<Int>(IconResources.defaultToolbarIcon)
        private val indexState = ObservableField<Int>(0)
        private val titleState = ObservableField<String>()
        private val clickListenerState = ObservableField<(View) -> Unit>({ _ ->
            val playlistUrl = viewModel.playlistUrl
            IFeedbackManager.openReport(
                playlistUrl,
                playlistUrl.getPlaylistIdFromUrl(),
                viewModel.playlistName,
                IFeedbackManager.ContentType.PLAYLIST,
                viewModel.transmit
            )
        })

        override val iconRes: ObservableField<Int>
            get() = indexState

        override val title: ObservableField<String>
            get() = titleState

        override val actionListener: ObservableField<(View) -> Unit>
            get() = clickListenerState

        override val badgeCount: ObservableField<Int>
            get() = iconResState
    }

    private val playlistRepository: IPlaylistRepository = IPlaylistRepository.getService()

    /**
     * This is lateinit, so reading it in onFirstCreate, requestData or the report click before it
     * is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var playlistUrl: String

    lateinit var playlistName: String

    /**
     * Called on the main dispatcher only after a repository removal returns a non-null result.
     */
    lateinit var deleteVideoItemUiChange: ((VideoDelegate, Group) -> Unit)

    val selectedPosition = MutableLiveData(-1)

    /**
     * The bundle is read on first access of transmit. A missing bundle, or one that converts to
     * null, falls back to a transmit created with "unknown". Either way, from is overwritten to
     * "playlist".
     */
    private val transmitLazy = lazy {
        val bundle = this@PlaylistDetailViewModel.bundle.get()
        val params = bundle?.toTransmitFromBundle()
            ?: ILanvoTixTransmitManager.createTransmit("unknown")
        params.from = "playlist"
        return@lazy params
    }

    val transmit: ILanvoTixTransmit by transmitLazy

    /**
     * A title already present, such as playlistName set in onFirstCreate, wins. The server title
     * fills in only when the current one is null, empty or whitespace.
     */
    fun setTitleIfBlank(title: String?) {
        val mToolbarState = toolbarState
        if ((mToolbarState.title.get() as CharSequence?).isNullOrBlank()) mToolbarState.title.set(title)
    }

    override fun onFirstCreate() {
        toolbarState.apply {
            title.set(playlistName)
            // The icon is set to 0 when content reports are unsupported, when the id parsed from
            // the url is empty, or when it is LL or WL.
            iconRes.set(playlistUrl.getPlaylistIdFromUrl().let {
                // the liked and watch-later playlists get no report action
                if (IFeedbackManager.isSupportContentReport() && it.isNotEmpty() && it != "LL" && it != "WL") IconResources.reportIcon else 0
            })
        }

        // Every login cookie emission observed through monitor forces a full pager refresh, so the
        // list reloads under the current account.
        LiveDataBinder
            .observe(monitor, IAccountComponent.getLoginCookieLiveData()) { t ->
                    Logger.g("account").log("PlaylistDetailViewModel: getLoginCookieLiveData onEach: $t")
                    pageData.refresh(true)
            }
    }

    private fun changeLike(view: View, info: PlaylistDetailDelegate) {
        verifyLoginFromViewModel(view.context) {
            bundle { Bundle().also { it.putSerializable("data_buried_point_params", transmit) } }
            // The request runs only when login was not denied. An already liked playlist sends its
            // remove params, and one not yet liked sends its like params. Only a true result
            // counts as success; false or null shows the failure toast.
            result { denied ->
                if (!denied) this@PlaylistDetailViewModel.viewModelScope.launch(Dispatchers.Main) {
                    if (playlistRepository.likePlaylist(info.url, if (info.isLike) info.removeLikeParams else info.likeParams, info.isLike) == true) {
                        toast(if (info.isLike) Event.removeLikeSuccess else Event.likeSuccess)
                    } else {
                        toast(if (info.isLike) Event.removeLikeFailed else Event.likeFailed)
                    }
                }
            }
        }
    }

    /**
     * Rows go in a fixed order: description, info, count, then videos. For example, 3 videos give
     * 6 groups, and an empty list gives 4 groups, the last being the placeholder.
     */
    fun buildItems(playlistResponse: PlaylistDetailDelegate): List<Group> = arrayListOf<Group>().apply {
        add(DescriptionItem(playlistResponse))
        add(PlaylistInfoItem(playlistResponse, { view, info -> changeLike(view, info) }, transmit))
        add(VideoCountItem(playlistResponse))
        if (playlistResponse.videoList.isEmpty()) {
            add(PlaceholderAdapter())
        } else {
            addAll(playlistResponse.videoList.map {
                buildVideoItem(playlistResponse.id, VideoDelegate(it))
            })
        }
    }

    /**
     * Each row's delete callback routes back into deleteVideoItem with this row's group, so the UI
     * callback can remove exactly that group.
     */
    fun buildVideoItem(playlistId: String, video: VideoDelegate): Group = PlaylistVideoItem(
        playlistId,
        video,
        { id, action, item, group ->
            deleteVideoItem(id, action, item, group)
        },
        transmit
    )

    private fun deleteVideoItem(playlistId: String, action: IBusinessActionItem, item: VideoDelegate, group: Group) {
        this.viewModelScope.launch(Dispatchers.Main) {
            // LL uses liked-video removal, WL uses watch-later removal, and any other id edits the
            // playlist. A null result skips the UI callback, so the row stays.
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

    /**
     * Both entry points share requestData. Only loadMore decides whether the stored continuation
     * is sent.
     */
    suspend fun request(first: Boolean): PageDataResponse<Group> = requestData(false)

    suspend fun requestMore(): PageDataResponse<Group> = requestData(true)

    private suspend fun requestData(loadMore: Boolean): PageDataResponse<Group> {
        // A first load or refresh sends an empty continuation, and load-more sends the token saved
        // from the previous successful page.
        val response = playlistRepository.getPlaylistInfo(playlistUrl, if (loadMore) pageData.url else "")
        val statusCode = response.statusCode
        val realData = response.realData
        // On a non-200 status or missing data, the response carries no items and pageData.url
        // keeps its old token.
        if (statusCode != 200 || realData == null) return PageDataResponse(statusCode, null)
        // The next page token is saved before the items are built, for the following requestMore.
        pageData.url = realData.nextPage
        setTitleIfBlank(realData.title)
        val playlistResponse = PlaylistDetailDelegate(realData)
        // Load-more pages return video rows only, so an empty later page adds nothing and no
        // placeholder.
        return PageDataResponse(statusCode,
            if (loadMore) playlistResponse.videoList.map {
                buildVideoItem(playlistResponse.id, VideoDelegate(it))
            } else buildItems(playlistResponse)
        )
    }

    /**
     * The pager runs request for first loads and refreshes and requestMore for further pages,
     * inside viewModelScope.
     */
    val pageData: PagerImpl<Group> = PagerImpl(this.viewModelScope, ::request, ::requestMore)
}
