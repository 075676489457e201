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
import td.b_2
import td.d0_2
import td.r0_2
import videoselect.VideoStreamSelector
import vb.l3_2
import vb.t1_2
import yc.f0_2
import yc.g_2
import yc.i0_2
import yc.o0_2
import yc.o_2
import yc.q_2
import yc.t_2
import yc.u_2
import yc.x_2
import ze0.a_2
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
    val mediaItem: t1_2,
    private val dataSource: CacheManager,
    private val preferredQuality: Int
) : g_2<Void>(), f0_2 {
    companion object {
        private const val tag = "YtbMediaSource"
    }

    class PlayerErrorException(message: String) : Exception(message)
    class ExpiredInfoException(message: String) : Exception(message)
    class RestrictedException(message: String) : Exception(message)
    class MediaSourceException(message: String) : Exception(message)

    private val mutableState = MutableStateFlow<ResourceState<AnalysisResult>?>(null)
    val state: StateFlow<ResourceState<AnalysisResult>?> = mutableState

    private val videoId = queueItem.videoId
    private val playerProvider = PlayerInfoCache.getInstance()

    private val isActive = AtomicBoolean(false)
    private var scope: CoroutineScope? = null
    private var job: Job? = null
    private var currentSource: MediaSourceHolder? = null
    private var pendingError: IOException? = null

    override fun J(
        windowIndex: Int,
        mediaPeriodId: x_2.a_2?,
        loadEventInfo: q_2,
        mediaLoadData: t_2,
        error: IOException,
        wasCanceled: Boolean
    ) {
        // A 403 response means the stream URLs can no longer be used
        if (error is d0_2.e_2 && error.responseCode == 403) {
            // Marking the info consumed makes the holder invalid, so the next prepare loads fresh
            // info instead of reusing these URLs.
            currentSource?.run { playerProvider.markConsumed(playerInfo) }
        }
    }

    override fun K(mediaTransferListener: r0_2?) {
        super.K(mediaTransferListener)

        // When active the load is labelled "play", otherwise "preload"; the label goes to the log
        // and to the repository load.
        val aim = if (isPreloading()) "play" else "preload"

        val localSource = currentSource
        // A holder that is neither consumed nor expired is re-attached directly, with no new load.
        if (localSource?.isValid == true) {
            a_2.g(tag).j("prepareSource(%s) - mediaSource prepared, videoId: %s", aim, videoId)

            if (isPreloading()) {
                ShortsPlayAnalytics.onPreparePlayMedia("preload", localSource.playerInfo)
                ShortsPlayAnalytics.onPrepareMediaSource(videoId, localSource.mediaSource)
            }
            attachSource(localSource)
            return
        }

        if (isPreloading() && localSource != null) {
            logInvalidInfo(localSource, aim)
        }

        // The scope is created on the first prepare and runs on the preparing thread's looper, so
        // load results and attach happen on that thread. It is reused until M cancels it.
        val mainScope = scope ?: run {
            a_2.g(tag).j("prepareSource(%s) - prepare mediaSource, videoId: %s", aim, videoId)
            val dispatcher = createHandler().asCoroutineDispatcher()
            val s = CoroutineScope(SupervisorJob() + dispatcher)
            scope = s
            s
        }

        // The old child is detached before the reference is dropped, so it stops reporting to this
        // source.
        currentSource?.let { detachSource(it) }
        currentSource = null
        // Previous data is kept while loading, so playerInfo stays readable during a reload.
        mutableState.value = ResourceState.running(state.value?.data)
        job = mainScope.launch { loadPlayerInfo(aim) }
    }

    override fun M() {
        currentSource?.let { detachSource(it) }

        super.M()
        scope?.cancel()
        scope = null
    }

    /**
     * A stored load failure is thrown once and then cleared; later calls only see errors from
     * super.
     */
    override fun a() {
        super.a()
        pendingError?.let {
            pendingError = null
            throw it
        }
    }

    override fun h(mediaPeriod: u_2) {
        // Requires an attached child; throws IllegalStateException before a load has produced one.
        checkNotNull(currentSource).mediaSource.h(mediaPeriod)
    }

    override fun e(id: x_2.a_2, allocator: b_2, startPositionUs: Long): u_2 {
        return checkNotNull(currentSource).mediaSource.e(id, allocator, startPositionUs)
    }

    override fun V(id: Void?, mediaSource: x_2, timeline: l3_2) {
        val aim = if (isPreloading()) "play" else "preload"
        a_2.g(tag).j("refreshSourceInfo(%s) - mediaSource ok, videoId: %s", aim, videoId)
        // Expose this source's media item on every window of the child timeline
        L(object : o_2(timeline) {
            override fun u(windowIndex: Int, window: l3_2.d_2, defaultPositionProjectionUs: Long): l3_2.d_2 {
                super.u(windowIndex, window, defaultPositionProjectionUs).c = mediaItem
                return window
            }
        })
    }

    override fun f(): t1_2 = mediaItem

    /**
     * Throws if the calling thread has no Looper.
     */
    private fun createHandler(): Handler = Handler(checkNotNull(Looper.myLooper()))

    private fun attachSource(source: MediaSourceHolder) {
        source.mediaSource.l(createHandler(), this)
        source.isAttached = true
        W(null, source.mediaSource)
    }

    private fun detachSource(source: MediaSourceHolder) {
        // The isAttached flag makes detaching twice a no-op.
        if (source.isAttached) {
            source.isAttached = false
            source.mediaSource.i(this)
            X(null)
        }
    }

    private fun logInvalidInfo(source: MediaSourceHolder, aim: String) {
        if (source.isForbidden) {
            a_2.g(tag).w("InvalidInfo(%s) - mediaSource is Forbidden, videoId: %s", aim, videoId)
        }
        if (source.isExpired) {
            a_2.g(tag).w(
                "InvalidInfo(%s) - mediaSource is Expired in %s, videoId: %s",
                aim,
                source.playerInfo.ageMs,
                videoId
            )
        }
    }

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
            // Cancellation records an error state with the old data and is rethrown so the
            // coroutine ends.
            mutableState.value = ResourceState.error(e, state.value?.data)
            throw e
        }
        // State is success even for failure results; the failure is carried to the player through
        // pendingError.
        mutableState.value = ResourceState.success(result)

        if (result is AnalysisResult.Success) {
            val info = result.info
            if (isPreloading()) {
                // Info requested before this load started came from the precache
                ShortsPlayAnalytics.onPreparePlayMedia(
                    if (info.requestTime < startTime) "precache" else "play",
                    info
                )
            }

            if (info.isPlayable) {
                val mediaSource = createMediaSource(info)
                if (mediaSource != null) {
                    // pendingError is cleared only here, when a child was actually built.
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

        // currentSource was cleared before the launch, so it is non-null here only if this load
        // built a source.
        val localSource = currentSource

        if (localSource != null) {
            if (isPreloading()) {
                ShortsPlayAnalytics.onPrepareMediaSource(videoId, localSource.mediaSource)
            }

            attachSource(localSource)
        }
    }

    /**
     * Without analyse info nothing can be built. DASH is tried first, and the merged extractor
     * source is the fallback.
     */
    private fun createMediaSource(streamInfo: ShortsPlayerInfoHolder): x_2? {
        val analyseInfo = streamInfo.data.analyseInfo
            ?: return null

        return createDashSource(streamInfo, analyseInfo)
            ?: createMergedSource(streamInfo, analyseInfo)
    }

    private fun createDashSource(
        streamInfo: ShortsPlayerInfoHolder,
        analyseInfo: IBusinessAnalyseInfo
    ): x_2? {
        if (DashSourceMapper.getUnplayableReason(streamInfo.data, allowOtfFormats = false) != null) return null
        // Only streams that need merging are used to pick a quality label; "720p" is used when
        // none is picked.
        val videoList = analyseInfo.videoList.filter { it.iTag.needMerge }
        val selectedVideo = VideoStreamSelector.pickBestVideo(
            videoList = videoList,
            preferredMimeType = VideoStreamSelector.getVideoMimeType(),
            preferredQuality = preferredQuality
        )
        val quality = selectedVideo?.iTag?.qualityLabel ?: "720p"
        val dash = DashSourceMapper.createShortsSourceIfPlayable(streamInfo.data, quality, allowOtfFormats = false) ?: return null
        // shouldSkip is true for the DASH path only; the merged path leaves it at its default.
        val selectedStreams = SelectedStreams(streamInfo, shouldSkip = true)
        val dashMediaItem = mediaItem.b()
            .e("application/dash+xml")
            .h(selectedStreams)
            .a()
        return dataSource.dashMediaSourceFactory.c(dash, dashMediaItem)
    }

    private fun createMergedSource(
        streamInfo: ShortsPlayerInfoHolder,
        analyseInfo: IBusinessAnalyseInfo
    ): x_2? {
        // OTF streams are excluded from both the video and audio choice here.
        val videoList = analyseInfo.videoList.filter { !it.iTag.isYtOtf }
        val selectedVideo = VideoStreamSelector.pickBestVideo(
            videoList = videoList,
            preferredMimeType = VideoStreamSelector.getVideoMimeType(),
            preferredQuality = preferredQuality
        ) ?: return null

        var selectedStreams: SelectedStreams? = null
        var audioSource: o0_2? = null
        // Audio is added only for video that needs merging. It takes the first match of the
        // preferred audio mime type, else the first audio stream. With no audio, the video plays
        // alone.
        if (selectedVideo.iTag.needMerge) {
            val audioList = analyseInfo.audioList.filter { !it.iTag.isYtOtf }
            val selectedAudio = VideoStreamSelector.findFirstByMimeType(audioList, VideoStreamSelector.getAudioMimeType()) ?: audioList.firstOrNull()
            if (selectedAudio != null) {
                selectedStreams = SelectedStreams(streamInfo, video = selectedVideo, audio = selectedAudio)
                val audioMediaItem = mediaItem.buildVideoMediaItem(selectedAudio, selectedStreams).a()
                audioSource = dataSource.extractorMediaSourceFactory.c(audioMediaItem)
            }
        }

        if (selectedStreams == null) {
            selectedStreams = SelectedStreams(streamInfo, video = selectedVideo)
        }

        val videoMediaItem = mediaItem.buildVideoMediaItem(selectedVideo, selectedStreams).a()
        var videoSource: x_2 = dataSource.extractorMediaSourceFactory.c(videoMediaItem)

        if (audioSource != null) {
            // The combined source is returned only when an audio source was built.
            videoSource = i0_2(videoSource, audioSource)
        }

        return videoSource
    }

    /**
     * Activating replays the prepare analytics for info and a source that were loaded while
     * inactive.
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
     * Null unless the latest state data is a Success result.
     */
    val playerInfo get() = (state.value?.data as? AnalysisResult.Success)?.info

    private fun t1_2.buildVideoMediaItem(streamStuff: IBusinessVideoInfo, streams: SelectedStreams): t1_2.c_2 {
        return b()
            .j(streamStuff.url)
            .e(streamStuff.iTag.mimeType)
            .b(VideoStreamSelector.buildVideoUri(videoId, streamStuff.iTag))
            .h(streams)
    }

    /**
     * A holder becomes invalid once its info is consumed, for example after a 403, or expired. The
     * next prepare then reloads.
     */
    private class MediaSourceHolder(val mediaSource: x_2, val playerInfo: ShortsPlayerInfoHolder) {
        var isAttached: Boolean = false

        val isForbidden get() = playerInfo.isConsumed
        val isExpired get() = playerInfo.isExpired
        val isValid get() = !isForbidden && !isExpired
    }
}
