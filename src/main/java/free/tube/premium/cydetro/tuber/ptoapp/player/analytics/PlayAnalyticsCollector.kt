/*
 * Collects playback telemetry for an ExoPlayer instance by joining app-level calls (open, prepare,
 * close, service and page state) with the player's analytics callbacks, and turns both into
 * reports through PlaybackReporter. PlaybackTracker holds the shared state: at most one current
 * PlaySession, the last closed one, and an optional BackgroundPlaySession that can span several
 * sessions. A session is created by openMedia and gets its StreamInfo in preparePlayMedia.
 * onMediaItemTransition binds it to a player window, and only after that does it accept the
 * per-window callbacks that PlayAnalyticsListener forwards. closeMediaAt sends the final stats and
 * moves the session to lastSession. Page and PlayerServiceLog keep UI, process and player-type
 * state that is attached to nearly every report, while the other nested objects mostly log.
 */
package free.tube.premium.cydetro.tuber.ptoapp.player.analytics

import analytics.video.VideoPlayLogger
import android.net.Uri
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import backgroundplay.BackgroundPlayHelper
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.app_interface.IPlayingEventManager
import com.ixvonex.module.play_background_interface.IBackgroundPlayInfo
import com.ixvonex.module.play_popup_interface.IPopupPlayConfProvider
import config.GeneralSettings
import app.analytics.PlayerControlReporter
import free.tube.premium.cydetro.tuber.ptoapp.App
import free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer
import gate.FeatureGate
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.thread
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import links.LinkParser
import logging.Logger
import app.player.mapping.MediaSourceTag
import mediasource.LoadedMediaSource
import app.media.util.CustomTrackSelector
import app.media.util.MediaStreamUtils
import media.retry.NetworkUtils
import playback.MediaStream
import playback.StreamInfo
import playback.StreamType
import playback.VideoStream
import app.playqueue.PlayQueue
import app.playqueue.StreamItem
import app.premium.PrivilegeManager
import app.playback.PlaybackReporter
import app.shorts.analytics.ShortsPlayAnalytics
import playlist.video.AnalyzeRecord
import playlist.video.StreamUtils

/**
 * 统一的播放分析数据收集器
 * 提供基于 MediaItem 的流数据分析功能，并整合播放监听器
 */
object PlayAnalyticsCollector {
    private const val TAG = "PlayAnalytics"

    /**
     * True when any of the three stream lists is non-empty. An info whose lists are all empty
     * counts as unplayable in onCompleteAnalyzeStreamInfo and is reported as hasStream false
     * elsewhere.
     */
    private fun hasAnyStream(e: StreamInfo) =
        e.videoStreams.isNotEmpty() || e.videoOnlyStreams.isNotEmpty() || e.audioStreams.isNotEmpty()

    /**
     * Returns null rather than false when the stream type is unknown, so logs can tell "not live"
     * from "not known". Both LIVE_STREAM and AUDIO_LIVE_STREAM count as live.
     */
    private fun isLive(e: StreamInfo): Boolean? {
        val it = e.streamType ?: return null
        return it == StreamType.LIVE_STREAM || it == StreamType.AUDIO_LIVE_STREAM
    }

    /**
     * Splits into three cases for the sig query parameter: null for a null or empty URL, 0 when
     * the URL has no sig parameter, and otherwise the parameter's length. For example, a URL
     * ending in ?sig=abcd gives 4.
     */
    private fun extractSigLength(url: String?): Int? {
        return if (url.isNullOrEmpty()) {
            null
        } else {
            val uri = Uri.parse(url)
            uri.getQueryParameter("sig")?.length ?: 0
        }
    }

    /**
     * Same three-way split as extractSigLength, but returns the lsig value itself: null when there
     * is no URL and an empty string when the parameter is absent, so lsigLen becomes 0 rather than
     * null in that case.
     */
    private fun extractLsig(url: String?): String? {
        return if (url.isNullOrEmpty()) {
            null
        } else {
            Uri.parse(url).getQueryParameter("lsig") ?: ""
        }
    }

    /**
     * Returns null both for a missing or empty URL and for a URL without an itag parameter, so
     * callers cannot tell these two cases apart.
     */
    private fun extractItag(url: String?): String? {
        return if (url.isNullOrEmpty()) null else Uri.parse(url).getQueryParameter("itag")
    }

    /**
     * Looks at the first muxed video stream, or else the first video-only stream. It falls back to
     * the first audio stream only when neither gives a value, and an info with no streams at all
     * yields false.
     */
    private fun hasSignatureInStreams(streamInfo: StreamInfo): Boolean {
        return (streamInfo.videoStreams.firstOrNull() ?: streamInfo.videoOnlyStreams.firstOrNull())?.hasSignature
            ?: streamInfo.audioStreams.firstOrNull()?.hasSignature
            ?: false
    }

    /**
     * Prefers the video stream pinned in the tag. Otherwise it checks the tag's StreamInfo with
     * the same first-stream rule as hasSignatureInStreams.
     */
    private fun hasSignature(mediaSourceTag: MediaSourceTag): Boolean {
        return mediaSourceTag.videoStream?.hasSignature
            ?: hasSignatureInStreams(mediaSourceTag.metadata)
    }

    /**
     * Uses the audio stream stored in the tag when there is one. Otherwise it asks
     * MediaStreamUtils to match the given decoder format against the tag's StreamInfo.
     */
    private fun resolveAudioStream(mediaSourceTag: MediaSourceTag, format: Format?): MediaStream? {
        return mediaSourceTag.audioStream ?: MediaStreamUtils.findAudioStreamForFormat(mediaSourceTag.metadata, format)
    }

    /**
     * Uses the tag's pinned video stream first, and otherwise looks for a video-only stream
     * matching the given format in the tag's StreamInfo.
     */
    private fun resolveVideoStream(mediaSourceTag: MediaSourceTag, format: Format?): VideoStream? {
        return mediaSourceTag.videoStream ?: MediaStreamUtils.findVideoOnlyStreamForFormat(mediaSourceTag.metadata, format)
    }

    /**
     * No tag is involved here. The stream is found only by matching the session's first video
     * input format against the StreamInfo's video-only streams.
     */
    private fun buildVideoStream(streamInfo: StreamInfo, format: Format?): VideoStream? {
        return MediaStreamUtils.findVideoOnlyStreamForFormat(streamInfo, format)
    }

    /**
     * Audio counterpart of buildVideoStream. The match depends only on the first audio input
     * format recorded for the session.
     */
    private fun buildAudioStream(streamInfo: StreamInfo, format: Format?): MediaStream? {
        return MediaStreamUtils.findAudioStreamForFormat(streamInfo, format)
    }

    /** 返回事件所在窗口的 MediaItem；窗口不存在或只是占位项时返回 null */
    @JvmStatic
    fun findChangedMediaItem(eventTime: EventTime): MediaItem? {
        // The untouched Window created here supplies the reference MediaItem. The same Window
        // object is then filled by getWindow, so originalMediaItem has to be captured before that
        // call, or the comparison would see the new item.
        val window = Timeline.Window()
        val originalMediaItem: MediaItem = window.mediaItem
        val timeline = eventTime.timeline
        val totals: Int = timeline.windowCount
        val windowIndex: Int = eventTime.windowIndex
        // Guards against event times whose window index is out of range. Examples are index 3 on a
        // timeline with 3 windows, or any index on an empty timeline, where windowCount is 0.
        val exists = windowIndex >= 0 && totals > windowIndex
        val newWindow = if (exists) eventTime.timeline.getWindow(windowIndex, window) else null
        val mediaItem = newWindow?.mediaItem
        return if (mediaItem != null && mediaItem.mediaId != originalMediaItem.mediaId) mediaItem else null
    }

    /**
     * Adds one new PlayAnalyticsListener per call. Calling it twice for the same player adds two
     * listeners, and each player event then reaches PlaybackTracker twice.
     */
    @JvmStatic
    fun attachAnalytics(player: ExoPlayer, trackSelector: CustomTrackSelector) {
        player.addAnalyticsListener(PlayAnalyticsListener(player))
    }

    /**
     * Guesses stream fields from the formats the decoders reported, for media items that carried
     * no stream details. It matches session.videoFormat and session.audioFormat against
     * StreamInfo, and only fills needGenSig and source when they are still null.
     */
    private fun fillStreamInfo(session: PlaySession, streamInfo: StreamInfo) {
        // Runs at most once per session. It is also skipped when onMediaItemTransition already
        // stored either itag, so stream fields taken from the live media item win over ones
        // guessed from formats.
        if (session.initialized || session.videoITag != null || session.audioITag != null) {
            return
        }
        session.initialized = true
        val mediaStream = buildVideoStream(streamInfo, session.videoFormat)
        val audioStream = buildAudioStream(streamInfo, session.audioFormat)
        // The video URL wins over the audio URL as the place to read the source query parameter.
        // With neither stream matched, source stays null.
        val watchUri = mediaStream?.url ?: audioStream?.url

        val source = watchUri?.let { Uri.parse(it) }?.getQueryParameter("source")
        val videoItag = extractItag(mediaStream?.url)
        val audioItag = extractItag(audioStream?.url)
        val needGenSig = hasSignatureInStreams(streamInfo)
        val sigLength = extractSigLength(mediaStream?.url)
        val lsig = extractLsig(mediaStream?.url)
        val lsigLength = lsig?.length
        if (session.needGenSig == null) {
            session.needGenSig = needGenSig
        }
        if (session.source == null) {
            session.source = source
        }
        // The video fields, including the sig and lsig measures, are written only when a video
        // stream matched the format. Otherwise the values set earlier stay as they were.
        if (mediaStream != null) {
            session.resolution = mediaStream.resolution
            session.videoMimeType = mediaStream.format?.mimeType
            session.videoOnly = mediaStream.isVideoOnly
            session.videoITag = videoItag
            session.sigLen = sigLength
            session.lsig = lsig
            session.lsigLen = lsigLength
        }
        // Audio mime and itag are set independently of the video branch, so an audio-only match
        // still fills them.
        if (audioStream != null) {
            session.audioMime = audioStream.format?.mimeType
            session.audioITag = audioItag
        }
    }

    /**
     * durationMs is the whole background-session span measured from entryTimeMs, computed by the
     * caller. bgTotalPlayingDurationMs counts only the playing parts of that span.
     */
    private fun reportBackgroundSession(session: BackgroundPlaySession, durationMs: Long) {
        PlaybackReporter.reportBackgroundPlay(
            session.playCount,
            durationMs,
            session.bgTotalPlayingDurationMs,
            session.playerType,
            session.playerPageState,
            session.appPageState
        )
    }

    /** 首次开始播放时上报 */
    private fun reportReady(session: PlaySession, streamInfo: StreamInfo, action: String) {
        // Stream fields are filled first so the report carries itag, mime and sig data even when
        // onMediaItemTransition never supplied them.
        fillStreamInfo(session, streamInfo)
        val preparePeriodTime = session.preparePeriodTimeMs.get()
        val preparePeriodEndTime = session.preparePeriodEndTimeMs.get()
        val videoDetailWrapper = StreamUtils.getVideoDetailWrapper(streamInfo)
        // The signature status and source from the video detail wrapper are sent only when
        // needGenSig is true. A null needGenSig counts as false here.
        val needGenSig = session.needGenSig == true
        // Every timing is an offset from firstPlayMs, and any stamp that was never set (still 0)
        // is sent as -1000 instead. For example, firstPlayMs 5200 with startTimeMs 4000 gives 1200
        // ms since open; with mediaStartMs still 0, the media-start offset is -1000.
        val firstPlayMs = session.firstPlayMs
        PlaybackReporter.reportReady(
            session.openUrl,
            streamInfo,
            session.analyzeNeedGenSig,
            firstPlayMs - session.startTimeMs,
            session.hasFirstFrame,
            if (session.hasFirstFrame) session.firstFrameMs - session.startTimeMs else -1000L,
            session.firstPlayPositionMs,
            session.hasError,
            session.errorCount,
            session.resolutionOrDefault,
            firstPlayMs - session.loadStartMs,
            if (session.mediaStartMs > 0L) firstPlayMs - session.mediaStartMs else -1000L,
            session.playId,
            session.openScene,
            session.openReferer,
            session.openFrom,
            session.openPath,
            PlayerServiceLog.playerType?.logName,
            Page.mainPlayerState,
            Page.appState,
            Page.appVisible,
            session.openSource,
            session.analyzeRel,
            session.analyzeCostMs,
            if (session.playerResetMs > 0L) firstPlayMs - session.playerResetMs else -1000L,
            if (preparePeriodTime > 0L) firstPlayMs - preparePeriodTime else -1000L,
            if (preparePeriodEndTime > 0L) firstPlayMs - preparePeriodEndTime else -1000L,
            if (session.videoDecoderStartMs > 0L) firstPlayMs - session.videoDecoderStartMs else -1000L,
            if (session.videoDecoderInitMs > 0L) session.videoDecoderInitMs else -1000L,
            action,
            session.getRecoveryState(),
            session.isAutoPlay,
            session.videoMimeType,
            session.videoITag,
            session.videoOnly,
            session.needGenSig,
            videoDetailWrapper?.playbackSts,
            if (needGenSig && videoDetailWrapper != null) videoDetailWrapper.signSts else null,
            if (needGenSig && videoDetailWrapper != null) videoDetailWrapper.signSource else null,
            session.audioMime,
            session.audioITag,
            session.source,
            session.genMpd,
            session.videoWidth,
            session.videoHeight
        )
    }

    /** 首帧渲染时上报 */
    private fun reportStart(session: PlaySession, streamInfo: StreamInfo, action: String) {
        // Mirrors reportReady but measures from firstFrameMs. The first-play offset is real only
        // if the session has already played; otherwise it is -1000.
        fillStreamInfo(session, streamInfo)
        val preparePeriodTime = session.preparePeriodTimeMs.get()
        val preparePeriodEndTime = session.preparePeriodEndTimeMs.get()
        val videoDetailWrapper = StreamUtils.getVideoDetailWrapper(streamInfo)
        val needGenSig = session.needGenSig == true
        // Example: with startTimeMs 4000, loadStartMs 4500 and firstFrameMs 6000, the report gets
        // 1500 ms since load start and 2000 ms since open.
        val firstFrameMs = session.firstFrameMs
        PlaybackReporter.reportStart(
            session.openUrl,
            streamInfo,
            session.analyzeNeedGenSig,
            session.hasFirstPlay,
            if (session.hasFirstPlay) session.firstPlayMs - session.startTimeMs else -1000L,
            session.firstPlayPositionMs,
            session.hasError,
            session.errorCount,
            session.resolutionOrDefault,
            firstFrameMs - session.loadStartMs,
            if (session.mediaStartMs > 0L) firstFrameMs - session.mediaStartMs else -1000L,
            firstFrameMs - session.startTimeMs,
            session.playId,
            session.openScene,
            session.openReferer,
            session.openFrom,
            session.openPath,
            PlayerServiceLog.playerType?.logName,
            Page.mainPlayerState,
            Page.appState,
            Page.appVisible,
            session.openSource,
            session.analyzeRel,
            session.analyzeCostMs,
            if (session.playerResetMs > 0L) firstFrameMs - session.playerResetMs else -1000L,
            if (preparePeriodTime > 0L) firstFrameMs - preparePeriodTime else -1000L,
            if (preparePeriodEndTime > 0L) firstFrameMs - preparePeriodEndTime else -1000L,
            if (session.videoDecoderStartMs > 0L) firstFrameMs - session.videoDecoderStartMs else -1000L,
            if (session.videoDecoderInitMs > 0L) session.videoDecoderInitMs else -1000L,
            action,
            session.getRecoveryState(),
            session.isAutoPlay,
            session.videoMimeType,
            session.videoITag,
            session.videoOnly,
            session.needGenSig,
            videoDetailWrapper?.playbackSts,
            if (needGenSig && videoDetailWrapper != null) videoDetailWrapper.signSts else null,
            if (needGenSig && videoDetailWrapper != null) videoDetailWrapper.signSource else null,
            session.audioMime,
            session.audioITag,
            session.source,
            session.genMpd,
            session.videoWidth,
            session.videoHeight
        )
        // After the start report, if signatures are needed and the wrapper holds both a signature
        // status and a function, the function is sent separately. It runs on a coroutine in
        // GlobalScope, so this method returns without waiting for it.
        if (session.needGenSig == true) {
            val signSts = videoDetailWrapper?.signSts
            val signFunc = videoDetailWrapper?.signFunc
            if (signSts != null && signFunc != null) {
                GlobalScope.launch {
                    PlaybackReporter.reportSignFunc(signSts, signFunc)
                }
            }
        }
    }

    /**
     * Mutable per-open record shared by all PlaybackTracker callbacks. Timestamps are
     * elapsed-realtime milliseconds where 0 means "not yet", and firstPlayPositionMs uses -1 for
     * unknown. Only the two prepare-period stamps are AtomicLong, and they are set with
     * compareAndSet so the first stamp wins.
     */
    class PlaySession(
        val playId: String,
        val openScene: String,
        val openReferer: String,
        val openFrom: String,
        val openPath: String,
        val startTimeMs: Long,
        val openUrl: String,
        var watchUrl: String = openUrl,
        var openSource: String? = null,
        var loadStartMs: Long = 0L,
        var streamInfo: StreamInfo? = null,
        var analyzeNeedGenSig: Boolean? = null,
        var analyzeRel: String = "?",
        var analyzeCostMs: String = "?",
        var playerResetMs: Long = 0L,
        var mediaStartMs: Long = 0L,
        var lastEventTime: EventTime? = null,
        var mediaItem: MediaItem? = null,
        var preparePeriodTimeMs: AtomicLong = AtomicLong(0L),
        var preparePeriodEndTimeMs: AtomicLong = AtomicLong(0L),
        var videoDecoderStartMs: Long = 0L,
        var videoDecoderInitMs: Long = 0L,
        var videoMimeType: String? = null,
        var resolution: String? = null,
        var genMpd: Boolean? = null,
        var videoFormat: Format? = null,
        var audioFormat: Format? = null,
        var initialized: Boolean = false,
        var source: String? = null,
        var videoSize: String? = null,
        var videoWidth: Int = 0,
        var videoHeight: Int = 0,
        var videoITag: String? = null,
        var needGenSig: Boolean? = null,
        var sigLen: Int? = null,
        var lsig: String? = null,
        var lsigLen: Int? = null,
        var videoOnly: Boolean? = null,
        var audioMime: String? = null,
        var audioITag: String? = null,
        var firstFrameMs: Long = 0L,
        var firstPlayMs: Long = 0L,
        /** 首次开始播放前累计的缓冲时长 */
        var bufferingMs: Long = 0L,
        var firstPlayPositionMs: Long = -1L,
        var playStartMs: Long = 0L,
        var playedMs: Long = 0L,
        var bgStartMs: Long = 0L,
        var bgTotalMs: Long = 0L,
        var bufferingStartMs: Long = 0L,
        var bufferingCount: Int = 0,
        var bufferingTotalMs: Long = 0L,
        var droppedFrameCount: Int = 0,
        var droppedFrames: Int = 0,
        var droppedMs: Long = 0L,
        var errorCount: Int = 0,
        var retry403Count: Int = 0,
        var recovering: Boolean = false,
        var ended: Boolean = false,
        var isAutoPlay: Boolean = false,
    ) {
        // Time from session open to the event, taken from the event's realtimeMs. With no event it
        // falls back to the current clock through getElapsedSince.
        fun getEventElapsedMs(eventTime: EventTime?): Long {
            return eventTime?.run {
                realtimeMs - startTimeMs
            } ?: getElapsedSince()
        }

        // Both the URL the user opened and the StreamInfo URL that preparePlayMedia sets identify
        // the session. Before prepare they are equal, so the set has one element.
        val sessionUrls: Set<String>
            get() = setOf(openUrl, watchUrl)
        // These three flags are derived, not stored: a zero first-play or first-frame stamp, or a
        // zero error count, means the milestone has not happened.
        val hasFirstPlay: Boolean
            get() = firstPlayMs > 0L
        val hasFirstFrame: Boolean
            get() = firstFrameMs > 0L
        val hasError: Boolean
            get() = errorCount > 0
        // realtime defaults to now. closeMediaAt passes its own event time so that all close
        // figures share one instant.
        fun getElapsedSince(realtime: Long = SystemClock.elapsedRealtime()): Long {
            return realtime - startTimeMs
        }
        // True while a playing interval is open, that is, while playStartMs is set and not yet
        // folded into playedMs. updateVisibility uses it as the "is playing" flag.
        fun isLoadingNow() = playStartMs > 0L
        // Compares only the window index. Until onMediaItemTransition matches this session,
        // lastEventTime is null and no index equals it, so every per-window callback (first frame,
        // playing, buffering, formats, drops) is ignored.
        fun isCurrentEvent(eventTime: EventTime): Boolean {
            return eventTime.windowIndex == lastEventTime?.windowIndex
        }

        // Closed play time plus the open interval up to the event. Example: playedMs 10000,
        // playStartMs 50000 and an event at 53000 give 13000.
        fun getPlayTimeAt(eventTime: EventTime): Long = playedMs + (if (playStartMs > 0L) (eventTime.realtimeMs - playStartMs) else 0L)

        // recovering is set when a frame renders or playback resumes on the session's window after
        // at least one HTTP 403. So "noRecovery" means 403s occurred and nothing resumed, and
        // "no403" means none were seen.
        fun getRecoveryState(): String {
            return if (recovering) {
                "recovery"
            } else if (retry403Count > 0) {
                "noRecovery"
            } else {
                "no403"
            }
        }
        // Falls back to the decoder-reported size string, for example 1280x720, when no stream
        // resolution was recorded.
        val resolutionOrDefault: String? get() = resolution ?: videoSize
    }

    /** 后台播放会话 */
    class BackgroundPlaySession(
        val playerType: String?,
        val playerPageState: String?,
        val appPageState: String?,
        /** 会话开始的时间戳 */
        val entryTimeMs: Long,
        var playId: String,
        /** 会话期间播放 ID 切换的次数（初始为 1） */
        var playCount: Int,
        /** 后台播放开始计时的时间戳，未在后台播放时为 0 */
        var bgPlayingStartTimeMs: Long,
        /** 后台播放累计时长 */
        var bgTotalPlayingDurationMs: Long = 0L,
    )

    /** App 当前页面状态 */
    object Page {
        /** mainPlayerState: 主播放器面板状态（expanded / collapsed / half_expanded / hidden / destroyed） */
        var mainPlayerState: String? = null
        /** appState: 进程生命周期状态（resumed / started / created / initialized / destroyed） */
        var appState: String? = null
        /** appVisible: ProcessLifecycleOwner 状态 ≥ STARTED */
        var appVisible: Boolean = false

        /**
         * The observer below is registered when Page is first initialised, and the lifecycle
         * library then replays events up to the current state, so appState and appVisible fill at
         * once. That first access must happen on the main thread, as the lifecycle registry
         * requires for addObserver.
         */
        private val pageScope get() = ProcessLifecycleOwner.get()
        init {
            pageScope.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // Visible means STARTED or RESUMED. The stored name reflects the current state
                    // after the event, not the event itself.
                    val visible = source.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                    val state = when (source.lifecycle.currentState) {
                        Lifecycle.State.RESUMED -> "resumed"
                        Lifecycle.State.STARTED -> "started"
                        Lifecycle.State.CREATED -> "created"
                        Lifecycle.State.INITIALIZED -> "initialized"
                        Lifecycle.State.DESTROYED -> "destroyed"
                        else -> "?"
                    }
                    Logger.t(TAG).d("Navigation - onUpdateAppUiState, state: %s, visible: %s", state, visible)
                    appState = state
                    appVisible = visible
                    // Each change pushes the new visibility into PlaybackTracker, so background
                    // play time starts or stops at the moment the app leaves or returns to the
                    // foreground.
                    PlaybackTracker.updateVisibility(visible)
                }
            })
        }

        @JvmStatic
        fun onFetchStreamInfo(url: String?) {
            Logger.t(TAG).d("Navigation - onFetchStreamInfo, url: %s", url)
        }

        @JvmStatic
        fun onFetchStreamInfoEnd(url: String?, isSuccess: Boolean, hasStream: Boolean, costTime: Long, realUrl: String?) {
            // The longer log line with realUrl is used only when the resolved URL differs from the
            // requested one, including when exactly one of them is null.
            if (realUrl == url) {
                Logger.t(TAG).d("Navigation - onFetchStreamInfoEnd, url: %s, isSuccess: %s, hasStream: %s, cost: %s", url, isSuccess, hasStream, costTime)
            } else {
                Logger.t(TAG).d("Navigation - onFetchStreamInfoEnd, url: %s, isSuccess: %s, hasStream: %s, cost: %s, realUrl: %s", url, isSuccess, hasStream, costTime, realUrl)
            }
        }

        @JvmStatic
        fun onOpenVideoDetail(scene: String, url: String?, transmit: ILanvoTixTransmit?, willAutoplay: Boolean) {
            Logger.t(TAG).d("Navigation - onOpenVideoDetail(%s), url: %s, willAutoplay: %s", scene, url, willAutoplay)
            // Only detail opens that will autoplay start a play session. The scene is prefixed
            // with openVideoDetail_ so reports show where the session came from.
            if (willAutoplay) {
                PlaybackTracker.openMedia("openVideoDetail_$scene", url, transmit)
            }
        }

        @JvmStatic
        fun onUpdateMainPlayerUiState(state: Int?) {
            // A null state means the sheet is gone and maps to destroyed. Any other sheet state,
            // such as dragging or settling, returns early and leaves mainPlayerState unchanged.
            val stateName = when (state) {
                null -> "destroyed"
                BottomSheetBehavior.STATE_COLLAPSED -> "collapsed"
                BottomSheetBehavior.STATE_EXPANDED -> "expanded"
                BottomSheetBehavior.STATE_HALF_EXPANDED -> "half_expanded"
                BottomSheetBehavior.STATE_HIDDEN -> "hidden"
                else -> return
            }
            Logger.t(TAG).d("Navigation - onUpdateMainPlayerUiState, state: %s", stateName)
            mainPlayerState = stateName
        }
    }

    /** A play request sent to the player service from the detail page (or its dialog: [source]). */
    object Play {
        @JvmStatic
        fun logPlayerStart(scene: String, url: String?, info: StreamInfo, source: String) {
            // Logging only; no session state is read or changed.
            Logger.t(TAG).d("Play - start(%s), url: %s, id: %s, source: %s", scene, url, info.id, source)
        }
    }

    object PlayerServiceLog {
        /** 当前的播放器类型，由 onUpdatePlayerType 维护 */
        var playerType: MainPlayer.PlayerType? = null

        @JvmStatic
        fun onUpdatePlayerType(type: MainPlayer.PlayerType?) {
            Logger.t(TAG).d("PlayerService - onUpdatePlayerType, playerType: %s", type?.logName ?: "null")
            playerType = type
        }

        @JvmStatic
        fun onCreateService() {
            Logger.t(TAG).d("PlayerService - onCreateService")
        }

        @JvmStatic
        fun onDestroyService() {
            Logger.t(TAG).d("PlayerService - onDestroyService")
            // One timestamp is taken and passed to both calls, so the closed session and the
            // background session end at the same instant. The close runs first, and its
            // updateSession call may already report and drop the background session if the app is
            // visible.
            val eventRealTime = SystemClock.elapsedRealtime()
            PlaybackTracker.closeMediaAt("serviceDestroyed", eventRealTime)
            PlaybackTracker.endBackgroundSession(eventRealTime)
        }

        @JvmStatic
        fun onBindPlayerService(scene: String) {
            Logger.t(TAG).d("PlayerService - bindPlayerService(%s)", scene)
        }

        @JvmStatic
        fun onSendPlayQueue(scene: String, queue: PlayQueue) {
            // Logs the queue's index and its full stream list; nothing else is done with the
            // queue.
            Logger.t(TAG).d("PlayerService - sendPlayQueue(%s), index: %s, streams: %s", scene, queue.index, queue.streams)
        }

        @JvmStatic
        fun onReceivePlayQueue(queue: PlayQueue, isSamePlayQueue: Boolean) {
            Logger.t(TAG).d("PlayerService - onReceivePlayQueue, index: %s, streams: %s, samePlayQueue: %s", queue.index, queue.streams, isSamePlayQueue)
            // Forwarded so the tracker can stamp playerResetMs when the received queue's current
            // item belongs to the open session.
            PlaybackTracker.onPlayQueueReceived(queue, isSamePlayQueue)
        }
    }

    object PlayerLog {
        @JvmStatic
        fun onCreatePlayer() {
            Logger.t(TAG).d("Player - onCreatePlayer")
        }

        @JvmStatic
        fun onPreparePlayer(mediaSource: MediaSource, position: Int) {
            Logger.t(TAG).d("Player - onPreparePlayer, mediaSource: %s, position: %s", mediaSource, position)
        }

        @JvmStatic
        fun onAddPlayerView(scene: String, callTag: String) {
            Logger.t(TAG).d("Player - onAddPlayerView(%s), callTag: %s", scene, callTag)
        }

        @JvmStatic
        fun onRemovePlayerView(scene: String, callTag: String) {
            Logger.t(TAG).d("Player - onRemovePlayerView(%s), callTag: %s", scene, callTag)
        }

        @JvmStatic
        fun onStopPlayer() {
            Logger.t(TAG).d("Player - onStopPlayer")
        }

        @JvmStatic
        fun onReleasePlayer() {
            Logger.t(TAG).d("Player - onReleasePlayer")
        }

        @JvmStatic
        fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int, isPlaying: Boolean) {
            // Turns the ExoPlayer state constant into a readable name; any unknown value logs as
            // ?.
            val stateName = when (playbackState) {
                Player.STATE_IDLE -> "IDLE"
                Player.STATE_BUFFERING -> "BUFFERING"
                Player.STATE_READY -> "READY"
                Player.STATE_ENDED -> "ENDED"
                else -> "?"
            }
            Logger.t(TAG).d("Player - onPlayerStateChanged(%s), playWhenReady: %s, isPlaying: %s", stateName, playWhenReady, isPlaying)
        }

        @JvmStatic
        fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int, isPlaying: Boolean) {
            // Only these five reasons are named; any other reason constant logs as ?.
            val reasonName = when (reason) {
                Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST -> "USER_REQUEST"
                Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS -> "AUDIO_FOCUS_LOSS"
                Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY -> "AUDIO_BECOMING_NOISY"
                Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE -> "REMOTE"
                Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM -> "END_OF_MEDIA_ITEM"
                else -> "?"
            }
            Logger.t(TAG).d("Player - onPlayWhenReadyChanged(%s), playWhenReady: %s, isPlaying: %s", reasonName, playWhenReady, isPlaying)
        }
    }

    /** 流地址分析的开始与结束 */
    object StreamAnalysisLog {
        @JvmStatic
        fun onStartAnalyzeStreamInfo(url: String, aim: String, loc: String, analysisId: String, lanvoTix: ILanvoTixTransmit?) {
            Logger.t(TAG).d("Analysis - onStartAnalyzeStreamInfo(%s), loc: %s, url: %s, uuid: %s", aim, loc, url, analysisId)
            // The same analysisId is passed to VideoPlayLogger here and again in
            // onCompleteAnalyzeStreamInfo, so the begin and complete records of one analysis share
            // an id.
            VideoPlayLogger.logPlayBegin(analysisId, url, aim, loc, lanvoTix)
        }

        /**
         * 流地址分析结束
         *
         * @param streamInfo 为 null 时表示分析失败，有值时根据 [hasAnyStream] 再判成功或无流。
         * @param cancelled 流信息分析是否被取消
         */
        @JvmStatic
        fun onCompleteAnalyzeStreamInfo(
            url: String,
            aim: String,
            loc: String,
            analysisId: String,
            cancelled: Boolean,
            streamInfo: StreamInfo?,
            durationMs: Long,
            message: String?,
            lanvoTix: ILanvoTixTransmit?
        ) {
            val hasStream: Boolean = if (streamInfo != null) hasAnyStream(streamInfo) else false
            // The checks run in order, so cancellation wins even when a StreamInfo came back.
            // Cancelled is cancel; otherwise a null info is fail, an info with streams is succ,
            // and an info with all lists empty is unplayable.
            val type = if (cancelled) "cancel" else if (streamInfo == null) "fail" else if (hasStream) "succ" else "unplayable"
            // needGenSig stays null when analysis produced nothing. This differs from the false
            // returned for an info that exists but has no streams.
            val needGenSig = streamInfo?.let { hasSignatureInStreams(it) }
            Logger.t(TAG).d("Analysis - onCompleteAnalyzeStreamInfo(%s), loc: %s, url: %s, uuid: %s, type: %s, status: %s, needGenSig: %s, costTime: %s", aim, loc, url, analysisId, type, message, needGenSig, durationMs)
            VideoPlayLogger.logPlayComplete(
                analysisId, url, aim, loc, type, message, needGenSig, durationMs, lanvoTix
            )
        }
    }

    object MediaSourceLog {
        @JvmStatic
        fun onCreateMediaSourceManager(playQueue: PlayQueue) {
            Logger.t(TAG).d("MediaSource - onCreateMediaSourceManager, playQueue: %s", playQueue)
        }

        @JvmStatic
        fun onDestroyMediaSourceManager() {
            Logger.t(TAG).d("MediaSource - onDestroyMediaSourceManager")
        }

        @JvmStatic
        fun onLoadMediaSource(item: StreamItem, isCurrent: Boolean) {
            Logger.t(TAG).d("MediaSource - onLoadMediaSource, url: %s, isCurrent: %s", item.originalUrl, isCurrent)
        }

        @JvmStatic
        fun onLoadMediaSourceEnd(item: StreamItem, mediaSource: LoadedMediaSource, success: Boolean, isCurrent: Boolean) {
            // The cost value comes from the LoadedMediaSource itself, not from a timer kept here.
            Logger.t(TAG).d("MediaSource - onLoadMediaSourceEnd, url: %s, mediaSource: %s, success: %s, cost: %s, isCurrent: %s", item.originalUrl, mediaSource, success, mediaSource.loadCostMs, isCurrent)
        }

        @JvmStatic
        fun onPreparePeriod(
            stream: StreamItem,
            startPositionUs: Long
        ) {
            Logger.t(TAG).d("MediaSource - onPreparePeriod, stream: %s, startPositionUs: %s", stream, startPositionUs)
            // Forwarded so the tracker can stamp when period preparation began for the open
            // session; only the first stamp per session is kept.
            PlaybackTracker.onStreamLoadStart(stream, startPositionUs)
        }

        @JvmStatic
        fun onPreparePeriodEnd() {
            Logger.t(TAG).d("MediaSource - onPreparePeriodEnd")
            // Forwarded without a stream. The tracker records the end only after a start was
            // recorded, and only once.
            PlaybackTracker.onStreamLoadEnd()
        }

        @JvmStatic
        fun onPeriodRelease(stream: StreamItem) {
            Logger.t(TAG).d("MediaSource - onPeriodRelease, stream: %s", stream)
        }

        @JvmStatic
        fun onInvalidateMediaSource(item: StreamItem, mediaSource: LoadedMediaSource, isCurrent: Boolean) {
            Logger.t(TAG).w("MediaSource - onInvalidateMediaSource, url: %s, mediaSource: %s, isCurrent: %s", item.originalUrl, mediaSource, isCurrent)
        }

        @JvmStatic
        fun onAddMediaSources(index: Int, count: Int, oldSize: Int) {
            Logger.t(TAG).d("MediaSource - addMediaSources, index: %s, count: %s, oldSize: %s", index, count, oldSize)
        }

        @JvmStatic
        fun onAddMediaSourcesAtHead(insertAtHead: Boolean, count: Int, oldSize: Int) {
            // Turns the head/tail flag into the same index form the plain addMediaSources log
            // uses. Example: 3 items added at the tail of a list of 5 log index 5, and at the head
            // they log index 0.
            val index = if (insertAtHead) 0 else oldSize
            Logger.t(TAG).d("MediaSource - addMediaSources, index: %s, count: %s, oldSize: %s, insertAtHead: %s", index, count, oldSize, insertAtHead)
        }

        @JvmStatic
        fun onMoveMediaSource(source: Int, target: Int, size: Int) {
            Logger.t(TAG).d("MediaSource - moveMediaSource, source: %s, target: %s, size: %s", source, target, size)
        }

        @JvmStatic
        fun onRemoveMediaSources(index: Int, count: Int, oldSize: Int) {
            Logger.t(TAG).d("MediaSource - removeMediaSources, index: %s, count: %s, oldSize: %s", index, count, oldSize)
        }

        @JvmStatic
        fun onResetManagedMediaSourcePlaylist() {
            Logger.t(TAG).d("MediaSource - resetManagedMediaSourcePlaylist")
        }
    }

    object PlaybackTracker {
        /**
         * The open session. Every callback below reads it, and most ignore events that do not
         * belong to it.
         */
        var currentSession: PlaySession? = null
        /**
         * Kept after close so that sessionByUrl can still charge player errors arriving for the
         * media that was just closed.
         */
        var lastSession: PlaySession? = null
        /**
         * Exists only from the first moment of playing while invisible until the app becomes
         * visible again or the service is destroyed. updateSession manages it.
         */
        var backgroundSession: BackgroundPlaySession? = null
        /**
         * Makes sure the flush worker thread is started at most once per process, on the first
         * openMedia call with a non-null URL.
         */
        var threadStartPending = true

        /**
         * Folds open intervals into the totals using the given event time and marks the session
         * ended. It then sends either the full stats report (when StreamInfo is known) or the
         * short close report, and moves the session to lastSession.
         */
        fun closeMediaAt(scene: String, eventRealTimeMs: Long) {
            val time = currentSession?.getElapsedSince(eventRealTimeMs)?.toString() ?: "?"
            Logger.t(TAG).d("Playing <- 20 -> onUserCloseMedia(%s), url: %s, time: %s", scene, currentSession?.watchUrl, time)
            currentSession?.let { session ->
                if (session.playStartMs > 0L) {
                    session.playedMs += eventRealTimeMs - session.playStartMs
                    session.playStartMs = 0L
                }
                updateSession(session, false, eventRealTimeMs)
                // An unfinished buffering stall still counts toward bufferingTotalMs. For example,
                // a stall that started at 9000 with a close at 9400 adds 400.
                if (session.bufferingStartMs > 0L) {
                    session.bufferingTotalMs += eventRealTimeMs - session.bufferingStartMs
                    session.bufferingStartMs = 0L
                }
                session.ended = true
                val streamInfo = session.streamInfo
                if (streamInfo != null) {
                    val mediaItem = session.mediaItem
                    // Stream details are resolved from the media item stored at the last matching
                    // transition. Format matching is used when the tag has no pinned stream.
                    val mediaSourceTag = MediaStreamUtils.getMediaSourceTag(mediaItem)
                    val videoStream = mediaSourceTag?.let { resolveVideoStream(it, session.videoFormat) }
                    val audioStream = mediaSourceTag?.let { resolveAudioStream(it, session.audioFormat) }
                    // The URI actually played wins over the video stream URL as the place to read
                    // the source parameter.
                    val watchUri = mediaItem?.localConfiguration?.uri?.toString() ?: videoStream?.url
                    val videoItag = extractItag(videoStream?.url)
                    val audioItag = extractItag(audioStream?.url)
                    val watchSource = watchUri?.let { Uri.parse(it).getQueryParameter("source") }
                    PlaybackReporter.reportCloseWithStats(
                        scene,
                        session.openUrl,
                        streamInfo,
                        session.analyzeRel,
                        session.analyzeCostMs,
                        session.analyzeNeedGenSig,
                        session.hasFirstPlay,
                        if (session.hasFirstPlay) session.firstPlayMs - session.startTimeMs else -1000L,
                        session.hasFirstFrame,
                        if (session.hasFirstFrame) session.firstFrameMs - session.startTimeMs else -1000L,
                        session.hasError,
                        session.errorCount,
                        session.playedMs,
                        session.getElapsedSince(eventRealTimeMs),
                        session.bgTotalMs,
                        session.bufferingCount,
                        session.bufferingTotalMs,
                        session.bufferingMs,
                        session.droppedFrameCount,
                        session.droppedFrames,
                        session.droppedMs,
                        session.getRecoveryState(),
                        session.playId,
                        session.openScene,
                        session.openReferer,
                        PlayerServiceLog.playerType?.logName,
                        Page.mainPlayerState,
                        Page.appState,
                        Page.appVisible,
                        session.isAutoPlay,
                        watchSource,
                        videoStream?.resolution,
                        videoStream?.format?.mimeType,
                        videoItag,
                        videoStream?.isVideoOnly,
                        session.needGenSig,
                        audioStream?.format?.mimeType,
                        audioItag,
                        mediaSourceTag?.isOtf
                    )
                } else {
                    PlaybackReporter.reportClose(
                        scene,
                        session.openUrl,
                        session.getElapsedSince(eventRealTimeMs),
                        session.playId,
                        session.openScene,
                        session.openReferer,
                        PlayerServiceLog.playerType?.logName,
                        Page.mainPlayerState,
                        Page.appState,
                        Page.appVisible
                    )
                }
                // Only an existing session becomes lastSession, replacing any older one.
                lastSession = session
            }
            // Cleared even when no session was open, so later calls only log until openMedia
            // creates a new session.
            currentSession = null
        }

        @JvmStatic
        fun openMediaFromItem(scene: String, item: StreamItem?, transmit: ILanvoTixTransmit?) {
            // Uses the item's original URL, the form that openMedia compares against session URLs.
            // A null item ends the current session without starting a new one.
            openMedia(scene, item?.originalUrl, transmit)
        }

        @JvmStatic
        fun openMedia(scene: String, url: String?, transmit: ILanvoTixTransmit?) {
            // These two notifications happen before any session logic, so they are sent even when
            // this open turns out to be a duplicate.
            ShortsPlayAnalytics.PlayerEventLogger.onUserCloseMedia("video_play:$scene")
            url?.let { LinkParser.getVideoId(it) }
                ?.let { IPlayingEventManager.onUserOpenMedia(it) }
            val sessionUrls = currentSession?.sessionUrls
            // Reopening a URL the current session already knows, whether its open or watch URL,
            // keeps that session and its playId. No close or open report is sent.
            if (url != null && sessionUrls != null && sessionUrls.contains(url)) {
                return
            }
            // Any other open closes the running session first, and this open's scene is recorded
            // as the close reason.
            if (currentSession != null) {
                closeMedia(scene)
            }
            Logger.t(TAG).d("Playing <- 1 -> onUserOpenMedia(%s), url: %s", scene, url)
            // So a null URL only ends the previous session.
            if (url == null) {
                return
            }
            if (threadStartPending) {
                threadStartPending = false
                // PlayAnalyticsFlushAction runs on a new thread of its own, started on the first
                // real open.
                thread {
                    PlayAnalyticsFlushAction()
                }
            }
            // Missing or empty transmit values are recorded as ?, so these three report fields are
            // never blank.
            val refer = transmit?.refer?.takeUnless(String::isEmpty) ?: "?"
            val from = transmit?.from?.takeUnless(String::isEmpty) ?: "?"
            val path = transmit?.getParam("path")?.second?.takeUnless(String::isEmpty) ?: "?"
            // A fresh random playId ties together every report of this session. A duplicate open,
            // handled above, keeps the old one.
            val playId = UUID.randomUUID().toString()
            val hasPreview: String? = transmit?.getParam("hasPreview")?.second
            // startTimeMs is the zero point for every later "since open" figure. All the other
            // session fields start at their defaults.
            currentSession = PlaySession(
                playId = playId,
                openScene = scene,
                openReferer = refer,
                openFrom = from,
                openPath = path,
                startTimeMs = SystemClock.elapsedRealtime(),
                openUrl = url
            )
            PlaybackReporter.reportOpen(
                scene, url, playId, refer, from, path, PlayerServiceLog.playerType?.logName,
                Page.mainPlayerState, Page.appState, Page.appVisible, hasPreview
            )
        }

        @JvmStatic
        fun onUserPlayOnReadyMedia(scene: String) {
            Logger.t(TAG).d("Playing - onUserPlayOnReadyMedia(%s)", scene)
        }

        /**
         * Takes a snapshot of every setting and gate that affects background or popup play at the
         * moment of the action. It logs the snapshot and reports the same values in the same
         * order.
         */
        @JvmStatic
        fun onBackgroundPlayMode(
            loc: String,
            action: String,
            playerType: MainPlayer.PlayerType,
            playerState: Int,
            playWhenReady: Boolean,
            hasPopupPermission: Boolean?,
            passByPrv: Boolean?
        ) {
            val autoBackgroundPlay = GeneralSettings.autoBackgroundPlay.value
            val noBackgroundPlay = !FeatureGate.isBackgroundPlayAllowed()
            val noPopupPlay = !FeatureGate.isPopupPlayAllowed()
            // Used as an expression over the enum, this when must cover every mode. A mode added
            // to the enum stops this from compiling until it is mapped to a name.
            val backgroundMode = when (BackgroundPlayHelper.getBackgroundPlayMode2()) {
                IBackgroundPlayInfo.BackgroundPlayMode.NONE -> "none"
                IBackgroundPlayInfo.BackgroundPlayMode.PLAY_OVER -> "bg_real"
                IBackgroundPlayInfo.BackgroundPlayMode.SEARCH_HOST -> "search"
                IBackgroundPlayInfo.BackgroundPlayMode.LOCK_SCREEN -> "lock"
            }
            val realBackgroundMode = BackgroundPlayHelper.isRealBackgroundPlayEnable2()
            val popupOpen = IPopupPlayConfProvider.isAutoPopupOpenEnabled()
            val popupOnExit = IPopupPlayConfProvider.isAppExitAutoPopupPlayEnabled()
            val popupOnBackground = IPopupPlayConfProvider.isBackgroundAutoPopupPlayEnabled()
            val appExitAction = NetworkUtils.getAppExitAction(App.getInstance())
            Logger.t(TAG).d(
                "bgPlayMode(%s) - loc: %s, ply.type: %s, ply.state: %s, playWhenReady: %s, appExitAction: %s, passByPrv: %s, st.hasPopupPerm: %s, st.autoBgPly: %s, bg.mode: %s, bg.realMode: %s, popup.open: %s, popup.onExit: %s, popup.onBg: %s, check.noBgPly: %s, check.noPopupPly: %s",
                action, loc, playerType.logName, playerState, playWhenReady, appExitAction, passByPrv, hasPopupPermission,
                autoBackgroundPlay, backgroundMode, realBackgroundMode, popupOpen, popupOnExit, popupOnBackground, noBackgroundPlay, noPopupPlay
            )
            PlayerControlReporter.reportBackgroundPlay(
                loc, action, playerType.logName, playerState, playWhenReady, appExitAction, passByPrv, hasPopupPermission,
                autoBackgroundPlay, backgroundMode, realBackgroundMode, popupOpen, popupOnExit, popupOnBackground, noBackgroundPlay, noPopupPlay
            )
        }

        @JvmStatic
        fun onStreamLoadStatus(item: StreamItem, durationMs: Long, status: String) {
            val originalUrl = item.originalUrl
            // Load progress is tied to the session only when the item's original URL matches one
            // of its URLs. Otherwise all session fields go out as null.
            val session = currentSession?.takeIf { it.sessionUrls.contains(originalUrl) }
            PlaybackReporter.reportLoadProgress(
                originalUrl,
                status,
                session?.streamInfo,
                durationMs,
                session?.getElapsedSince(),
                session?.playId,
                session?.openScene,
                PlayerServiceLog.playerType?.logName,
                Page.mainPlayerState,
                Page.appState,
                Page.appVisible,
                session?.analyzeRel,
                session?.analyzeCostMs
            )
        }

        @JvmStatic
        fun onMediaPlayEnded(scene: String, item: StreamItem?) {
            Logger.t(TAG).d("Playing - onMediaPlayEnded(%s) - url: %s", scene, item?.originalUrl)
            // Completion is reported only when the session already has StreamInfo. The session
            // itself stays open and keeps counting.
            currentSession?.let { session ->
                session.streamInfo?.let { streamInfo ->
                    PlaybackReporter.reportComplete(
                        session.openUrl,
                        streamInfo,
                        session.playId,
                        session.openScene,
                        session.openReferer,
                        PlayerServiceLog.playerType?.logName,
                        Page.mainPlayerState,
                        Page.appState,
                        Page.appVisible
                    )
                }
            }
        }

        /**
         * Attaches the resolved StreamInfo to the open session the first time a matching one
         * arrives, records analysis timing and sends the prepare report. It also replays start or
         * ready reports that fired before StreamInfo was known.
         */
        @JvmStatic
        @JvmOverloads
        fun preparePlayMedia(scene: String, url: String, streamInfo: StreamInfo, isAutoPlay: Boolean = false) {
            // The analysis record is looked up once per field. A missing record gives an empty aim
            // and id and zero times, and zero times later become "?".
            val analyzeAim: String = AnalyzeRecord.fromHolder(streamInfo)?.analyzeAim ?: ""
            val analyzeId: String = AnalyzeRecord.fromHolder(streamInfo)?.analyzeId ?: ""
            val analyzeStartTime: Long = AnalyzeRecord.fromHolder(streamInfo)?.analyzeStartTime ?: 0L
            val analyzeEndTime: Long = AnalyzeRecord.fromHolder(streamInfo)?.analyzeEndTime ?: 0L
            val hasStream = hasAnyStream(streamInfo)
            val urlInfo = if (url == streamInfo.url) url else "$url -> ${streamInfo.url}"
            Logger.t(TAG).d("Playing - onPreparePlayMedia(%s), url: %s, hasStream: %s, startSec: %s, durSec: %s, analyzeAim: %s, analyzeId: %s", scene, urlInfo, hasStream, streamInfo.startPosition, streamInfo.duration, analyzeAim, analyzeId)
            // With no open session, nothing is recorded beyond the log line above.
            val openSession = currentSession ?: return
            // Before StreamInfo is attached, the match is by URL: the given url, the info's
            // originalUrl or its url must equal openUrl. Afterwards the match is by id, so a later
            // prepare for the same video passes but changes nothing.
            val lostOpen = if (openSession.streamInfo == null) {
                url != openSession.openUrl && streamInfo.originalUrl != openSession.openUrl && streamInfo.url != openSession.openUrl
            } else {
                streamInfo.id != openSession.streamInfo?.id
            }
            if (lostOpen) {
                Logger.t(TAG).w("Playing - Oops! LostOpenMediaScene(%s), url: %s", scene, streamInfo.url)
                return
            }
            // Only the first matching prepare fills the session. watchUrl becomes the info URL,
            // which widens sessionUrls for later URL matches.
            if (openSession.streamInfo == null) {
                openSession.streamInfo = streamInfo
                openSession.analyzeNeedGenSig = hasSignatureInStreams(streamInfo)
                openSession.watchUrl = streamInfo.url
                openSession.openSource = scene
                openSession.loadStartMs = SystemClock.elapsedRealtime()
                openSession.isAutoPlay = isAutoPlay
                // Example: for a session opened at 1000, an analysis that started at 800 gives
                // aot, one that started at 1200 gives jit, and no start time gives ?.
                openSession.analyzeRel = when {
                    analyzeStartTime <= 0L -> "?"
                    analyzeStartTime <= openSession.startTimeMs -> "aot"
                    else -> "jit"
                }
                // analyzeCostMs stays "?" without a start time; otherwise it is end minus start,
                // so 800 to 1300 gives "500".
                if (analyzeStartTime > 0L) {
                    openSession.analyzeCostMs = (analyzeEndTime - analyzeStartTime).toString()
                }
                PlaybackReporter.reportPrepare(
                    scene,
                    openSession.openUrl,
                    streamInfo,
                    hasStream,
                    openSession.getElapsedSince(),
                    openSession.playId,
                    openSession.openScene,
                    openSession.openReferer,
                    PlayerServiceLog.playerType?.logName,
                    Page.mainPlayerState,
                    Page.appState,
                    Page.appVisible,
                    openSession.analyzeRel,
                    openSession.analyzeCostMs,
                )
                // First frame or first play may have happened before StreamInfo arrived, when the
                // callbacks could not report them. They are sent now with action prepare, start
                // before ready.
                if (openSession.hasFirstFrame) {
                    reportStart(openSession, streamInfo, "prepare")
                }
                if (openSession.hasFirstPlay) {
                    reportReady(openSession, streamInfo, "prepare")
                }
            }
        }

        @JvmStatic
        fun closeMedia(scene: String) {
            closeMediaAt(scene, SystemClock.elapsedRealtime())
        }

        /**
         * isLoadingNow, an open playing interval, serves as the playing flag. So a paused player
         * that goes to the background starts no background timer.
         */
        fun updateVisibility(visible: Boolean) {
            currentSession?.let { session ->
                updateSession(session, session.isLoadingNow(), SystemClock.elapsedRealtime(), visible)
            }
        }

        /**
         * Keeps two background timers in step: the session's bgStartMs and bgTotalMs, and the
         * shared BackgroundPlaySession, which can outlive one session. visible defaults to the
         * last known app visibility.
         */
        fun updateSession(session: PlaySession, isPlaying: Boolean, eventRealTimeMs: Long, visible: Boolean = Page.appVisible) {
            // Background time counts only while the app is both invisible and playing; paused time
            // in the background adds nothing.
            val isInBackground = !visible && isPlaying
            if (isInBackground) {
                if (session.bgStartMs <= 0L) session.bgStartMs = eventRealTimeMs
            } else if (session.bgStartMs > 0L) {
                // Example: background playing from 10000 until the state changes at 25000 adds
                // 15000 ms to bgTotalMs.
                session.bgTotalMs += eventRealTimeMs - session.bgStartMs
                session.bgStartMs = 0L
            }
            // 后台播放会话跟踪，仅在播放且界面不可见时累计 bgTotalPlayingDurationMs
            val bps = backgroundSession
            // With no background session yet, one is created only at the first moment of
            // background playing, with its timer already running. Creating it ends this call.
            if (bps == null) {
                if (!isInBackground) return
                backgroundSession = BackgroundPlaySession(
                    playerType = PlayerServiceLog.playerType?.logName,
                    playerPageState = Page.mainPlayerState,
                    appPageState = Page.appState,
                    entryTimeMs = eventRealTimeMs,
                    playId = session.playId,
                    playCount = 1,
                    bgPlayingStartTimeMs = eventRealTimeMs,
                )
                return
            }

            if (isInBackground) {
                // A different playId while playing in the background means a new session has
                // started. playCount counts these, starting from 1.
                if (bps.playId != session.playId) {
                    bps.playId = session.playId
                    bps.playCount++
                }
                if (bps.bgPlayingStartTimeMs <= 0L) bps.bgPlayingStartTimeMs = eventRealTimeMs
            } else if (bps.bgPlayingStartTimeMs > 0L) {
                bps.bgTotalPlayingDurationMs += eventRealTimeMs - bps.bgPlayingStartTimeMs
                bps.bgPlayingStartTimeMs = 0L
            }
            // Becoming visible ends the background session: it is reported with its full span
            // since entry and then dropped. Example: entered at 10000, played until 18000, paused,
            // visible at 25000 gives a duration of 15000 and a playing total of 8000.
            if (visible) {
                backgroundSession?.let { s ->
                    reportBackgroundSession(s, eventRealTimeMs - s.entryTimeMs)
                }
                backgroundSession = null
            }
        }

        /**
         * Looks in the current session first, then in the last closed one. A null URL, or a URL
         * found in neither, gives null.
         */
        fun sessionByUrl(url: String?): PlaySession? {
            if (url == null) return null
            val current = currentSession
            if (current != null && url in current.sessionUrls) {
                return current
            }
            val last = lastSession
            if (last != null && url in last.sessionUrls) {
                return last
            }
            return null
        }

        /**
         * Closes the shared timer if it is running, reports the span since entry and clears the
         * session. With no background session it only clears the field.
         */
        fun endBackgroundSession(realTimeMs: Long) {
            backgroundSession?.let { s ->
                if (s.bgPlayingStartTimeMs > 0L) {
                    s.bgTotalPlayingDurationMs += (realTimeMs - s.bgPlayingStartTimeMs)
                    s.bgPlayingStartTimeMs = 0L
                }
                reportBackgroundSession(s, realTimeMs - s.entryTimeMs)
            }
            backgroundSession = null
        }

        /**
         * Binds the open session to the player window that now plays its media. A matching
         * transition sets lastEventTime, which isCurrentEvent compares against, and copies stream
         * details from the item's tag. Every transition with an item is reported, with a flag
         * saying whether it matched.
         */
        fun onMediaItemTransition(eventTime: EventTime, mediaItem: MediaItem?, reason: Int) {
            val reasonName = when (reason) {
                Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT -> "REPEAT"
                Player.MEDIA_ITEM_TRANSITION_REASON_AUTO -> "AUTO"
                Player.MEDIA_ITEM_TRANSITION_REASON_SEEK -> "SEEK"
                Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED -> "PLAYLIST_CHANGED"
                else -> "?"
            }
            val mediaSourceTag = MediaStreamUtils.getMediaSourceTag(mediaItem)
            val mediaStream = mediaSourceTag?.videoStream
            val audioStream = mediaSourceTag?.audioStream
            val genMPD = mediaSourceTag?.isOtf
            val streamInfo = MediaStreamUtils.getStreamInfo(mediaItem)
            val streamItem = MediaStreamUtils.getTagInfo(mediaItem)
            val url = streamInfo?.url ?: streamItem?.url ?: mediaItem?.mediaId
            val originalUrl = streamInfo?.originalUrl ?: streamItem?.originalUrl ?: mediaItem?.mediaId
            val watchUri = (mediaItem?.localConfiguration?.uri?.toString() ?: mediaStream?.url)
            val watchSource = watchUri?.let { Uri.parse(it) }?.getQueryParameter("source")
            // An unknown position is logged and reported as -1 instead of C.TIME_UNSET.
            var position = eventTime.eventPlaybackPositionMs
            if (position == C.TIME_UNSET) {
                position = -1L
            }
            Logger.t(TAG).d("onMediaItemTransition(%s) - windowIndex: %s, position: %s, tag: %s, url: %s, genMPD: %s", reasonName, eventTime.windowIndex, position, mediaItem?.localConfiguration?.tag, url, genMPD)
            val videoItag = extractItag(mediaStream?.url)
            val audioItag = extractItag(audioStream?.url)
            val streamNeedGenSig = mediaSourceTag?.let { hasSignature(it) }
            val sigLength = extractSigLength(mediaStream?.url)
            val lsig = extractLsig(mediaStream?.url)
            val lsigLength = lsig?.length
            Logger.t(TAG).d(
                "onMediaItemTransition(%s) - isLive: %s, hasStream: %s, resolution: %s, vMime: %s, vITag: %s, videoOnly: %s, needGenSig: %s, sigLen: %s, lsigLen: %s, lsig: %s, vUrl: %s, aMime: %s, aITag: %s, aUrl: %s",
                reasonName, streamInfo?.let { isLive(it) }, streamInfo?.let { hasAnyStream(it) }, mediaStream?.resolution,
                mediaStream?.format?.mimeType, videoItag, mediaStream?.isVideoOnly, streamNeedGenSig, sigLength, lsigLength, lsig, mediaStream?.url,
                audioStream?.format?.mimeType, audioItag, audioStream?.url
            )

            // A null item, as ExoPlayer passes when the playlist becomes empty, is only logged;
            // the session is not touched.
            if (mediaItem == null) {
                return
            }
            val openSession = currentSession
            val lostOpenMedia: Boolean
            if (openSession != null) {
                // Either the original or the resolved URL of the item may match the session's open
                // URL or watch URL.
                if (!openSession.sessionUrls.contains(originalUrl) && !openSession.sessionUrls.contains(url)) {
                    lostOpenMedia = true
                } else {
                    // mediaStartMs is stamped only on the first matching transition, so later
                    // repeats or seeks within the same media do not move it.
                    if (openSession.lastEventTime == null) {
                        openSession.mediaStartMs = eventTime.realtimeMs
                    }
                    openSession.lastEventTime = eventTime
                    // A tagged item always replaces the stored one; an untagged item is kept only
                    // when nothing is stored yet.
                    if (mediaSourceTag != null || openSession.mediaItem == null) {
                        openSession.mediaItem = mediaItem
                    }
                    // genMpd keeps the first known value, but needGenSig and source below are
                    // overwritten on every match, even with null.
                    if (openSession.genMpd == null) {
                        openSession.genMpd = genMPD
                    }
                    openSession.needGenSig = streamNeedGenSig
                    openSession.source = watchSource

                    // Once one of these itags is non-null, fillStreamInfo skips its format-based
                    // guessing, so tag data wins over format matching.
                    if (mediaStream != null) {
                        openSession.resolution = mediaStream.resolution
                        openSession.videoMimeType = mediaStream.format?.mimeType
                        openSession.videoOnly = mediaStream.isVideoOnly
                        openSession.videoITag = videoItag
                        openSession.sigLen = sigLength
                        openSession.lsig = lsig
                        openSession.lsigLen = lsigLength
                    }
                    if (audioStream != null) {
                        openSession.audioMime = audioStream.format?.mimeType
                        openSession.audioITag = audioItag
                    }
                    lostOpenMedia = false
                }
            } else {
                // Without an open session, the transition is not treated as lost; it is simply
                // reported unmatched to any session.
                lostOpenMedia = false
            }

            if (lostOpenMedia) {
                Logger.t(TAG).w("Playing - Oops! LostOpenMediaScene(%s), url: %s, mediaId: %s, tag: %s", reasonName, url, mediaItem.mediaId, mediaItem.localConfiguration?.tag)
            }
            // The report's session fields come from a match on the resolved URL only. A transition
            // that matched through originalUrl alone therefore reports no playId.
            val urlSession = currentSession?.takeIf { it.sessionUrls.contains(url) }
            val analyzeRecord = AnalyzeRecord.fromHolder(streamInfo ?: urlSession?.streamInfo)
            val analyzeStartTime = analyzeRecord?.analyzeStartTime ?: 0L
            // How old the analysis was when this item started, or -1 when unknown. For example,
            // analysis at 40000 and an event at 46500 give 6500.
            val analyzeAgeMs = if (analyzeStartTime > 0L) eventTime.realtimeMs - analyzeStartTime else -1L
            PlaybackReporter.reportMediaItem(
                reasonName,
                !lostOpenMedia,
                url,
                streamInfo,
                streamInfo?.let { hasAnyStream(it) },
                urlSession?.hasFirstPlay,
                urlSession?.hasFirstFrame,
                analyzeAgeMs,
                watchSource,
                mediaStream?.resolution,
                position,
                urlSession?.playId,
                urlSession?.openScene,
                PlayerServiceLog.playerType?.logName,
                Page.mainPlayerState,
                Page.appState,
                Page.appVisible,
                mediaStream?.format?.mimeType,
                videoItag,
                mediaStream?.isVideoOnly,
                streamNeedGenSig,
                audioStream?.format?.mimeType,
                audioItag,
                genMPD,
            )
        }

        /**
         * Handles a rendered frame on the session's window. It marks 403 recovery and fills stream
         * fields; on the first frame only, it records firstFrameMs, reports start and may open the
         * first playing interval.
         */
        fun onRenderedFirstFrame(
            eventTime: EventTime,
            playbackState: Int,
            playWhenReady: Boolean,
            isPlaying: Boolean
        ) {
            val time = currentSession?.getEventElapsedMs(eventTime)?.toString() ?: "?"
            Logger.t(TAG).d("Playing <- 10 -> onRenderedFirstFrame - windowIndex: %s, time: %s, playbackState: %s, playWhenReady: %s, isPlaying: %s,", eventTime.windowIndex, time, playbackState, playWhenReady, isPlaying)
            currentSession?.let { session ->
                if (session.isCurrentEvent(eventTime)) {
                    // Any frame rendered after a 403 counts as recovery, not only the first frame.
                    if (session.retry403Count > 0) {
                        session.recovering = true
                    }
                    // fillStreamInfo runs at most once, so the formats captured by the time of
                    // this frame decide what it guesses.
                    session.streamInfo?.let { streamInfo ->
                        fillStreamInfo(session, streamInfo)
                    }
                }
                if (session.isCurrentEvent(eventTime) && !session.hasFirstFrame) {
                    session.firstFrameMs = eventTime.realtimeMs
                    Logger.t(TAG).d(
                        "Playing - firstFrameRendered changed, isLive: %s, needGenSig: %s, sigLen: %s, lsigLen: %s, lsig: %s",
                        session.streamInfo?.let { isLive(it) },
                        session.needGenSig,
                        session.sigLen,
                        session.lsigLen,
                        session.lsig
                    )
                    val streamInfo = session.streamInfo
                    if (streamInfo != null) {
                        // HD privilege is recorded with the stream resolution known at this
                        // moment, which can still be null.
                        PrivilegeManager.recordHdPrivilege(session.resolution, streamInfo.id)
                        reportStart(session, streamInfo, "firstFrame")
                    } else {
                        Logger.t(TAG).w("Playing - Oops! lost onPreparePlayMedia")
                    }
                    // A playing interval is opened here only if none is open and nothing has been
                    // played yet, so a frame after earlier play does not restart counting.
                    if (isPlaying &&
                        session.playStartMs <= 0L &&
                        session.playedMs <= 0L
                    ) {
                        session.playStartMs = eventTime.realtimeMs
                    }
                    if (isPlaying) {
                        updateSession(session, true, eventTime.realtimeMs)
                    }
                }
            }
        }

        /**
         * Drives the played-time clock: a start of play opens an interval and a stop folds it into
         * playedMs. The first start also stands in for first frame and first play if those were
         * not seen yet.
         */
        fun onIsPlayingChanged(
            eventTime: EventTime,
            isPlaying: Boolean
        ) {
            Logger.t(TAG).d("Playing - onIsPlayingChanged - windowIndex: %s, isPlaying: %s", eventTime.windowIndex, isPlaying)
            currentSession?.let { session ->
                val eventTimeMs = eventTime.realtimeMs
                // Recovery after a 403 needs actual playback on the session's window, not just any
                // playing event.
                if (session.isCurrentEvent(eventTime) && isPlaying && session.retry403Count > 0) {
                    session.recovering = true
                }
                if (session.isCurrentEvent(eventTime) && isPlaying) {
                    // Without an earlier rendered-frame callback, the first playing moment becomes
                    // firstFrameMs and is reported with action playing.
                    if (!session.hasFirstFrame) {
                        session.firstFrameMs = eventTimeMs
                        Logger.t(TAG).d("Playing - firstFrameRendered changed")
                        val streamInfo = session.streamInfo
                        if (streamInfo != null) {
                            reportStart(session, streamInfo, "playing")
                        } else {
                            Logger.t(TAG).w("Playing - Oops! lost onPreparePlayMedia")
                        }
                    }
                    // firstPlayMs is set here only if STATE_READY did not come first, and
                    // whichever comes first wins. On this path bufferingMs stays 0 and
                    // firstPlayPositionMs stays -1.
                    if (!session.hasFirstPlay) {
                        session.firstPlayMs = eventTimeMs
                        session.streamInfo?.let { streamInfo ->
                            reportReady(session, streamInfo, "playing")
                        }
                    }
                }
                if (session.isCurrentEvent(eventTime)) {
                    if (isPlaying) {
                        // An already open interval is kept, so repeated true events do not reset
                        // its start. Example: playing at 50000 and paused at 53000 adds 3000 to
                        // playedMs.
                        if (session.playStartMs <= 0L) {
                            session.playStartMs = eventTimeMs
                        }
                        updateSession(session, true, eventTimeMs)
                    } else {
                        if (session.playStartMs > 0L) {
                            session.playedMs += (eventTimeMs - session.playStartMs)
                            session.playStartMs = 0L
                        }
                        updateSession(session, false, eventTimeMs)
                    }
                }
                // Play and pause reports go out for every change once StreamInfo is known, without
                // the window check used above.
                session.streamInfo?.let {
                    if (isPlaying) {
                        PlaybackReporter.reportPlay(
                            session.openUrl,
                            it,
                            session.playId,
                            session.openScene,
                            session.openReferer,
                            PlayerServiceLog.playerType?.logName,
                            Page.mainPlayerState,
                            Page.appState,
                            Page.appVisible
                        )
                    } else {
                        PlaybackReporter.reportPause(
                            session.openUrl,
                            it,
                            session.playId,
                            session.openScene,
                            session.openReferer,
                            PlayerServiceLog.playerType?.logName,
                            Page.mainPlayerState,
                            Page.appState,
                            Page.appVisible
                        )
                    }
                }
            }
        }

        /**
         * Only the first video decoder initialisation on the session's window is kept. Its time
         * and duration feed the decoder offsets in the start and ready reports.
         */
        fun onVideoDecoderInitialized(
            eventTime: EventTime,
            decoderName: String,
            initializationDurationMs: Long
        ) {
            Logger.t(TAG).d("onVideoDecoderInitialized(%s) - windowIndex: %s, initDurationMs: %s", decoderName, eventTime.windowIndex, initializationDurationMs)
            currentSession?.let { session ->
                if (session.isCurrentEvent(eventTime) && session.videoDecoderStartMs == 0L) {
                    session.videoDecoderStartMs = eventTime.realtimeMs
                    session.videoDecoderInitMs = initializationDurationMs
                }
            }
        }

        fun onVideoSizeChanged(
            eventTime: EventTime,
            width: Int,
            height: Int
        ) {
            Logger.t(TAG).d("onMediaVideoSizeChanged - windowIndex: %s, width: %s, height: %s", eventTime.windowIndex, width, height)
            // HD privilege is recorded for a size change on any window; only the size fields
            // require the session's window.
            currentSession?.let { session ->
                PrivilegeManager.recordHdPrivilege(session.resolution, session.streamInfo?.id)
                if (session.isCurrentEvent(eventTime)) {
                    session.videoSize = "${width}x${height}"
                    session.videoWidth = width
                    session.videoHeight = height
                }
            }
        }

        fun onAudioDecoderInitialized(
            eventTime: EventTime,
            decoderName: String,
            initializationDurationMs: Long
        ) {
            Logger.t(TAG).d("onAudioDecoderInitialized(%s) - windowIndex: %s, initDurationMs: %s", decoderName, eventTime.windowIndex, initializationDurationMs)
        }

        fun onVideoInputFormatChanged(
            eventTime: EventTime,
            format: Format
        ) {
            Logger.t(TAG).d("onVideoInputFormatChanged - windowIndex: %s, format: %s", eventTime.windowIndex, format)
            // Only the first video format on the session's window is kept; this is the format
            // fillStreamInfo later matches against StreamInfo.
            currentSession?.also { session ->
                if (session.videoFormat == null && session.isCurrentEvent(eventTime)) {
                    session.videoFormat = format
                }
            }
        }

        fun onAudioInputFormatChanged(
            eventTime: EventTime,
            format: Format
        ) {
            Logger.t(TAG).d("onAudioInputFormatChanged - windowIndex: %s, format: %s", eventTime.windowIndex, format)
            // Same first-format rule for audio, feeding the audio match in fillStreamInfo.
            currentSession?.also { session ->
                if (session.audioFormat == null && session.isCurrentEvent(eventTime)) {
                    session.audioFormat = format
                }
            }
        }

        fun onDroppedVideoFrames(
            eventTime: EventTime,
            droppedFrames: Int,
            elapsedMs: Long
        ) {
            Logger.t(TAG).w("Playing - onDroppedVideoFrames - windowIndex: %s, droppedFrames: %s, elapsedMs: %s", eventTime.windowIndex, droppedFrames, elapsedMs)
            // Example: two callbacks, one with 5 frames over 100 ms and one with 3 frames over 60
            // ms, leave droppedFrameCount 2, droppedFrames 8 and droppedMs 160.
            currentSession?.also { session ->
                if (session.isCurrentEvent(eventTime)) {
                    session.droppedFrameCount++
                    session.droppedFrames += droppedFrames
                    session.droppedMs += elapsedMs
                    session.streamInfo?.also { streamInfo ->
                        PlaybackReporter.reportDropFrames(
                            session.openUrl,
                            streamInfo,
                            droppedFrames,
                            elapsedMs,
                            session.droppedFrameCount,
                            session.droppedFrames,
                            session.droppedMs,
                            session.getPlayTimeAt(eventTime),
                            session.getElapsedSince(),
                            session.playId,
                            session.openScene,
                            session.openReferer,
                            PlayerServiceLog.playerType?.logName,
                            Page.mainPlayerState,
                            Page.appState,
                            Page.appVisible
                        )
                    }
                }
            }
        }

        /**
         * Period preparation counts for the session when the stream's original or resolved URL
         * matches. compareAndSet keeps the first stamp even if preparation happens again.
         */
        fun onStreamLoadStart(stream: StreamItem, startPositionUs: Long) {
            currentSession?.let { session ->
                if (session.sessionUrls.contains(stream.originalUrl) || session.sessionUrls.contains(stream.url)) {
                    session.preparePeriodTimeMs.compareAndSet(0L, SystemClock.elapsedRealtime())
                }
            }
        }

        /**
         * There is no URL check here: any period end after a recorded start sets the end stamp,
         * and only the first end is kept.
         */
        fun onStreamLoadEnd() {
            currentSession?.let { session ->
                if (session.preparePeriodTimeMs.get() > 0L) {
                    session.preparePeriodEndTimeMs.compareAndSet(0L, SystemClock.elapsedRealtime())
                }
            }
        }

        /**
         * playerResetMs is set once, when a queue arrives whose current item belongs to the
         * session. The start and ready reports then measure offsets from it.
         */
        fun onPlayQueueReceived(queue: PlayQueue, isSamePlayQueue: Boolean) {
            currentSession?.let { session ->
                val currentItem = queue.currentItem
                if (currentItem != null &&
                    (session.sessionUrls.contains(currentItem.originalUrl) || session.sessionUrls.contains(currentItem.url)) &&
                    session.playerResetMs == 0L
                ) {
                    session.playerResetMs = SystemClock.elapsedRealtime()
                }
            }
        }

        fun onLoadingChanged(
            eventTime: EventTime,
            isLoading: Boolean
        ) {
        }

        /**
         * Tracks buffering stalls and the first READY state on the session's window. A report is
         * sent only when a stall starts or ends.
         */
        fun onPlaybackStateChanged(
            eventTime: EventTime,
            state: Int,
            isPlaying: Boolean
        ) {
            val stateName = when (state) {
                Player.STATE_IDLE -> "IDLE"
                Player.STATE_BUFFERING -> "BUFFERING"
                Player.STATE_READY -> "READY"
                Player.STATE_ENDED -> "ENDED"
                else -> "?"
            }
            var position = eventTime.eventPlaybackPositionMs
            if (position == C.TIME_UNSET) position = -1L
            Logger.t(TAG).d("Playing - onPlaybackStateChanged(%s), windowIndex: %s, position: %s, isPlaying: %s", stateName, eventTime.windowIndex, position, isPlaying)
            val session = currentSession
            if (session == null || !session.isCurrentEvent(eventTime)) {
                return
            }
            val bufferingChanged: Boolean
            var bufferingCost = 0L
            // Any state other than BUFFERING, including IDLE and ENDED, closes an open stall.
            if (state != Player.STATE_BUFFERING) {
                if (session.bufferingStartMs > 0L) {
                    // Example: a stall starting at 2000 and a READY state at 2600 give a
                    // bufferingCost of 600, added to bufferingTotalMs.
                    bufferingCost = eventTime.realtimeMs - session.bufferingStartMs
                    session.bufferingTotalMs += bufferingCost
                    session.bufferingStartMs = 0L
                    bufferingChanged = true
                } else {
                    bufferingChanged = false
                }
                if (state == Player.STATE_READY) {
                    // The first READY sets first play and copies the buffering total so far into
                    // bufferingMs. That value therefore counts only stalls before first play.
                    if (session.firstPlayMs <= 0L) {
                        session.firstPlayMs = eventTime.realtimeMs
                        session.bufferingMs = session.bufferingTotalMs
                        session.firstPlayPositionMs = position
                        session.streamInfo?.let { streamInfo ->
                            reportReady(session, streamInfo, "ready")
                        }
                    }
                    // Same rule as in onRenderedFirstFrame: an interval is opened only if none is
                    // open and nothing has played yet.
                    if (isPlaying && session.playStartMs <= 0L && session.playedMs <= 0L) {
                        session.playStartMs = eventTime.realtimeMs
                    }
                    if (isPlaying) {
                        updateSession(session, true, eventTime.realtimeMs)
                    }
                }
            } else if (session.bufferingStartMs <= 0L) {
                // Each new stall is counted once, at its start.
                session.bufferingStartMs = eventTime.realtimeMs
                session.bufferingCount++
                bufferingChanged = true
            } else {
                // A repeated BUFFERING while a stall is open neither restarts nor counts it, and
                // no report is sent.
                bufferingChanged = false
            }
            if (!bufferingChanged) {
                return
            }

            // Stream details are resolved the same way as in closeMediaAt, from the stored item
            // and the first formats.
            val mediaItem = session.mediaItem
            val mediaSourceTag = MediaStreamUtils.getMediaSourceTag(mediaItem)
            val videoStream = mediaSourceTag?.let { resolveVideoStream(it, session.videoFormat) }
            val audioStream = mediaSourceTag?.let { resolveAudioStream(it, session.audioFormat) }
            val watchUri = mediaItem?.localConfiguration?.uri?.toString() ?: videoStream?.url
            val videoITag = extractItag(videoStream?.url)
            val audioITag = extractItag(audioStream?.url)
            val watchSource = watchUri?.let { Uri.parse(it) }?.getQueryParameter("source")
            session.streamInfo?.let { streamInfo ->
                PlaybackReporter.reportBuffering(
                    session.openUrl,
                    streamInfo,
                    hasAnyStream(streamInfo),
                    session.hasFirstPlay,
                    if (session.hasFirstPlay) session.firstPlayMs - session.startTimeMs else -1000L,
                    session.hasFirstFrame,
                    if (session.hasFirstFrame) session.firstFrameMs - session.startTimeMs else -1000L,
                    state == Player.STATE_BUFFERING,
                    bufferingCost,
                    session.bufferingCount,
                    session.bufferingTotalMs,
                    session.getPlayTimeAt(eventTime),
                    session.getElapsedSince(),
                    session.playId,
                    session.openScene,
                    session.openReferer,
                    PlayerServiceLog.playerType?.logName,
                    Page.mainPlayerState,
                    Page.appState,
                    Page.appVisible,
                    watchSource,
                    videoStream?.resolution,
                    videoStream?.format?.mimeType,
                    videoITag,
                    videoStream?.isVideoOnly,
                    audioStream?.format?.mimeType,
                    audioITag,
                )
            }
        }

        /**
         * Builds a diagnostic picture from the item at the event's window and the failing request,
         * charges the error to the session owning that URL, and reports it. Extra signature
         * details are logged and sent only for HTTP 403.
         */
        fun onPlayerError(eventTime: EventTime, error: PlaybackException) {
            val exoError = error as? ExoPlaybackException
            val typeName = when (exoError?.type) {
                ExoPlaybackException.TYPE_SOURCE -> "SOURCE"
                ExoPlaybackException.TYPE_RENDERER -> "RENDERER"
                ExoPlaybackException.TYPE_UNEXPECTED -> "UNEXPECTED"
                ExoPlaybackException.TYPE_REMOTE -> "REMOTE"
                else -> "?"
            }
            // The item comes from the event's timeline, not from the session, so errors are
            // described even when no transition ever matched a session.
            val mediaItem = findChangedMediaItem(eventTime)
            val mediaSourceTag = MediaStreamUtils.getMediaSourceTag(mediaItem)
            val videoStream = mediaSourceTag?.videoStream
            val audioStream = mediaSourceTag?.audioStream
            val genMPD = mediaSourceTag?.isOtf
            val streamInfo = MediaStreamUtils.getStreamInfo(mediaItem)
            val streamItem = MediaStreamUtils.getTagInfo(mediaItem)
            val url = streamInfo?.url ?: streamItem?.url ?: mediaItem?.mediaId
            val hasStream = streamInfo?.let { hasAnyStream(it) }
            val videoITag = extractItag(videoStream?.url)
            val audioITag = extractItag(audioStream?.url)
            val needGenSig = mediaSourceTag?.let { hasSignature(it) }
            val sourceException: IOException? =
                if (exoError != null && exoError.type == ExoPlaybackException.TYPE_SOURCE) exoError.sourceException else null
            // For HTTP response-code errors, the URL of the failed request is used; otherwise the
            // item URI or video stream URL. The sig, lsig and source values below are read from
            // this URL.
            val playbackUrl = if (sourceException is HttpDataSource.InvalidResponseCodeException) {
                sourceException.dataSpec.uri.toString()
            } else {
                mediaItem?.localConfiguration?.uri?.toString() ?: videoStream?.url
            }
            // Only an InvalidResponseCodeException with code 403 counts. Other response codes and
            // non-source errors give false.
            val is403 = (sourceException as? HttpDataSource.InvalidResponseCodeException)?.responseCode == 403
            val sigLength = extractSigLength(playbackUrl)
            val lsig = extractLsig(playbackUrl)
            val lsigLength = lsig?.length
            // sessionByUrl also finds the last closed session, so errors arriving just after close
            // still raise its counts.
            val session = sessionByUrl(url)
            var playId: String? = null
            var openScene: String? = null
            if (session != null) {
                playId = session.playId
                openScene = session.openScene
                session.errorCount++
                if (is403) {
                    session.retry403Count++
                }
            }
            val videoDetailWrapper = StreamUtils.getVideoDetailWrapper(streamInfo)
            val analyzeRecord = AnalyzeRecord.fromHolder(streamInfo ?: session?.streamInfo)
            val analyzeStartTime = analyzeRecord?.analyzeStartTime ?: 0L
            val analyzeAgeMs = if (analyzeStartTime > 0L) eventTime.realtimeMs - analyzeStartTime else -1L
            var sign: String? = null
            if (is403) {
                Logger.t(TAG).w(
                    "onPlayerError - 403, videoId: %s, analyseAgeMs: %s, playbackSts: %s, signSts: %s, signSource: %s",
                    streamInfo?.id, analyzeAgeMs, videoDetailWrapper?.playbackSts,
                    videoDetailWrapper?.signSts, videoDetailWrapper?.signSource
                )
                val signFunc = videoDetailWrapper?.signFunc
                // Age of the cached signature function in whole seconds, using wall-clock time. It
                // is null when no time or a non-positive time is stored; a time stored 60500 ms
                // ago gives 60.
                val signCacheSeconds = videoDetailWrapper?.signFuncTime
                    ?.takeIf { it.toLong() > 0L }
                    ?.let { TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - it.toLong()) }
                // 取签名函数中最后一行非空且不含 "vidmate_" 的内容
                val lastSignLine = signFunc?.lineSequence()?.lastOrNull { it.isNotEmpty() && !it.contains("vidmate_") }
                // sign becomes an empty string when a 403 has no usable line, while it stays null
                // for all other errors.
                sign = lastSignLine ?: ""
                Logger.t(TAG).w(
                    "onPlayerError - 403, needGenSig: %s, sigLen: %s, lsigLen: %s, lsig: %s, signCacheSeconds: %s, sign: %s",
                    needGenSig, sigLength, lsigLength, lsig, signCacheSeconds, signFunc
                )
            }
            Logger.t(TAG).e(
                error,
                "onPlayerError(%s) - windowIndex: %s, errorCode: %s, errorCodeName: %s, tag: %s, url: %s, playId: %s, openScene: %s, playbackUrl: %s",
                typeName, eventTime.windowIndex, error.errorCode, error.errorCodeName,
                mediaItem?.localConfiguration?.tag, url, playId, openScene, playbackUrl
            )
            Logger.t(TAG).w(
                "onPlayerError(%s) - isLive: %s, hasStream: %s, resolution: %s, vMime: %s, vITag: %s, videoOnly: %s, vUrl: %s, aMime: %s, aITag: %s, aUrl: %s",
                typeName, streamInfo?.let { isLive(it) }, hasStream, videoStream?.resolution, videoStream?.format?.mimeType,
                videoITag, videoStream?.isVideoOnly, videoStream?.url, audioStream?.format?.mimeType, audioITag, audioStream?.url
            )
            // Source errors go to Logger.report only when they are 403s. Renderer, unexpected and
            // remote errors, and errors that are not ExoPlaybackException, are always reported.
            if (exoError == null || exoError.type != ExoPlaybackException.TYPE_SOURCE || is403) {
                Logger.t(TAG).report(error, "PlayerError_%s", typeName)
            }
            val playbackSource = playbackUrl?.let { Uri.parse(it).getQueryParameter("source") }
            // The three signature status fields are filled only for 403 errors that have a video
            // detail wrapper.
            PlaybackReporter.reportError(
                url,
                streamInfo,
                hasStream,
                session?.hasFirstPlay,
                session?.hasFirstFrame,
                session?.ended,
                session?.hasError,
                session?.errorCount,
                analyzeAgeMs,
                session?.getPlayTimeAt(eventTime),
                playbackUrl,
                playbackSource,
                videoStream?.resolution,
                error,
                playId,
                openScene,
                PlayerServiceLog.playerType?.logName,
                Page.mainPlayerState,
                Page.appState,
                Page.appVisible,
                videoStream?.format?.mimeType,
                videoITag,
                videoStream?.isVideoOnly,
                needGenSig,
                sigLength,
                lsig,
                lsigLength,
                sign,
                if (is403 && videoDetailWrapper != null) videoDetailWrapper.playbackSts else null,
                if (is403 && videoDetailWrapper != null) videoDetailWrapper.signSts else null,
                if (is403 && videoDetailWrapper != null) videoDetailWrapper.signSource else null,
                audioStream?.format?.mimeType,
                audioITag,
                genMPD
            )
        }

        /**
         * Only logs. The window, position and duration passed in are read from the player by the
         * listener when the event is delivered.
         */
        fun onPositionDiscontinuity(
            eventTime: EventTime,
            reason: Int,
            currentWindowIndex: Int,
            currentPosition: Long,
            duration: Long
        ) {
            val reasonName = when (reason) {
                Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> "AUTO_TRANSITION"
                Player.DISCONTINUITY_REASON_SEEK -> "SEEK"
                Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT -> "SEEK_ADJUSTMENT"
                Player.DISCONTINUITY_REASON_SKIP -> "SKIP"
                Player.DISCONTINUITY_REASON_REMOVE -> "REMOVE"
                Player.DISCONTINUITY_REASON_INTERNAL -> "INTERNAL"
                else -> "?"
            }
            Logger.t(TAG).d("onPositionDiscontinuity(%s) - windowIndex: %s, currentWindowIndex: %s, currentPosition: %s, duration: %s", reasonName, eventTime.windowIndex, currentWindowIndex, currentPosition, duration)
        }
    }

    /**
     * Forwards ExoPlayer analytics events to PlaybackTracker or PlayerLog, adding live player
     * state (isPlaying, playbackState, position) read at callback time. Some events are only
     * logged here.
     */
    class PlayAnalyticsListener(val player: ExoPlayer) : AnalyticsListener {
        /**
         * Window index of the most recent load start; the field below holds the index of the most
         * recent load completion.
         */
        var startedWindowIndex = -1
        var completedWindowIndex = -1

        override fun onPlayWhenReadyChanged(
            eventTime: EventTime,
            playWhenReady: Boolean,
            reason: Int
        ) {
            PlayerLog.onPlayWhenReadyChanged(playWhenReady, reason, player.isPlaying)
        }

        override fun onPlayerStateChanged(eventTime: EventTime, playWhenReady: Boolean, playbackState: Int) {
            PlayerLog.onPlayerStateChanged(playWhenReady, playbackState, player.isPlaying)
        }

        override fun onPlaybackStateChanged(eventTime: EventTime, state: Int) {
            // isPlaying is read from the player at the time the state event is delivered, not
            // taken from the event.
            PlaybackTracker.onPlaybackStateChanged(eventTime, state, player.isPlaying)
        }

        override fun onTimelineChanged(eventTime: EventTime, reason: Int) {
            val reasonName = when (reason) {
                Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED -> "PLAYLIST_CHANGED"
                Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE -> "SOURCE_UPDATE"
                else -> "?"
            }
            Logger.t(TAG).d(
                "onTimelineChanged(%s) - windowIndex: %s, periodCount: %s, windowCount: %s",
                reasonName, eventTime.windowIndex, eventTime.timeline.periodCount, eventTime.timeline.windowCount
            )
        }

        override fun onMediaItemTransition(eventTime: EventTime, mediaItem: MediaItem?, reason: Int) {
            PlaybackTracker.onMediaItemTransition(eventTime, mediaItem, reason)
        }

        override fun onPositionDiscontinuity(eventTime: EventTime, reason: Int) {
            // An unknown player duration is passed on as -7.
            val eventTimeMs = player.duration.let {
                if (it == C.TIME_UNSET) -7L else it
            }
            PlaybackTracker.onPositionDiscontinuity(
                eventTime,
                reason,
                player.currentWindowIndex,
                player.currentPosition,
                eventTimeMs
            )
        }

        override fun onSeekStarted(eventTime: EventTime) {
            Logger.t(TAG).d("onSeekStarted - windowIndex: %s", eventTime.windowIndex)
        }

        override fun onIsLoadingChanged(eventTime: EventTime, isLoading: Boolean) {
            PlaybackTracker.onLoadingChanged(eventTime, isLoading)
        }

        override fun onIsPlayingChanged(eventTime: EventTime, isPlaying: Boolean) {
            PlaybackTracker.onIsPlayingChanged(eventTime, isPlaying)
        }

        override fun onRenderedFirstFrame(
            eventTime: EventTime,
            output: Any,
            renderTimeMs: Long
        ) {
            // The frame callback's output and render time are not forwarded; the player's current
            // state is passed instead.
            PlaybackTracker.onRenderedFirstFrame(eventTime, player.playbackState, player.playWhenReady, player.isPlaying)
        }

        override fun onDroppedVideoFrames(
            eventTime: EventTime,
            droppedFrames: Int,
            elapsedMs: Long
        ) {
            PlaybackTracker.onDroppedVideoFrames(eventTime, droppedFrames, elapsedMs)
        }

        override fun onVideoSizeChanged(
            eventTime: EventTime,
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {
            PlaybackTracker.onVideoSizeChanged(eventTime, width, height)
        }

        override fun onBandwidthEstimate(eventTime: EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) {
        }

        override fun onTracksChanged(eventTime: EventTime, tracks: com.google.android.exoplayer2.Tracks) {
        }

        override fun onLoadStarted(eventTime: EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
            startedWindowIndex = eventTime.windowIndex
        }

        override fun onLoadCompleted(eventTime: EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
            completedWindowIndex = eventTime.windowIndex
        }

        override fun onLoadCanceled(eventTime: EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        }

        override fun onLoadError(eventTime: EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {
            // Load errors are logged with request details but leave the session untouched; only
            // onPlayerError counts errors.
            Logger.t(TAG).e(error, "onLoadError - windowIndex: %s, info: %s, mediaStartTimeMs: %s, dataSpec: %s, respHeaders: %s, bytesLoaded: %s, wasCanceled: %s", eventTime.windowIndex, loadEventInfo.uri, mediaLoadData.mediaStartTimeMs, loadEventInfo.dataSpec, loadEventInfo.responseHeaders, loadEventInfo.bytesLoaded, wasCanceled)
        }

        override fun onPlayerError(eventTime: EventTime, error: PlaybackException) {
            // All player errors go through PlaybackTracker, which finds the owning session by URL
            // rather than by window.
            PlaybackTracker.onPlayerError(eventTime, error)
        }

        override fun onVideoDecoderInitialized(eventTime: EventTime, decoderName: String, initializationDurationMs: Long) {
            PlaybackTracker.onVideoDecoderInitialized(eventTime, decoderName, initializationDurationMs)
        }

        override fun onVideoInputFormatChanged(
            eventTime: EventTime,
            format: Format,
            decoderReuseEvaluation: DecoderReuseEvaluation?
        ) {
            PlaybackTracker.onVideoInputFormatChanged(eventTime, format)
        }

        override fun onAudioInputFormatChanged(eventTime: EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
            PlaybackTracker.onAudioInputFormatChanged(eventTime, format)
        }

        override fun onAudioDecoderInitialized(eventTime: EventTime, decoderName: String, initializationDurationMs: Long) {
            PlaybackTracker.onAudioDecoderInitialized(eventTime, decoderName, initializationDurationMs)
        }

        override fun onMetadata(eventTime: EventTime, metadata: Metadata) {
            Logger.t(TAG).d("onMetadataChanged - windowIndex: %s", eventTime.windowIndex)
        }
    }
}
