/*
 * Wraps an ExoPlayer in a ForwardingPlayer that keeps QueueItems and YoutubeMediaSources in two
 * lists with matching indices; addItems appends to both together. A private Player.Listener moves
 * the current index on media-item transitions, and whenever the index changes the old source is
 * marked inactive and the new one active. It also tracks the video size, which starts from the
 * item's thumbnail size until the player reports one, and forwards events and errors to
 * QueueListeners. startPlayback can be called before any items exist; it leaves a pending flag
 * that addItems consumes by preparing the player.
 */
package app.youtube.source

import android.content.Context
import app.history2.PlayerInfoRepository
import app.shorts.analytics.ShortsPlayAnalytics
import app.shorts.config.ShortsPlaybackConfig
import kotlin.math.max
import media.retry.CacheManager
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.util.Util
import videoselect.VideoStreamSelector
import com.google.android.exoplayer2.video.VideoSize

public class QueuePlayer private constructor(
    context: Context,
    private val player: ExoPlayer
) : ForwardingPlayer(player), PlayerQueue {
    private val queueItems = mutableListOf<QueueItem>()
    private val mediaSources = mutableListOf<YoutubeMediaSource>()
    /**
     * -1 means no item yet; the first non-empty addItems raises it to 0.
     */
    private var currentIndex = -1
    private var currentMediaSource: YoutubeMediaSource? = null
    private val playerDataSource = CacheManager.getInstance()
    /**
     * add and remove replace this read-only list instead of mutating it, so a listener that
     * unregisters during a callback does not disturb the forEach already iterating the old list.
     */
    private var listeners: List<QueueListener> = emptyList()

    /**
     * Returned by getVideoSize in place of the wrapped player's own value.
     */
    private var videoSize: VideoSize = VideoSize.UNKNOWN

    private var pendingStart = false
    private var released = false
    private var playerError: PlaybackException? = null

    /**
     * Read from the display on first use, which is the first media source creation, then passed to
     * every source.
     */
    private val screenWidth by lazy {
        Util.getCurrentDisplayModeSize(context).x
    }

    private val playerListener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            dispatchEvents(events)
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            // For reason code 5 the current item is restarted from its default position and
            // play-when-ready is turned back on.
            if (reason == 5) {
                skipTo(currentIndex)
                player.setPlayWhenReady(true)
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // Runs on every state change. A null error makes listeners receive onQueueCleared each
            // time, not just once after an error.
            notifyListenersOfError(player.playerError)
        }

        override fun onPlayerError(error: PlaybackException) {
            this@QueuePlayer.onError(error)
        }

        override fun onPlayerErrorChanged(error: PlaybackException?) {}

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            // The size is reset only when d changes. The item at newPosition.c supplies it,
            // falling back to VideoSize.UNKNOWN.
            if (oldPosition.mediaItem != newPosition.mediaItem) {
                // Moving the index also swaps which source is active.
                setCurrentIndex(newPosition.mediaItemIndex)
                videoSize = queueItems.getOrNull(newPosition.mediaItemIndex)
                    ?.toVideoSize() ?: VideoSize.UNKNOWN
            }
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            // A size reported by the player replaces the thumbnail-derived one until the next item
            // change.
            this@QueuePlayer.videoSize = videoSize
        }
    }

    init {
        player.addListener(playerListener)
    }

    override fun getItem(index: Int): QueueItem? = queueItems.getOrNull(index)

    override fun getCurrentIndex(): Int = currentIndex

   /**
    * Adding the same listener twice makes it receive each callback twice; remove drops one
    * occurrence per call.
    */
   public fun addListener(listener: QueueListener) {
        listeners = listeners.plus(listener)
    }

   public fun removeListener(listener: QueueListener) {
        listeners = listeners.minus(listener)
    }

    override fun addItems(items: List<QueueItem>) {
        // Calls made after release are ignored silently.
        if (released) {
            return
        }
        if (items.isEmpty()) {
            return
        }

        // Sources are built before either list changes, so the lists stay the same length.
        val sources = items.map {
            createMediaSource(it, buildMediaItem(it))
        }

        queueItems += items
        mediaSources += sources

        // On the first batch, -1 becomes 0 and activates the first source. Later batches keep the
        // index, and because the source is unchanged no reactivation happens.
        setCurrentIndex(max(currentIndex, 0))

        // Appended in list order, so the player's media item index equals the queue index.
        player.addMediaSources(sources)

        resumeIfPending()
    }

    override fun isEmpty(): Boolean = queueItems.isEmpty()

    private fun setCurrentIndex(value: Int) {
        currentIndex = value
        // An out-of-range value yields a null source, which deactivates the old one.
        val nextSource = mediaSources.getOrNull(value)
        setCurrentMediaSource(nextSource)
    }

    private fun createMediaSource(item: QueueItem, mediaItem: MediaItem): YoutubeMediaSource {
        return YoutubeMediaSource(item, mediaItem, playerDataSource, screenWidth)
    }

    private fun setCurrentMediaSource(value: YoutubeMediaSource?) {
        val oldSource = currentMediaSource
        currentMediaSource = value
        // The identity check keeps setActive from firing when the same source is set again.
        if (value !== oldSource) {
            onMediaSourceChanged(oldSource, value)
        }
    }

    private fun resumeIfPending() {
        if (pendingStart) {
            prepare()
        }
    }

   public fun startPlayback() {
        if (queueItems.isEmpty()) {
            pendingStart = true
        } else {
            prepare()
        }
    }

    override fun skipTo(index: Int): Boolean {
        val size = queueItems.size
        if (index < 0 || size <= index) {
            return false
        }
        setCurrentIndex(index)
        seekToDefaultPosition(currentIndex)
        // After stop or an error the player is idle, so seeking alone would not resume playback.
        if (playbackState == Player.STATE_IDLE) startPlayback()
        return true
    }

    /**
     * Clears the pending flag so that a later addItems does not prepare again.
     */
    override fun prepare() {
        pendingStart = false
        super.prepare()
    }

    override fun stop() {
        super.stop()
        pendingStart = false
    }

    override fun release() {
        super.release()
        // Set after super.release, so that addItems stops touching the released player.
        released = true
    }

    override fun getVideoSize(): VideoSize = videoSize

   public fun getPlaybackInfo(index: Int): PlayerInfoRepository.AnalysisResult? {
        // Null when the index is out of range or any step of the source's state chain has no value
        // yet.
        return mediaSources.getOrNull(index)?.state?.value?.data
    }

    private fun onMediaSourceChanged(
        oldMediaSource: YoutubeMediaSource?,
        newMediaSource: YoutubeMediaSource?
    ) {
        // MediaItems are compared by identity; the size is only reset when the item instance
        // changes.
        if (oldMediaSource?.getMediaItem() !== newMediaSource?.getMediaItem()) {
            videoSize = newMediaSource?.queueItem?.toVideoSize() ?: VideoSize.UNKNOWN
        }
        oldMediaSource?.setActive(false)
        newMediaSource?.setActive(true)
    }

    // Intentionally empty; listeners get errors from onPlaybackStateChanged.
    private fun onError(error: PlaybackException) {
    }

    private fun notifyListenersOfError(error: PlaybackException?) {
        playerError = error
        if (error == null) {
            listeners.forEach { it.onQueueCleared() }
            return
        }

        // The period index from the current timeline is used as the queue index and dropped when
        // it falls outside queueItems.
        val errorIndex = resolveErrorIndex(error)?.takeIf { it in queueItems.indices }
        val queueItem = errorIndex?.let { queueItems[it] }

        listeners.forEach { listener ->
            listener.onQueueError(error, queueItem, errorIndex)
        }
    }

    private fun resolveErrorIndex(error: PlaybackException): Int? {
        // Null for errors that are not ExoPlaybackException, for a missing period id or uid, or
        // when the period is not in the timeline.
        val rendererError = error as? ExoPlaybackException ?: return null
        val mediaPeriodId = rendererError.mediaPeriodId ?: return null
        val periodUid = mediaPeriodId.periodUid ?: return null
        val timeline = player.currentTimeline
        val periodIndex = timeline.getIndexOfPeriod(periodUid)
        return if (periodIndex == -1) null else periodIndex
    }

    /**
     * Both dimensions are required. Otherwise callers fall back to VideoSize.UNKNOWN.
     */
    private fun QueueItem.toVideoSize(): VideoSize? {
        // For example, width 720 with height null gives null, and callers fall back to UNKNOWN.
        if (width != null && height != null) {
            return VideoSize(width, height)
        }
        return null
    }

    private fun dispatchEvents(events: Player.Events) {
        // Listeners receive this wrapper rather than the raw ExoPlayer.
        listeners.forEach { listener ->
            listener.onEvents(this, events)
        }
    }

    companion object FACTORY {
        fun create(context: Context): QueuePlayer = QueuePlayer(context, buildPlayer(context))

        private fun buildPlayer(context: Context): ExoPlayer {
            // Lazy preparation delays loading until needed, and video is scaled to fill the
            // surface with cropping.
            val queuePlayer = ExoPlayer.Builder(context)
                .setAudioAttributes(AudioAttributes.DEFAULT, true)
                .setHandleAudioBecomingNoisy(true)
                .setUseLazyPreparation(true)
                .setLoadControl(buildLoadControl())
                .setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                .build()

            // Set before any items exist, so the first prepare starts playback immediately.
            queuePlayer.setPlayWhenReady(true)
            // The track selector is passed as null when it is not a MappingTrackSelector.
            ShortsPlayAnalytics.attachPlayer(queuePlayer, queuePlayer.trackSelector as? MappingTrackSelector)
            return queuePlayer
        }

        private fun buildLoadControl(): DefaultLoadControl {
            val builder = DefaultLoadControl.Builder()
            val config = ShortsPlaybackConfig.getInstance()
            if (config.isFastPlayback) {
                // Min and max buffer 50000 ms; playback starts after 1000 ms buffered, or 3000 ms
                // after a rebuffer.
                builder.setBufferDurationsMs(50000, 50000, 1000, 3000)
            }
            return builder.build()
        }

        private fun buildMediaItem(item: QueueItem): MediaItem {
            // The media id comes from the whole item; the URI comes only from the video id.
            val mediaId = VideoStreamSelector.buildItemUri(item)
            return MediaItem.Builder()
                .setMediaId(mediaId)
                .setUri(VideoStreamSelector.buildWatchUrl(item.videoId))
                .build()
        }
    }
}
