package app.youtube.source

import android.content.Context
import app.history2.PlayerInfoRepository
import app.shorts.analytics.ShortsPlayAnalytics
import app.shorts.config.ShortsPlaybackConfig
import kotlin.math.max
import media.retry.CacheManager
import vb.j2_2
import vb.l_2
import vb.m1_2
import vb.n2_2
import vb.r_2
import vb.t1_2
import vb.t_2
import vd.q0_2
import videoselect.VideoStreamSelector
import wd.z_2

public class QueuePlayer private constructor(
    context: Context,
    private val player: t_2
) : m1_2(player), PlayerQueue {
    private val queueItems = mutableListOf<QueueItem>()
    private val mediaSources = mutableListOf<YoutubeMediaSource>()
    private var currentIndex = -1
    private var currentMediaSource: YoutubeMediaSource? = null
    private val playerDataSource = CacheManager.getInstance()
    /**
     * Add and remove replace the list instead of mutating it, so a listener that changes
     * subscriptions during dispatch doesn't disturb the current loop.
     */
    private var listeners: List<QueueListener> = emptyList()

    private var videoSize: z_2 = z_2.e

    private var pendingStart = false
    private var released = false
    private var playerError: r_2? = null

    /**
     * Read lazily, once, when the first media source is created.
     */
    private val screenWidth by lazy {
        q0_2.N(context).x
    }

    private val playerListener = object : n2_2.e_2 {
        override fun onEvents(player: n2_2, events: n2_2.d_2) {
            dispatchEvents(events)
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            // Only reason 5 re-applies the current index. When the queue is empty, skipTo rejects
            // the index but D(true) still runs.
            if (reason == 5) {
                skipTo(currentIndex)
                player.D(true)
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // Runs on every state change. A null error also reaches listeners, as onQueueCleared.
            notifyListenersOfError(player.e())
        }

        override fun onPlayerError(error: j2_2) {
            this@QueuePlayer.onError(error)
        }

        override fun onPlayerErrorChanged(error: j2_2?) {}

        override fun onPositionDiscontinuity(
            oldPosition: n2_2.f_2,
            newPosition: n2_2.f_2,
            reason: Int
        ) {
            // The size is reset only when d changes. The item at newPosition.c supplies it,
            // falling back to z_2.e.
            if (oldPosition.d != newPosition.d) {
                videoSize = queueItems.getOrNull(newPosition.c)
                    ?.toVideoSize() ?: z_2.e
            }
        }

        override fun r(videoSize: z_2) {
            this@QueuePlayer.videoSize = videoSize
        }
    }

    init {
        player.s(playerListener)
    }

    override fun getItem(index: Int): QueueItem? = queueItems.getOrNull(index)

    override fun getCurrentIndex(): Int = currentIndex

   public fun addListener(listener: QueueListener) {
        listeners = listeners.plus(listener)
    }

   public fun removeListener(listener: QueueListener) {
        listeners = listeners.minus(listener)
    }

    override fun addItems(items: List<QueueItem>) {
        // Items added after release are dropped. An empty batch leaves the index and the pending
        // start untouched.
        if (released) {
            return
        }
        if (items.isEmpty()) {
            return
        }

        // Sources are built before either list changes, so queueItems and mediaSources stay
        // index-aligned.
        val sources = items.map {
            createMediaSource(it, buildMediaItem(it))
        }

        queueItems += items
        mediaSources += sources

        // The first batch moves the index from -1 to 0. Later batches keep it, since max(3, 0) =
        // 3.
        setCurrentIndex(max(currentIndex, 0))

        player.g0(sources)

        // A start requested while the queue was empty begins here.
        resumeIfPending()
    }

    override fun isEmpty(): Boolean = queueItems.isEmpty()

    private fun setCurrentIndex(value: Int) {
        currentIndex = value
        val nextSource = mediaSources.getOrNull(value)
        setCurrentMediaSource(nextSource)
    }

    private fun createMediaSource(item: QueueItem, mediaItem: t1_2): YoutubeMediaSource {
        return YoutubeMediaSource(item, mediaItem, playerDataSource, screenWidth)
    }

    private fun setCurrentMediaSource(value: YoutubeMediaSource?) {
        val oldSource = currentMediaSource
        currentMediaSource = value
        // Compared by identity, so setActive runs only when a different source object is selected.
        if (value !== oldSource) {
            onMediaSourceChanged(oldSource, value)
        }
    }

    private fun resumeIfPending() {
        if (pendingStart) {
            n()
        }
    }

   public fun startPlayback() {
        if (queueItems.isEmpty()) {
            // The start is deferred until the next addItems.
            pendingStart = true
        } else {
            n()
        }
    }

    override fun skipTo(index: Int): Boolean {
        val size = queueItems.size
        // Out-of-range indices return false and leave the current index unchanged.
        if (index < 0 || size <= index) {
            return false
        }
        setCurrentIndex(index)
        i0(currentIndex)
        if (d() == 1) startPlayback()
        return true
    }

    /**
     * Any start clears the flag, so a later addItems doesn't start playback a second time.
     */
    override fun n() {
        pendingStart = false
        super.n()
    }

    override fun stop() {
        super.stop()
        pendingStart = false
    }

    override fun release() {
        super.release()
        released = true
    }

    override fun f0(): z_2 = videoSize

   public fun getPlaybackInfo(index: Int): PlayerInfoRepository.AnalysisResult? {
        return mediaSources.getOrNull(index)?.state?.value?.data
    }

    private fun onMediaSourceChanged(
        oldMediaSource: YoutubeMediaSource?,
        newMediaSource: YoutubeMediaSource?
    ) {
        // The size is reset only when f() returns a different object.
        if (oldMediaSource?.f() !== newMediaSource?.f()) {
            videoSize = newMediaSource?.queueItem?.toVideoSize() ?: z_2.e
        }
        oldMediaSource?.setActive(false)
        newMediaSource?.setActive(true)
    }

    // Intentionally empty; listeners get errors from onPlaybackStateChanged.
    private fun onError(error: j2_2) {
    }

    private fun notifyListenersOfError(error: r_2?) {
        playerError = error
        if (error == null) {
            listeners.forEach { it.onQueueCleared() }
            return
        }

        // An index outside the queue is reported as unknown, with a null item and a null index.
        val errorIndex = resolveErrorIndex(error)?.takeIf { it in queueItems.indices }
        val queueItem = errorIndex?.let { queueItems[it] }

        listeners.forEach { listener ->
            listener.onQueueError(error, queueItem, errorIndex)
        }
    }

    /**
     * Returns null without a mediaPeriodId or uid, or when the timeline lacks the period.
     */
    private fun resolveErrorIndex(error: j2_2): Int? {
        val rendererError = error as? r_2 ?: return null
        val mediaPeriodId = rendererError.mediaPeriodId ?: return null
        val periodUid = mediaPeriodId.a ?: return null
        val timeline = player.h()
        val periodIndex = timeline.f(periodUid)
        return if (periodIndex == -1) null else periodIndex
    }

    /**
     * Both dimensions are required. Otherwise callers fall back to z_2.e.
     */
    private fun QueueItem.toVideoSize(): z_2? {
        if (width != null && height != null) {
            return z_2(width, height)
        }
        return null
    }

    private fun dispatchEvents(events: n2_2.d_2) {
        listeners.forEach { listener ->
            listener.onEvents(this, events)
        }
    }

    companion object FACTORY {
        /**
         * This is the only way to construct a QueuePlayer.
         */
        fun create(context: Context): QueuePlayer = QueuePlayer(context, buildPlayer(context))

        private fun buildPlayer(context: Context): t_2 {
            val queuePlayer = t_2.b_2(context)
                .u(xb.e_2.f, true)
                .x(true)
                .v(true)
                .w(buildLoadControl())
                .z(2)
                .j()

            queuePlayer.D(true)
            ShortsPlayAnalytics.attachPlayer(queuePlayer, queuePlayer.t() as? rd.l_2)
            return queuePlayer
        }

        private fun buildLoadControl(): l_2 {
            val builder = l_2.a_2()
            val config = ShortsPlaybackConfig.getInstance()
            if (config.isCustomBufferEnabled()) {
                // Applied only when custom buffering is enabled. Otherwise the builder's defaults
                // stay.
                builder.b(50000, 50000, 1000, 3000)
            }
            return builder.a()
        }

        private fun buildMediaItem(item: QueueItem): t1_2 {
            val mediaId = VideoStreamSelector.buildItemUri(item)
            return t1_2.c_2()
                .d(mediaId)
                .j(VideoStreamSelector.buildWatchUrl(item.videoId))
                .a()
        }
    }
}
