/*
 * Backs a playlist or play-queue panel on a video detail page. setPlaylist stores the source and
 * queue, builds the row list into itemsState, and the collector in init mirrors each list into
 * itemsData and asks the view to scroll to the selected row. User actions log through
 * QueueTracker, read the global player from PlayerHolder and talk back to the view by putting
 * one-shot Event objects, wrapped in EventWrapper, into events. The liked flag starts from the
 * source and then follows like broadcasts from the playlist repository whose URL matches the
 * current playlist.
 */
package com.welsabex.ixvonex.videodetail.playlist

import android.view.View
import androidx.lifecycle.LiveData
import app.analytics.QueueTracker
import click.PlaylistItemList
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.extractor.host.host_interface.DResult
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.PlaylistIdContent
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.playlist_interface.data.IPlaylistRepository
import app.common.NavigationHelper
import event.EventWrapper
import free.tube.premium.cydetro.tuber.ptoapp.App
import app.playqueue.items.StreamItemSource
import lifecycle.ObservableField
import lifecycle.ViewModelScope
import androidx.lifecycle.asLiveData
import media.retry.PlayerHolder
import playlist.video.VideoDetailPlaylistInfo
import playlist.video.PlaylistVideoWrapper
import playlist3.PlaylistSource
import app.playqueue.PlayQueue
import app.playqueue.PlaylistPlayQueue
import app.playqueue.SinglePlayQueue
import app.playqueue.StreamItem
import app.playqueue.StreamPlayQueue
import ad.scene.Scene
import media.source.VideoSource
import video.list.PlayQueueVideoItem
import video.list.PlayQueueVideoItem.VideoItemListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Passed as the VideoItemListener to buildItems, so rows report clicks and long clicks back here.
 */
class VideoDetailPlaylistViewModel : PageViewModel(), VideoItemListener {
    private val repository = IPlaylistRepository.getService()
    /**
     * Holds the latest createQueuePlaylist coroutine, so a new request cancels the one still
     * running.
     */
    private var queueJob: Job? = null
    /**
     * Ids sent by the pending createQueuePlaylist request; null when none is pending, reset after
     * the request finishes so the same list can be sent again.
     */
    private var lastVideoIds: List<String>? = null

    /**
     * One-shot commands for the view, always delivered through events inside an EventWrapper.
     */
    sealed class Event {
        object LoginRequired : Event()
        class ScrollToPosition(val position: Int) : Event()
        /**
         * position is -1 when the click came from the queue or when no row changed to selected.
         */
        class ItemSelected(val item: StreamItem, val position: Int, val queue: PlayQueue?) : Event()
        /**
         * The view runs confirm only after the user agrees.
         */
        class ConfirmAction(val confirm: () -> Unit) : Event()
        /**
         * onConfirm is null when the stream is the one now playing, so no remove action is
         * offered.
         */
        class ShowStreamMenu(
            val queue: PlayQueue?,
            val item: StreamItem,
            val onConfirm: (() -> Unit)?
        ) : Event()

        class ShowQueueSource(val source: VideoSource) : Event()
        class ShowPlaylistInfo(val playlistInfo: VideoDetailPlaylistInfo) : Event()
        class ShowVideo(val item: PlaylistVideoWrapper) : Event()
    }

    /**
     * Null until the first setPlaylist; feeds the four flag flows, the like checks and the repeat
     * and shuffle guards.
     */
    private val playlistState = MutableStateFlow<StreamItemSource?>(null)
    /**
     * Read by toggleLike to choose between liking and removing the like.
     */
    private val playlistLiked = ObservableField<Boolean>()
    fun isLiked(): LiveData<Boolean> = playlistLiked
    /**
     * Each flag flow maps every source value to a Boolean, giving false while the source is null.
     */
    val flagFlowA: LiveData<Boolean> = FlagFlowA(playlistState).asLiveData()

    val flagFlowB: LiveData<Boolean> = FlagFlowB(playlistState).asLiveData()

    val flagFlowC: LiveData<Boolean> = FlagFlowC(playlistState).asLiveData()

    val flagFlowD: LiveData<Boolean> = FlagFlowD(playlistState).asLiveData()

    val currentPosition = ObservableField<Int>()
    /**
     * Written from the queue in setPlaylist and by setShuffled, which uses it to skip unchanged
     * values.
     */
    val shuffled = ObservableField<Boolean>()
    val repeatMode = ObservableField<Int>()

    /**
     * Replaced only by setPlaylist and setShuffled; selection changes in onItemClick edit rows in
     * place instead.
     */
    private val itemsState = MutableStateFlow<List<PlayQueueVideoItem>>(emptyList())
    val items: StateFlow<List<PlayQueueVideoItem>> = itemsState

    /**
     * Created once from the first list, then updated in place so observers keep the same
     * PlaylistItemList instance.
     */
    val itemsData = ObservableField<PlaylistItemList>()

    val events = ObservableField<EventWrapper<Event>>()

    /**
     * The queue given to setPlaylist, compared by identity with the player's queue in the repeat
     * and shuffle guards.
     */
    private var playQueue: PlayQueue? = null

    init {
        // Broadcasts that are not LikedPlaylistSource, or whose URL differs from the current
        // PlaylistStreamSource info URL, are ignored.
        repository.playlistBroadcast
            .onEach { source ->
                if (source is PlaylistSource.LikedPlaylistSource &&
                    (playlistState.value as? StreamItemSource.PlaylistStreamSource)?.info?.run {
                        source.playlistUrl == url
                    } == true
                ) {
                    playlistLiked.value = source.liked
                }
            }
            .flowOn(Dispatchers.Main)
            .launchIn(ViewModelScope.of(this))

        items.onEach { list ->
            val data = itemsData.value
            if (data == null) {
                itemsData.value = PlaylistItemList(list)
            } else {
                data.update(list)
            }

            // -1 when no row is selected; the scroll event is still sent with that value.
            val position = list.indexOfFirst { it.selected }

            events.value = EventWrapper(Event.ScrollToPosition(position))
        }.flowOn(Dispatchers.Main).launchIn(ViewModelScope.of(this))
    }

    fun setPlaylist(playlist: StreamItemSource, playQueue: PlayQueue) {
        // Same source (by equals) and same queue: shuffle and liked state are kept, and only a
        // DefaultStreamSource rebuilds its rows.
        if (playlistState.value == playlist && this.playQueue == playQueue) {
            this.playQueue = playQueue
            if (playlist is StreamItemSource.DefaultStreamSource) {
                itemsState.value = playlist.buildItems(playQueue, this)
            }
            return
        }

        playlistState.value = playlist
        this.playQueue = playQueue

        shuffled.value = playQueue.isShuffled()

        // Initial liked state comes from the source; later changes arrive through the broadcast
        // collected in init.
        playlistLiked.value = playlist.isEnabled()

        itemsState.value = playlist.buildItems(playQueue, this)
    }

    /**
     * Identity check: only the very object the player is on counts, not an equal copy.
     */
    private fun isCurrentStreamPlaying(stream: StreamItem): Boolean {
        return PlayerHolder.getPlayer()?.playQueue?.item === stream
    }

    /**
     *
     * true for [StreamPlayQueue]
     * false for other
     * null for no playing queue
     */
    private fun getPlayingQueueState(): Boolean? {
        // Null when there is no player or it has no queue.
        return PlayerHolder.getPlayer()?.playQueue?.let { isPlaylistQueue(it) }
    }

    fun isPlaylistQueue(queue: PlayQueue): Boolean {
        return queue is StreamPlayQueue
    }

    /**
     * Nothing happens unless the player's queue is a StreamPlayQueue; then the view is asked to
     * confirm, and on confirm the queue is swapped for a SinglePlayQueue built from it.
     */
    fun playAll() {
        QueueTracker.trackQueueShowClear(
            getPlayingQueueState(),
            Scene.VideoDetailPlaylist.createTransmit()
        )
        PlayerHolder.getPlayer()?.let { player ->
            player.playQueue?.let { queue ->
                if (queue is StreamPlayQueue) {
                    events.value = EventWrapper(
                        Event.ConfirmAction(
                            confirm = {
                                QueueTracker.trackQueueClear(
                                    getPlayingQueueState(),
                                    Scene.VideoDetailPlaylist.createTransmit()
                                )
                                openQueueInAppPlayer()
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Blocks a second like request while one is running; set only after the login and source
     * checks so those early returns leave it false.
     */
    private var likeInProgress: Boolean = false

    fun toggleLike() {
        QueueTracker.trackQueueLike(
            getPlayingQueueState(),
            Scene.VideoDetailPlaylist.createTransmit()
        )
        if (!IAccountComponent.isLogin()) {
            events.value = EventWrapper(
                Event.LoginRequired
            )
            return
        }

        // Only a PlaylistStreamSource can be liked; other sources return silently.
        val state = playlistState.value as? StreamItemSource.PlaylistStreamSource ?: return

        val playlistInfo = state.info

        if (likeInProgress) {
            return
        }
        likeInProgress = true

        // Unknown state counts as not liked. Example: liked true sends removeLikeParams with
        // isLike true; liked false or null sends likeParams with false.
        val isLike = playlistLiked.value ?: false

        // playlistLiked is not changed here; it changes only through setPlaylist or the broadcast
        // collected in init.
        ViewModelScope.of(this).launch {
            repository.likePlaylist(
                playlistInfo.url,
                if (isLike) playlistInfo.removeLikeParams else playlistInfo.likeParams,
                isLike
            )
            likeInProgress = false
        }
    }

    /**
     * Cycles the player's repeat mode. When the player holds another queue, a PlaylistStreamSource
     * requires a PlaylistPlayQueue with the same playlist id, while a DefaultStreamSource or null
     * source goes ahead anyway.
     */
    fun pausePlaybackIfPlaylist() {
        QueueTracker.trackQueueRepeat(
            getPlayingQueueState(),
            Scene.VideoDetailPlaylist.createTransmit()
        )
        PlayerHolder.getPlayer()?.run {
            if (playQueue !== this@VideoDetailPlaylistViewModel.playQueue) {
                val state = playlistState.value
                if (state is StreamItemSource.PlaylistStreamSource) {
                    // This return leaves the whole method, so nothing is cycled.
                    val playlistQueue = (playQueue as? PlaylistPlayQueue) ?: return
                    if (playlistQueue.playlistId != state.info.id) return
                } else if (state is StreamItemSource.DefaultStreamSource) {
                    // continue
                }
            }

            cycleRepeatMode()
        }
    }

    /**
     * Needs a logged-in user and a non-empty StreamPlayQueue on the player; hidden streams are
     * left out of the ids sent.
     */
    fun createQueuePlaylist() {
        QueueTracker.trackQueueSave(
            getPlayingQueueState(),
            Scene.VideoDetailPlaylist.createTransmit()
        )
        if (!IAccountComponent.isLogin()) {
            events.value = EventWrapper(
                Event.LoginRequired
            )
            return
        }
        PlayerHolder.getPlayer()?.run {
            val queue = this.playQueue ?: return
            val streamPlayQueue = queue as? StreamPlayQueue ?: return
            if (streamPlayQueue.isEmpty()) {
                return
            }
            val videoIds = streamPlayQueue.streams
                .filter { !it.isHidden }
                .map { it.getId() }

            // Repeating the request already pending for the same ids does nothing.
            if (videoIds == lastVideoIds) {
                return
            }
            lastVideoIds = videoIds

            queueJob?.cancel()
            queueJob = ViewModelScope.of(this@VideoDetailPlaylistViewModel).launch {
                // Example: ids ["a"] show VideoSource.ofVideoId("a") without a repository call;
                // ["a", "b"] go to createQueuePlaylist and show the returned playlist id. A list
                // empty after filtering also takes the repository path.
                if (videoIds.size == 1) {
                    events.value = EventWrapper(
                        Event.ShowQueueSource(
                            VideoSource.ofVideoId(
                                videoIds.first()
                            )
                        )
                    )
                    lastVideoIds = null
                } else {
                    val result = repository.createQueuePlaylist(videoIds)

                    // A non-success result sends no event.
                    if (result is DResult.Success<PlaylistIdContent>) {
                        events.value = EventWrapper(
                            Event.ShowQueueSource(
                                VideoSource.ofPlaylistId(
                                    result.value.getPlaylistId()
                                )
                            )
                        )
                    }
                    lastVideoIds = null
                }
            }
        }
    }

    /**
     * Only a PlaylistStreamSource has info to show; other sources send nothing.
     */
    fun showPlaylistInfo() {
        QueueTracker.trackQueueShare(
            getPlayingQueueState(),
            Scene.VideoDetailPlaylist.createTransmit()
        )
        (playlistState.value as? StreamItemSource.PlaylistStreamSource)?.let {
            events.value = EventWrapper(Event.ShowPlaylistInfo(it.info))
        }
    }

    /**
     * Toggles the player's shuffle behind the same queue guard as pausePlaybackIfPlaylist.
     */
    fun stopPlaybackIfPlaylist() {
        QueueTracker.trackQueueShuffle(
            getPlayingQueueState(),
            Scene.VideoDetailPlaylist.createTransmit()
        )
        PlayerHolder.getPlayer()?.let {
            if (it.playQueue !== playQueue) {
                val state = playlistState.value
                if (state is StreamItemSource.PlaylistStreamSource) {
                    val playlistQueue = (it.playQueue as? PlaylistPlayQueue) ?: return
                    if (playlistQueue.playlistId != state.info.id) return
                } else if (state is StreamItemSource.DefaultStreamSource) {
                    // continue
                }
            }
            it.toggleShuffle()
        }
    }

    /**
     * Acts only when the stream is in the player's queue. Example: size 5, index 3 gives 2, so the
     * stream is removed; index 4 gives 1, so the queue is replaced through openQueueInAppPlayer.
     */
    private fun removeStream(stream: StreamItem) {
        PlayerHolder.getPlayer()?.playQueue?.let {
            var position = it.indexOf(stream)
            if (position >= 0) {
                if (it.size() - it.getIndex() > 1) {
                    it.remove(position)
                } else {
                    openQueueInAppPlayer()
                }
            }
        }
    }

    /**
     * Rebuilds rows only when the value changes and both a queue and a source are set.
     */
    fun setShuffled(shuffled: Boolean) {
        if (this.shuffled.value == shuffled) return
        this.shuffled.value = shuffled
        playQueue?.let { queue ->
            playlistState.value?.let { state ->
                itemsState.value = state.buildItems(queue, this)
            }
        }
    }

    /**
     * Clicks from the queue skip tracking and selection and send position -1.
     */
    override fun onItemClick(view: View, item: StreamItem, fromQueue: Boolean) {
        val queue = playQueue
        if (fromQueue) {
            events.value = EventWrapper(Event.ItemSelected(item, -1, queue))
            return
        }
        QueueTracker.trackQueueSwitch(
            getPlayingQueueState(),
            Scene.VideoDetailPlaylist.createTransmit()
        )
        var position = -1
        // Rows are changed in place with notifyChanged, so itemsState keeps the same list and the
        // init collector does not run again. Position stays -1 if the matching row was already
        // selected.
        items.value.forEachIndexed { index: Int, videoItem: PlayQueueVideoItem ->
            val match = videoItem.isItem(item)
            if (match && !videoItem.selected) {
                videoItem.selected = true
                videoItem.notifyChanged()
                position = index
            } else if (!match && videoItem.selected) {
                videoItem.selected = false
                videoItem.notifyChanged()
            }
        }
        events.value = EventWrapper(Event.ItemSelected(item, position, queue))
    }

    /**
     * A playlist source opens the video whose original URL matches the item, sending nothing when
     * none matches; a default source opens the stream menu.
     */
    override fun onItemLongClick(view: View, item: StreamItem) {
        playlistState.value?.let { playlist ->
            if (playlist is StreamItemSource.PlaylistStreamSource) {
                val info = playlist.info
                info.videoList.firstOrNull {
                    item.matchesUrl(it.originalUrl)
                }?.let {
                    events.value = EventWrapper(Event.ShowVideo(it))
                }
            } else if (playlist is StreamItemSource.DefaultStreamSource) {
                val player = PlayerHolder.getPlayer()
                val queue = player?.playQueue
                if (isCurrentStreamPlaying(item)) {
                    events.value = EventWrapper(Event.ShowStreamMenu(queue, item, null))
                } else {
                    events.value = EventWrapper(
                        Event.ShowStreamMenu(
                            queue,
                            item
                        ) {
                            QueueTracker.trackQueueRemove(
                                getPlayingQueueState(),
                                Scene.VideoDetailPlaylist.createTransmit()
                            )
                            // Checked again at confirm time, since playback may have moved to this
                            // stream after the menu opened.
                            if (!isCurrentStreamPlaying(item)) {
                                removeStream(item)
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Builds a SinglePlayQueue from the player's current queue and hands it to NavigationHelper
     * with the application instance; nothing happens without a player or queue.
     */
    private fun openQueueInAppPlayer() {
        PlayerHolder.getPlayer()?.run {
            val queue = this.playQueue
            if (queue != null) {
                NavigationHelper.replaceQueueAndPlay(
                    App.getInstance(),
                    SinglePlayQueue.from(queue)
                )
            }
        }
    }

    /**
     * Cold flow: each collect subscribes to the source again and emits isLiveInfo for every value,
     * false for null.
     */
    class FlagFlowA(private val flow: Flow<StreamItemSource?>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(object : FlowCollector<StreamItemSource?> {
                override suspend fun emit(playlist: StreamItemSource?) {
                    collector.emit(playlist?.isLiveInfo() ?: false)
                }
            })
        }
    }

    /**
     * Emits isCollapsible for every source value, false for null.
     */
    class FlagFlowB(private val flow: Flow<StreamItemSource?>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(object : FlowCollector<StreamItemSource?> {
                override suspend fun emit(playlist: StreamItemSource?) {
                    collector.emit(playlist?.isCollapsible() ?: false)
                }
            })
        }
    }

    /**
     * Emits isPlaylistBacked for every source value, false for null.
     */
    class FlagFlowC(private val flow: Flow<StreamItemSource?>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(object : FlowCollector<StreamItemSource?> {
                override suspend fun emit(playlist: StreamItemSource?) {
                    collector.emit(playlist?.isPlaylistBacked() ?: false)
                }
            })
        }
    }

    /**
     * Emits isSingleStream for every source value, false for null.
     */
    class FlagFlowD(private val flow: Flow<StreamItemSource?>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(object : FlowCollector<StreamItemSource?> {
                override suspend fun emit(playlist: StreamItemSource?) {
                    collector.emit(playlist?.isSingleStream() ?: false)
                }
            })
        }
    }
}
