/*
 * Turns the related videos of a StreamInfo into RelatedEvents sent through a channel exposed as
 * events, and fetches further pages from DataProvider on demand. showInfo sets the current video
 * and page token and emits the first page; the refresher footer starts loadRelated for later
 * pages; clear resets everything. currentInfo, nextPage and loadJob are mutable state shared by
 * these paths. A playing event for a video other than the shown one cancels a running page load.
 */
package app.related

import app.ext.getVideoIdFromUrl as getVideoId
import app.history2.DataProvider
import app.info.VideoSource
import app.response.broadcastChannel as createBroadcastChannel
import caption.DisplayItem
import click.ListItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import com.ixvonex.module.app_interface.IPlayingEventManager
import app.retryitem.LoadMoreFooterItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import playback.StreamInfo
import playlist.video.StreamUtils
import playlist.video.toStreamInfoItem
import tracking2.RelatedVideoTracker

@Suppress("DEPRECATION_ERROR")
class RelatedPresenter(private val scope: CoroutineScope) {

    /**
     * ItemsEvent from showInfo has isLoadMore false and isFirstPage true, while one from
     * loadRelated has the reverse; EmptyEvent means a load had nothing to fetch or got nothing
     * back.
     */
    sealed class RelatedEvent {
        object EmptyEvent : RelatedEvent()
        object ClearEvent : RelatedEvent()
        class ItemsEvent(
            val videoId: String,
            val isLoadMore: Boolean,
            val itemList: List<RelatedDataItem>,
            val isFirstPage: Boolean
        )
            : RelatedEvent()
    }

    data class RelatedDataItem(
        val infoItem: DisplayItem,
        val videoItem: IBusinessVideo? = null
    )

    private val repository = DataProvider

    private val eventChannel = createBroadcastChannel<RelatedEvent>()

    val events = eventChannel.asFlow()

    private var currentInfo: StreamInfo? = null

    /**
     * An empty string means no further page is known, which both stops loadRelated and hides the
     * footer in applyRefresher.
     */
    private var nextPage = ""

    private var loadJob: Job? = null

    /**
     * Starts loadRelated only when no earlier load is still active, so repeated triggers never run
     * overlapping page requests.
     */
    val refresher = LoadMoreFooterItem {
        if (loadJob == null || !loadJob!!.isActive) {
            loadRelated()
        }
    }

    fun nextPageOf(info: StreamInfo): String? {
        return StreamUtils.videoDetailOf(info)?.nextPage
    }

    fun showInfo(info: StreamInfo) {
        RelatedVideoTracker.reportStart()
        currentInfo = info
        // A missing token becomes empty, so the footer is hidden for a video whose detail has no
        // next page.
        nextPage = nextPageOf(info) ?: ""
        val videoId = info.originalUrl.getVideoId()
        val itemList = info.relatedItems.map { RelatedDataItem(it) }
        eventChannel.offer(RelatedEvent.ItemsEvent(videoId, false, itemList, true))
    }

    private fun loadRelated() {
        loadJob = scope.launch(Dispatchers.Main) {
            val currentVideoUrl = currentInfo?.originalUrl ?: ""
            // With no current video or no token there is nothing to fetch, so listeners get
            // EmptyEvent instead of items.
            if (currentVideoUrl.isEmpty() || nextPage.isEmpty()) {
                eventChannel.offer(RelatedEvent.EmptyEvent)
                return@launch
            }

            RelatedVideoTracker.reportStartMore()

            var itemList: List<RelatedDataItem>? = null
            val pageResult = repository.loadRelatedVideos(nextPage)
            // On a null result nextPage stays as it was, so the next trigger asks for the same
            // page again.
            if (pageResult != null) {
                nextPage = pageResult.nextPage
                itemList = pageResult.videoList?.map {
                    RelatedDataItem(it.toStreamInfoItem(), it)
                }
            }

            // Reports -1 when no page or no list came back, otherwise the item count, for example
            // 0 for an empty list.
            RelatedVideoTracker.reportResult(itemList?.size ?: -1)

            if (itemList.isNullOrEmpty()) {
                eventChannel.offer(RelatedEvent.EmptyEvent)
            } else {
                eventChannel.offer(RelatedEvent.ItemsEvent(
                    currentVideoUrl.getVideoId(),
                    true,
                    itemList,
                    false
                ))
            }
        }
    }

    fun clear() {
        // The running load is cancelled before the state is reset, and the empty url and token
        // then make any later refresher trigger emit EmptyEvent.
        loadJob?.cancel()
        loadJob = null
        currentInfo = null
        nextPage = ""
        eventChannel.offer(RelatedEvent.ClearEvent)
    }

    init {
        // Events whose videoId matches the shown video's id are dropped by filteredBy, so only a
        // switch to another video cancels the load.
        IPlayingEventManager.flow
            .filteredBy(this)
            .onEach {
                loadJob?.cancel()
            }
            .launchIn(scope)
    }

    fun applyRefresher(list: List<ListItem>): List<ListItem> {
        val result = list.toMutableList()
        // Removing and then appending moves the footer to the end, for example [a, refresher, b]
        // with a token left becomes [a, b, refresher], and with an empty token [a, b].
        result.remove(refresher)
        if (nextPage.isNotEmpty()) {
            result.add(refresher)
        }
        return result
    }

    /**
     * Each collection wraps the collector in a FilteredCollector, which reads currentInfo as each
     * value arrives, not when the flow was built.
     */
    internal class FilteredFlow(
        private val source: Flow<VideoSource>,
        val presenter: RelatedPresenter
    ) : Flow<VideoSource> {
        override suspend fun collect(collector: FlowCollector<VideoSource>) {
            source.collect(FilteredCollector(collector, this))
        }
    }

    internal class FilteredCollector(
        private val collector: FlowCollector<VideoSource>,
        private val filter: FilteredFlow
    ) : FlowCollector<VideoSource> {
        override suspend fun emit(value: VideoSource) {
            // Only events for a video other than the one shown are passed on
            if (value.videoId == filter.presenter.currentInfo?.id) {
                return
            }
            collector.emit(value)
        }
    }
}

private fun Flow<VideoSource>.filteredBy(presenter: RelatedPresenter): Flow<VideoSource> {
    return RelatedPresenter.FilteredFlow(this, presenter)
}
