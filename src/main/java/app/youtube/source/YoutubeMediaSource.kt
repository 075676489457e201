/*
 * Wraps a single child ExoPlayer source that is built once a video's player info has been loaded
 * asynchronously. On prepare it reuses the existing child if its info is neither consumed nor
 * expired. Otherwise it starts a coroutine on the preparing thread's looper that loads the info,
 * publishes progress through `state`, builds a DASH or progressive/merged child and attaches it.
 * Load failures become a pending IOException that the player receives from
 * maybeThrowSourceInfoRefreshError. A 403 from the child marks the info consumed, so the next
 * prepare reloads it, and the active flag picks the load label and gates analytics.
 */
package app.youtube.source

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.history2.PlayerInfoCache
import app.history2.PlayerInfoRepository
import app.history2.PlayerInfoRepository.AnalysisResult
import app.history2.ShortsPlayerInfoHolder
import app.shorts.analytics.ShortsPlayAnalytics
import app.state.ResourceState
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.analyse.IBusinessAnalyseInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.analyse.IBusinessVideoInfo
import app.player.mapping.DashSourceMapper
import media.retry.CacheManager
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import videoselect.VideoStreamSelector
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.CompositeMediaSource
import com.google.android.exoplayer2.source.ForwardingTimeline
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@Suppress("MemberVisibilityCanBePrivate")
internal class YoutubeMediaSource(
    val queueItem: QueueItem,
    private val mediaItem: MediaItem,
    private val dataSource: CacheManager,
    private val preferredQuality: Int
) : CompositeMediaSource<Void>(), MediaSourceEventListener {
    companion object {
        private const val tag = "YtbMediaSource"
    }

    /**
     * These exception types are wrapped as the cause of an IOException in pendingError, so callers
     * can tell failure kinds apart by the cause.
     */
    class PlayerErrorException(message: String) : Exception(message)
    class ExpiredInfoException(message: String) : Exception(message)
    class RestrictedException(message: String) : Exception(message)
    class MediaSourceException(message: String) : Exception(message)

    /**
     * Null until the first prepare that has to load; a reload sets running while keeping the
     * previous data, so playerInfo stays readable during it.
     */
    private val mutableState = MutableStateFlow<ResourceState<AnalysisResult>?>(null)
    val state: StateFlow<ResourceState<AnalysisResult>?> = mutableState

    private val videoId = queueItem.videoId
    private val playerProvider = PlayerInfoCache.instance

    /**
     * Read through isPreloading; when true, the load label is "play" and the analytics calls run,
     * otherwise the label is "preload".
     */
    private val isActive = AtomicBoolean(false)
    /**
     * Created lazily by the first prepare that needs a load, bound to that thread's looper, then
     * cancelled and cleared on release.
     */
    private var scope: CoroutineScope? = null
    private var job: Job? = null
    /**
     * The child source together with the info it was built from; release does not clear it, so a
     * later prepare can reuse it while isValid holds.
     */
    private var currentSource: MediaSourceHolder? = null
    /**
     * Set by loadPlayerInfo when no child could be built, then thrown once and cleared by
     * maybeThrowSourceInfoRefreshError.
     */
    private var pendingError: IOException? = null

    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        // A 403 response means the stream URLs can no longer be used
        if (error is HttpDataSource.InvalidResponseCodeException && error.responseCode == 403) {
            // Marks the info consumed, which makes isForbidden true; this does not stop the
            // current playback but makes the next prepare discard the holder and reload.
            currentSource?.run { playerProvider.markConsumed(playerInfo) }
        }
    }

    override fun prepareSourceInternal(mediaTransferListener: TransferListener?) {
        super.prepareSourceInternal(mediaTransferListener)

        // Active gives "play" and inactive gives "preload"; the label is passed to the repository
        // load and used in logs.
        val aim = if (isPreloading()) "play" else "preload"

        val localSource = currentSource
        // A reusable child is attached at once, with no load and no state change.
        if (localSource?.isValid == true) {
            Timber.tag(tag).d("prepareSource(%s) - mediaSource prepared, videoId: %s", aim, videoId)

            if (isPreloading()) {
                ShortsPlayAnalytics.onPreparePlayMedia("preload", localSource.playerInfo)
                ShortsPlayAnalytics.onPrepareMediaSource(videoId, localSource.mediaSource)
            }
            attachSource(localSource)
            return
        }

        // Only a holder that has been consumed or expired reaches this line, so the log explains
        // why it is being replaced.
        if (isPreloading() && localSource != null) {
            logInvalidInfo(localSource, aim)
        }

        // The scope is created once and reused by later prepares until release cancels it.
        val mainScope = scope ?: run {
            Timber.tag(tag).d("prepareSource(%s) - prepare mediaSource, videoId: %s", aim, videoId)
            val dispatcher = createHandler().asCoroutineDispatcher()
            val s = CoroutineScope(SupervisorJob() + dispatcher)
            scope = s
            s
        }

        // The old child must be detached before the reference is dropped, otherwise it would stay
        // prepared as a child with this source still listening to it.
        currentSource?.let { detachSource(it) }
        currentSource = null
        mutableState.value = ResourceState.running(state.value?.data)
        // Runs on the looper of the preparing thread, so loadPlayerInfo's writes to currentSource
        // and pendingError share that thread with the other overrides.
        job = mainScope.launch { loadPlayerInfo(aim) }
    }

    override fun releaseSourceInternal() {
        // Detaching before super releases the child once and unregisters the listener;
        // currentSource itself is kept for reuse.
        currentSource?.let { detachSource(it) }

        super.releaseSourceInternal()
        // Cancelling the scope also cancels any load still running, which then sets an error state
        // in loadPlayerInfo.
        scope?.cancel()
        scope = null
    }

    override fun maybeThrowSourceInfoRefreshError() {
        super.maybeThrowSourceInfoRefreshError()
        // Clearing before throwing means each load failure is reported only once.
        pendingError?.let {
            pendingError = null
            throw it
        }
    }

    override fun releasePeriod(mediaPeriod: MediaPeriod) {
        // Periods are requested only after a timeline has been published, and that requires an
        // attached child, so currentSource is set by then.
        checkNotNull(currentSource).mediaSource.releasePeriod(mediaPeriod)
    }

    override fun createPeriod(id: MediaSource.MediaPeriodId, allocator: Allocator, startPositionUs: Long): MediaPeriod {
        return checkNotNull(currentSource).mediaSource.createPeriod(id, allocator, startPositionUs)
    }

    /**
     * The label mapping is the same as in prepareSourceInternal.
     */
    override fun onChildSourceInfoRefreshed(id: Void?, mediaSource: MediaSource, timeline: Timeline) {
        val aim = if (isPreloading()) "play" else "preload"
        Timber.tag(tag).d("refreshSourceInfo(%s) - mediaSource ok, videoId: %s", aim, videoId)
        // Expose this source's media item on every window of the child timeline
        refreshSourceInfo(object : ForwardingTimeline(timeline) {
            // The child was built from a derived item (DASH MIME type or stream URI, plus a tag),
            // so each window is given the original mediaItem the player knows.
            override fun getWindow(windowIndex: Int, window: Timeline.Window, defaultPositionProjectionUs: Long): Timeline.Window {
                super.getWindow(windowIndex, window, defaultPositionProjectionUs).mediaItem = mediaItem
                return window
            }
        })
    }

    override fun getMediaItem(): MediaItem = mediaItem

    /**
     * Throws if the calling thread has no Looper; callers are the prepare path and the coroutine
     * running on that looper.
     */
    private fun createHandler(): Handler = Handler(checkNotNull(Looper.myLooper()))

    private fun attachSource(source: MediaSourceHolder) {
        // Registering as listener routes the child's load errors to onLoadError; isAttached lets
        // detachSource run only once per attach.
        source.mediaSource.addEventListener(createHandler(), this)
        source.isAttached = true
        prepareChildSource(null, source.mediaSource)
    }

    private fun detachSource(source: MediaSourceHolder) {
        if (source.isAttached) {
            source.isAttached = false
            source.mediaSource.removeEventListener(this)
            releaseChildSource(null)
        }
    }

    private fun logInvalidInfo(source: MediaSourceHolder, aim: String) {
        if (source.isForbidden) {
            Timber.tag(tag).w("InvalidInfo(%s) - mediaSource is Forbidden, videoId: %s", aim, videoId)
        }
        if (source.isExpired) {
            Timber.tag(tag).w(
                "InvalidInfo(%s) - mediaSource is Expired in %s, videoId: %s",
                aim,
                source.playerInfo.getAgeMs(),
                videoId
            )
        }
    }

    /**
     * Loads info, records it in state, turns it into a child source or a pending error, and
     * attaches the child if there is one.
     */
    private suspend fun loadPlayerInfo(aim: String) {
        val result: AnalysisResult
        val startTime = SystemClock.elapsedRealtime()
        try {
            result = PlayerInfoRepository.load(
                queueItem.videoId,
                queueItem.params,
                aim,
                "VideoMediaSource",
                null,
                false
            )
        } catch (e: CancellationException) {
            // Records the cancellation as an error state that keeps the old data, and rethrows so
            // the coroutine ends normally.
            mutableState.value = ResourceState.error(e, state.value?.data)
            throw e
        }
        // Every result, failures included, is stored as success; the failure kind is carried by
        // the AnalysisResult subtype.
        mutableState.value = ResourceState.success(result)

        if (result is AnalysisResult.Success) {
            val info = result.info
            if (isPreloading()) {
                // Info requested before this load started came from the precache
                ShortsPlayAnalytics.onPreparePlayMedia(
                    if (info.getRequestTime() < startTime) "precache" else "play",
                    info
                )
            }

            if (info.isPlayable()) {
                val mediaSource = createMediaSource(info)
                if (mediaSource != null) {
                    currentSource = MediaSourceHolder(mediaSource, info)
                    pendingError = null
                } else {
                    pendingError = IOException(
                        MediaSourceException(
                            "Unable to create mediaSource!"
                        )
                    )
                }
            } else {
                pendingError = IOException(
                    MediaSourceException(
                        result.tag ?: "Unplayable!"
                    )
                )
            }
        } else if (result is AnalysisResult.NoContentFailure) {
            pendingError = IOException(PlayerErrorException(result.message))
        } else if (result is AnalysisResult.NetworkFailure) {
            pendingError = IOException(ExpiredInfoException(result.message))
        } else if (result is AnalysisResult.ReCaptchaFailure) {
            pendingError = IOException(RestrictedException(result.message))
        }

        // Prepare cleared currentSource, so after a failed build this is null, nothing is
        // attached, and the player later sees pendingError.
        val localSource = currentSource

        if (localSource != null) {
            if (isPreloading()) {
                ShortsPlayAnalytics.onPrepareMediaSource(videoId, localSource.mediaSource)
            }

            attachSource(localSource)
        }
    }

    /**
     * Returns null when the info has no analyseInfo; otherwise DASH is tried first and the merged
     * source is the fallback.
     */
    private fun createMediaSource(streamInfo: ShortsPlayerInfoHolder): MediaSource? {
        val analyseInfo = streamInfo.getData().analyseInfo
            ?: return null

        return createDashSource(streamInfo, analyseInfo)
            ?: createMergedSource(streamInfo, analyseInfo)
    }

    private fun createDashSource(
        streamInfo: ShortsPlayerInfoHolder,
        analyseInfo: IBusinessAnalyseInfo
    ): MediaSource? {
        // A non-null unplayable reason rules out DASH, and the caller then falls back to the
        // merged source.
        if (DashSourceMapper.getUnplayableReason(streamInfo.getData(), isAudioOnly = false) != null) return null
        // The target quality is chosen only among streams flagged needMerge; when none is picked
        // the quality label defaults to "720p".
        val videoList = analyseInfo.videoList.filter { it.iTag.needMerge }
        val selectedVideo = VideoStreamSelector.pickBestVideo(
            videoList = videoList,
            mimeType = VideoStreamSelector.getVideoMimeType(),
            displayWidth = preferredQuality
        )
        val quality = selectedVideo?.iTag?.qualityLabel ?: "720p"
        val dash = DashSourceMapper.createShortsSourceIfPlayable(streamInfo.getData(), quality, isAudioOnly = false) ?: return null
        // The tag tells later components that an MPD must be generated for this item.
        val selectedStreams = SelectedStreams(streamInfo, generateMpd = true)
        val dashMediaItem = mediaItem.buildUpon()
            .setMimeType("application/dash+xml")
            .setTag(selectedStreams)
            .build()
        return dataSource.dashMediaSourceFactory.createMediaSource(dash, dashMediaItem)
    }

    private fun createMergedSource(
        streamInfo: ShortsPlayerInfoHolder,
        analyseInfo: IBusinessAnalyseInfo
    ): MediaSource? {
        // Streams flagged isYtOtf are excluded from both the video and the audio choice; with no
        // video pick there is no source.
        val videoList = analyseInfo.videoList.filter { !it.iTag.isYtOtf }
        val selectedVideo = VideoStreamSelector.pickBestVideo(
            videoList = videoList,
            mimeType = VideoStreamSelector.getVideoMimeType(),
            displayWidth = preferredQuality
        ) ?: return null

        var selectedStreams: SelectedStreams? = null
        var audioSource: ProgressiveMediaSource? = null
        if (selectedVideo.iTag.needMerge) {
            val audioList = analyseInfo.audioList.filter { !it.iTag.isYtOtf }
            // Prefers the first audio stream matching the preferred audio MIME type, else the
            // first remaining one; with none, the video plays alone.
            val selectedAudio = VideoStreamSelector.findFirstByMimeType(audioList, VideoStreamSelector.getAudioMimeType()) ?: audioList.firstOrNull()
            if (selectedAudio != null) {
                selectedStreams = SelectedStreams(streamInfo, selectedVideo = selectedVideo, selectedAudio = selectedAudio)
                val audioMediaItem = mediaItem.buildVideoMediaItem(selectedAudio, selectedStreams).build()
                audioSource = dataSource.extractorMediaSourceFactory.createMediaSource(audioMediaItem)
            }
        }

        if (selectedStreams == null) {
            selectedStreams = SelectedStreams(streamInfo, selectedVideo = selectedVideo)
        }

        val videoMediaItem = mediaItem.buildVideoMediaItem(selectedVideo, selectedStreams).build()
        var videoSource: MediaSource = dataSource.extractorMediaSourceFactory.createMediaSource(videoMediaItem)

        if (audioSource != null) {
            // Video-only and audio-only children are combined so they play as one period.
            videoSource = MergingMediaSource(videoSource, audioSource)
        }

        return videoSource
    }

    /**
     * Turning active on replays the analytics events for info and a child source that were already
     * prepared while inactive.
     */
    fun setActive(active: Boolean) {
        isActive.set(active)

        if (active) {
            playerInfo?.let { ShortsPlayAnalytics.onPreparePlayMedia("preload", it) }
            currentSource?.let { ShortsPlayAnalytics.onPrepareMediaSource(videoId, it.mediaSource) }
        }
    }

    fun isPreloading() = isActive.get()

    /**
     * Non-null only when the latest state holds a Success result.
     */
    val playerInfo get() = (state.value?.data as? AnalysisResult.Success)?.info

    private fun MediaItem.buildVideoMediaItem(streamStuff: IBusinessVideoInfo, streams: SelectedStreams): MediaItem.Builder {
        return buildUpon()
            .setUri(streamStuff.url)
            .setMimeType(streamStuff.iTag.mimeType)
            .setCustomCacheKey(VideoStreamSelector.buildVideoUri(videoId, streamStuff.iTag))
            .setTag(streams)
    }

    /**
     * Pairs a child source with the info it came from; validity is computed from that info on
     * every read, so it changes as the info ages or is consumed.
     */
    private class MediaSourceHolder(val mediaSource: MediaSource, val playerInfo: ShortsPlayerInfoHolder) {
        var isAttached: Boolean = false

        val isForbidden get() = playerInfo.isConsumed()
        val isExpired get() = playerInfo.isExpired()
        val isValid get() = !isForbidden && !isExpired
    }
}
