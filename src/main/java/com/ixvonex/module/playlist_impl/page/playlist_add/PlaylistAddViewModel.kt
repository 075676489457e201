/*
 * Backs a page that lists playlists a video source can be added to or removed from. loadItems
 * fetches the options for source from the playlist repository and keeps their createParams;
 * requestMore returns null, so no further pages follow. A click marks the row loading and hands
 * the change to the shared PlaylistViewModel, whose results observer, bound in onCreate, sets the
 * row's new state and clears loading. Dismiss and cancel requests go out through the two
 * observable flags returned by observeDismiss and observeCancel.
 */
package com.ixvonex.module.playlist_impl.page.playlist_add

import android.view.View
import livedata.LiveDataBinder.bind
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.playlist_interface.data.IPlaylistRepository
import com.ixvonex.module.wacth_later_interface.IWatchLaterLanvoTix
import playlist.create.PlaylistCreateFragment
import kotlin.math.min
import lifecycle.ObservableField
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView as LoadMoreView
import media.source.VideoSource
import app.playlist.add.PlaylistOptionItem
import app.ui.overlay.OverlayStateSource
import app.paging.ListAdapter
import app.paging.ListItem
import app.paging.PagedViewModel
import app.playlist2.PlaylistViewModel
import app.tracking.LanvoTixTracker

class PlaylistAddViewModel : PageViewModel(), OverlayStateSource,
    PagedViewModel<PlaylistOptionItem> {
    override var adapter: ListAdapter? = null
    override val pagingHelper: LoadMoreView? = null

    /**
     * Must be assigned before loadItems, onItemClick or onFirstCreate read it, or the lateinit
     * access throws.
     */
    lateinit var source: VideoSource
    /**
     * Set only by a load that returns a value; createPlaylist checks isInitialized before using
     * it.
     */
    lateinit var createParams: String

    private val playlistRepository = IPlaylistRepository.getService()

    val dismissRequestedState: ObservableField<Boolean> = ObservableField(false)

    val cancelRequestedState: ObservableField<Boolean> = ObservableField(false)

    override fun observeDismiss() = dismissRequestedState
    override fun observeCancel() = cancelRequestedState

    override val appendedItems = ObservableField<List<ListItem>>()

    override val items = ObservableField<List<ListItem>>()

    override val loadingMore: ObservableField<Boolean> = ObservableField(false)

    override val reloading: ObservableField<Boolean> = ObservableField(false)

    override val loaded: ObservableField<Boolean> = ObservableField(false)

    override val isVisible: ObservableField<Boolean> = ObservableField(false)

    override val error: ObservableField<Boolean> = ObservableField(false)

    override val isRefreshing: ObservableField<Boolean> = ObservableField(false)

    override val isLoading: ObservableField<Boolean> = ObservableField(false)

    override val selectedIndex: ObservableField<Int> = ObservableField()

    override val pageNumber: ObservableField<Int> = ObservableField()

    override val itemCount: ObservableField<Int> = ObservableField()

    override val retryCount: ObservableField<Int> = ObservableField()

    override val nextPage: String = ""

    /**
     * Resolved on first use from getAppViewModelProvider; its results drive the row updates bound
     * in onCreate.
     */
    val playlistViewModel: PlaylistViewModel by lazy { getAppViewModelProvider().get(PlaylistViewModel::class.java) }

    /**
     * Starts at 1 and is replaced by the item count, capped at 4.5, whenever items changes.
     */
    val itemSpanState: ObservableField<Float> = ObservableField(1f)

    override suspend fun loadItems(): MutableList<PlaylistOptionItem>? {
        val dResult = playlistRepository.getPlaylistAddList(source)
        val optionItem = dResult.value

        // A null value returns null and leaves createParams as it was.
        if (optionItem != null) {
            createParams = optionItem.createParams
            return optionItem.optionItemList?.map { PlaylistOptionItem(it) }?.toMutableList()
        }
        return null
    }

    /**
     * Returning null means the list never grows past the first load.
     */
    override suspend fun requestMore(): MutableList<PlaylistOptionItem>? {
        return null
    }

    override fun onItemClick(view: View, item: PlaylistOptionItem) {
        if (item == null) return
        if (item.isLoading) return
        // A playlist already holding the video is left alone when the source is a
        // PlaylistIdSource.
        if (item.isPitchOn && source is VideoSource.PlaylistIdSource) return
        // Looks for a REMOVE action when the item is on and an ADD action when it is off; with no
        // match the click is ignored.
        val action = item.item.actions.firstOrNull {
            it.type == if (item.isPitchOn) "REMOVE" else "ADD"
        } ?: return

        adapter?.apply {
            // The row is found by id among the adapter's items, so the instance on screen is the
            // one marked loading.
            val vm = items.firstOrNull {
                it is PlaylistOptionItem && it.item.id == item.item.id
            } as? PlaylistOptionItem
                ?: return@apply
            val pos = items.indexOf(vm)
            takeIf { pos > -1 }?.also {
                vm.setLoading(true)
                notifyItemRange(pos, 1)
            }
        }

        // The third argument is the requested new state, the opposite of the current one.
        playlistViewModel.addToPlaylist(item.item.id, item.name, !item.isPitchOn, action)

        // The id "wl", in any case, is logged as watch later; both branches log "add" when the
        // item was off before the click.
        if (item.item.id.equals("wl", true)) {
            IWatchLaterLanvoTix.watchLaterLog("playlist", if (!item.isPitchOn) "add" else "remove")
        } else {
            LanvoTixTracker.trackPlaylist(if (!item.isPitchOn) "add" else "remove")
        }
    }

    override fun onCreate() {
        // For example, 3 items give a span of 3f and 7 items give 4.5f; a null or empty list keeps
        // the previous span.
        bind(monitor, items, Observer<List<ListItem>> {
            if (it.isNullOrEmpty()) return@Observer
            // Caps the span at four and a half items
            itemSpanState.post(min(it.size.toFloat(), 4.5f))
        })

        // Any load error asks the page to cancel.
        bind(monitor, error, Observer<Boolean> {
            if (it == true) {
                cancelRequestedState.post(true)
            }
        })

        // pair.first is the playlist id and pair.second its new state; ids not shown in the
        // adapter are skipped.
        bind(monitor, playlistViewModel.results, Observer<Pair<String, Boolean>> { pair ->
            adapter?.apply {
                val vm = items.firstOrNull { vm ->
                    vm is PlaylistOptionItem && vm.item.id == pair.first
                } as? PlaylistOptionItem
                    ?: return@apply

                val pos = items.indexOf(vm)
                takeIf { pos > -1 }?.also {
                    vm.setPitchOn(pair.second)
                    vm.setLoading(false)
                    notifyItemRange(pos, 1)
                }
            }
        })
    }

    fun close() {
        dismissRequestedState.post(true)
    }

    fun createPlaylist() {
        // Until a load has supplied createParams, this does nothing and the page stays open.
        if (!::createParams.isInitialized) return
        // Dismiss is posted before the create page is shown.
        dismissRequestedState.post(true)
        (PlaylistCreateFragment.newInstance(source, createParams)).dispatchShow()
    }

    override fun onFirstCreate() {
        if (source == null) cancelRequestedState.post(true) else {
            refresh()
        }
    }
}
