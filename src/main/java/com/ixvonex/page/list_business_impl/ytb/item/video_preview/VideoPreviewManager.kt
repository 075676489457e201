/*
 * Autoplays moving-thumbnail previews in a RecyclerView. It starts the first fully visible
 * AdapterConfig item that has a movingThumbnailUrl, and on onPreviewEnd it moves on to the next
 * such item further down. Previews stop on scroll, refresh, lifecycle pause, a disabled preview
 * setting or a VideoIdSource event from IPlayingEventManager. playingIndex, scrollState,
 * isRefreshing and the two jobs are all touched on the main dispatcher, and the host must forward
 * scroll states, refresh state and page results into this class.
 */
package com.ixvonex.page.list_business_impl.ytb.item.video_preview

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import ad.scene.Scene
import app.feed.ExposureAdapter
import app.info.VideoSource
import app.paging2.PageEndResult
import app.paging2.PageEndType
import app.paging2.PageEvent
import com.ixvonex.module.app_interface.IPlayingEventManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import preview.PreviewSettings
import app.ui.moves.AdapterConfig
import app.ui.moves.PreviewPlayerHelper
import app.ui.moves.VideoPreviewCallback

internal class VideoPreviewManager(
    private val scene: Scene,
    private val recyclerView: RecyclerView,
    private val groupAdapter: ExposureAdapter<*>,
    private val lifecycleScope: CoroutineScope
) : VideoPreviewCallback, LifecycleEventObserver {

    /**
     * Holds the adapter position of the last started item, or -1 when none is playing.
     */
    private var playingIndex = -1
    private var scrollState = SCROLL_STATE_IDLE
    private var isRefreshing = false

    /**
     * playJob is a pending delayed start, and checkJob is a pending 2-second call to
     * refreshPreview.
     */
    private var playJob: Job? = null
    private var checkJob: Job? = null

    init {
        // If the view has no lifecycle owner when this is built, no observer is added and pause or
        // resume events are never handled.
        recyclerView.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
        // stopPreview cancels pending work here but does not call PreviewPlayerHelper.stopPlaying.
        IPlayingEventManager.flow
            .filter { it is VideoSource.VideoIdSource }
            .onEach {
                stopPreview()
            }
            .flowOn(Dispatchers.Main)
            .launchIn(lifecycleScope)
    }

    override fun onPreviewEnd() {
        PreviewPlayerHelper.stopPlaying()
        // While the list is scrolling, the ended preview is not followed by another one.
        if (scrollState != SCROLL_STATE_IDLE) {
            return
        }
        val visibleItems = findVisibleItems()

        visibleItems.forEach {
            // Items come in ascending position. The first item with a thumbnail past playingIndex
            // starts and raises it, so a reset to -1 lets the first visible item play again.
            if (it.second.videoBean.movingThumbnailUrl.isNotEmpty() && it.first > playingIndex) {
                it.second.setMoving(true, this)
                playingIndex = it.first
                return
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            stopPreview()
            PreviewPlayerHelper.stopPlaying()
        } else if (event == Lifecycle.Event.ON_RESUME) {
            // On resume, previews restart only after the 2-second delayed check.
            scheduleRefreshCheck()
        }
    }

    /**
     * Returns (position, item) pairs in ascending order, covering only items whose views lie fully
     * inside the RecyclerView vertically. Any other layout manager yields an empty list.
     */
    fun findVisibleItems(): MutableList<Pair<Int, AdapterConfig>> {
        val result = mutableListOf<Pair<Int, AdapterConfig>>()
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            for (i in firstVisiblePosition..lastVisiblePosition) {
                val pair = recyclerView.findViewHolderForAdapterPosition(i)
                var visibleDp = 0
                pair?.itemView?.let { view ->
                    val location = IntArray(2)
                    val rootViewLocation = IntArray(2)
                    view.getLocationOnScreen(location)
                    recyclerView.getLocationOnScreen(rootViewLocation)
                    visibleDp = location[1] - rootViewLocation[1] // Item top relative to recyclerView
                }
                // For example, with a RecyclerView height of 1000, an item with top 900 and height
                // 200 gives 1100 > 1000 and is skipped. A null holder passes this check only
                // because visibleDp and its height stay 0.
                if (visibleDp < 0 || visibleDp + (pair?.itemView?.height ?: 0) > recyclerView.height) {
                    continue
                }
                if (pair != null) {
                    // Visible items that are not AdapterConfig are left out.
                    when (val item = groupAdapter.getItem(i)) {
                        is AdapterConfig -> {
                            result.add(i to item)
                        }
                    }
                }
            }
        }
        return result
    }

    fun onRequestResult(action: PageEvent<*>) {
        // Other page events leave isRefreshing unchanged.
        if ((action as? PageEndResult)?.endType == PageEndType.Succeed) {
            setRefreshing(false)
            scheduleRefreshCheck()
        }
    }

    /**
     * While isRefreshing is true, an idle scroll state does not call refreshPreview.
     */
    fun setRefreshing(refreshing: Boolean) {
        isRefreshing = refreshing
        if (refreshing) {
            stopPreview()
            PreviewPlayerHelper.stopPlaying()
        }
    }

    fun scheduleRefreshCheck() {
        checkJob?.cancel()
        checkJob = lifecycleScope.launch(Dispatchers.Main) {
            // Runs refreshPreview 2000 ms later unless stopPreview cancels it first. Each call
            // cancels and replaces the previous checkJob.
            delay(2000)
            refreshPreview()
        }
    }

    fun refreshPreview() {
        val context: Context = recyclerView.context
        if (!PreviewSettings.isPreviewEnabled(scene, context)) {
            stopPreview()
            PreviewPlayerHelper.stopPlaying()
            return
        }
        val visibleItems = findVisibleItems()
        for (item in visibleItems) {
            if (item.second.videoBean.movingThumbnailUrl.isNotEmpty()) {
                playJob?.cancel()
                // The item starts 1000 ms later unless it is being dragged. In either case
                // playingIndex is set afterwards, and the loop stops at the first candidate.
                playJob = lifecycleScope.launch(Dispatchers.Main) {
                    if (!item.second.isDragging) {
                        PreviewPlayerHelper.stopPlaying()
                        delay(1000L)
                        item.second.setMoving(true, this@VideoPreviewManager)
                    }
                    this@VideoPreviewManager.playingIndex = item.first
                }
                return
            }
        }
        // With no candidate, anything playing outside the visible range is stopped. For example,
        // visible positions 3..6 with playingIndex 8 stop playback, and so does playingIndex -1.
        val minIndex = visibleItems.firstOrNull()?.first
        val maxIndex = visibleItems.lastOrNull()?.first
        if (minIndex == null || maxIndex == null) {
            return
        }
        if (playingIndex < minIndex || playingIndex > maxIndex) {
            stopPreview()
            PreviewPlayerHelper.stopPlaying()
        }
    }

    /**
     * This only cancels jobs and resets the index, so callers that must halt the player also call
     * PreviewPlayerHelper.stopPlaying.
     */
    fun stopPreview() {
        playJob?.cancel()
        playJob = null
        checkJob?.cancel()
        checkJob = null
        playingIndex = -1
    }

    fun onScrollStateChanged(newState: Int) {
        scrollState = newState
        // An idle state refreshes immediately, with no 2-second delay, and any other state stops
        // pending previews.
        if (newState == SCROLL_STATE_IDLE && !isRefreshing) {
            refreshPreview()
        } else {
            stopPreview()
        }
    }
}
