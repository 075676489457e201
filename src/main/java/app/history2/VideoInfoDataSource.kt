/*
 * Loads stream info for a URL, first from a cache and otherwise through a network analysis that is
 * reported to analytics. loadInfo checks the shared cache unless forced. On a miss it calls
 * analyse, which wraps requestDetail with start and complete analytics events and attaches an
 * AnalyzeRecord to successful info. Successful results are then cached and passed to saveDetails,
 * which updates the two stores. requestDetail turns the service response into one of four
 * AnalyseResult kinds, and loadInfoSingle adapts this suspend path to an Rx Single that throws on
 * every non-success kind.
 */
package app.history2

import android.os.SystemClock

import app.error2.DecodeException
import app.error2.UrlException
import logging.Logger
import app.media.util.MediaStreamUtils
import app.playbackconfig.PlaybackFlags
import app.subscription.state.SubscriptionStateStore
import playback.StreamInfo
import playlist2.PlaylistLikeStore
import playlist.video.AnalyzeRecord
import playlist.video.StreamUtils
import playlist.video.toAdvancedStreamInfo

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideoDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.module.VideoYtbDataService

import free.tube.premium.cydetro.tuber.ptoapp.player.analytics.PlayAnalyticsCollector

import io.reactivex.Single

import java.io.IOException
import java.util.UUID
import java.util.concurrent.CancellationException

import kotlinx.coroutines.rx2.rxSingle

/**
 * Fetches and caches video stream info.
 *
 * Delegates to [PlayerInfoManager] for cache get/put, [VideoYtbDataService] for
 * the actual request, and [SubscriptionStateStore] / [PlaylistLikeStore]
 * for detail persistence.
 */
object VideoInfoDataSource {

    private val infoCache = PlayerInfoManager.getDefault()
    private val detailStore = SubscriptionStateStore
    private val playlistStore = PlaylistLikeStore

    // ── Request / Result types ───────────────────────────────────────────

    class AnalyseRequest(
        val uuid: String,
        val url: String,
        val aim: String,
        val loc: String,
        val lanvoTix: ILanvoTixTransmit?,
    ) {
        /**
         * Taken when the request object is built, using elapsedRealtime, so wall-clock changes do
         * not shift it.
         */
        val loadedAt: Long = SystemClock.elapsedRealtime()
    }

    sealed class AnalyseResult {
        /**
         * Passed as the last argument of onCompleteAnalyzeStreamInfo in analyse, so each result
         * kind is labelled in the completion event.
         */
        abstract val label: String

        class Success(val info: StreamUtils) : AnalyseResult() {
            /**
             * orEmpty keeps the label non-null when the detail has no error status.
             */
            override val label: String = info.streamDetail().getErrorStatus().orEmpty()
        }

        class ReCaptchaResult(val message: String) : AnalyseResult() {
            override val label: String = "ReCaptcha"
        }

        class NetworkFailResult(val message: String) : AnalyseResult() {
            override val label: String = "NetworkFail"
        }

        class NoContentResult(val reason: String, val message: String) : AnalyseResult() {
            /**
             * For example, reason "code_404" gives the label "NoContent:code_404".
             */
            override val label: String = "NoContent:${reason}"
        }
    }

    // ── Public API: cache-aware info loading ─────────────────────────────

    /**
     * Load player info for [url]. Returns cached result if available and [forceLoad] is false.
     * Otherwise runs [analyse], caches a successful result, and saves its details.
     */
    suspend fun loadInfo(
        url: String,
        aim: String,
        loc: String,
        lanvoTix: ILanvoTixTransmit?,
        forceLoad: Boolean,
    ): AnalyseResult {
        // The cache is read only when not forced. A hit returns at once, with no uuid, no
        // analytics events and no saveDetails call.
        if (!forceLoad) {
            val cached = infoCache.findByUrl(url)
            if (cached != null) {
                return AnalyseResult.Success(cached)
            }
        }
        // A fresh uuid per analysis links its start event, completion event and AnalyzeRecord.
        val uuid = UUID.randomUUID().toString()
        val request = AnalyseRequest(uuid, url, aim, loc, lanvoTix)
        val result = analyse(request)
        // Only Success is cached, so a failed load is retried on the next call. Error-state info
        // also arrives as Success, so it is cached too.
        if (result is AnalyseResult.Success) {
            infoCache.store(url, result.info)
            saveDetails(result.info)
        }
        return result
    }

    // ── Rx-compatible Single API ─────────────────────────────────────────

    /**
     * Wraps [loadInfo] as an Rx2 [Single] of [StreamInfo] for callers that still
     * consume RxJava. Failed results are thrown as typed exceptions.
     */
    fun loadInfoSingle(
        url: String,
        aim: String,
        loc: String,
        lanvoTix: ILanvoTixTransmit?,
        forceLoad: Boolean,
    ): Single<StreamInfo> = rxSingle {
        val startTimeMs = SystemClock.elapsedRealtime()
        // The when covers every subclass of the sealed result, so each kind is either returned or
        // thrown. Anything thrown inside rxSingle reaches subscribers as the Single's error.
        when (val result = loadInfo(url, aim, loc, lanvoTix, forceLoad)) {
            is AnalyseResult.Success -> result.info
            is AnalyseResult.NetworkFailResult -> throw IOException(result.message)
            is AnalyseResult.ReCaptchaResult -> throw UrlException(result.message, url)
            is AnalyseResult.NoContentResult -> throw DecodeException(result.message)
        }
    }

    // ── Detail persistence ───────────────────────────────────────────────

    /**
     * Persists video metadata and playlist details from [info] to the respective stores.
     * Called automatically after a successful [loadInfo].
     */
    fun saveDetails(info: StreamUtils) {
        // The detail store is always synced, but the playlist store is synced only when the detail
        // carries playlistInfo.
        detailStore.syncFromVideo(info.streamDetail())
        info.streamDetail().playlistInfo?.let { playlistStore.syncFromDetail(it) }
    }

    // ── Low-level request ────────────────────────────────────────────────

    /**
     * Request stream info for [url]. Does not consult the cache.
     */
    suspend fun requestDetail(url: String): AnalyseResult {
        // This flag is passed to the service as the second argument of requestDetail.
        val supportYoutubePotToken =
            PlaybackFlags.instance.isYtOtfBucketed()

        val response = run {
            val service: VideoYtbDataService = IYtbDataService.Companion.video
            service.requestDetail(url, supportYoutubePotToken)
        }
        if (response == null) {
            return AnalyseResult.NoContentResult("null_resp", "Could not get any stream.")
        }
        // Status 429 (HTTP Too Many Requests) is checked before realData, so any body that arrives
        // with it is ignored.
        if (response.statusCode == 429) {
            return AnalyseResult.ReCaptchaResult("reCaptcha Challenge requested")
        }
        // Any response with this status becomes NetworkFailResult, which loadInfoSingle rethrows
        // as IOException.
        if (response.statusCode == 10000) {
            return AnalyseResult.NetworkFailResult("Could not get any stream. status code: ${response.statusCode}")
        }
        val data = response.realData as IBusinessVideoDetail?
        if (data != null) {
            val info = data.toAdvancedStreamInfo()
            // Info with streams succeeds. Info without streams still counts as Success when its
            // detail is in an error state, so the caller receives that error status as the label.
            return if (MediaStreamUtils.hasStreams(info)) {
                AnalyseResult.Success(info)
            } else if (info.streamDetail().isErrorState()) {
                AnalyseResult.Success(info)
            } else {
                AnalyseResult.NoContentResult("unknown_reason", "Could not get any stream. unknown reason")
            }
        }
        // When there is no usable data, a non-200 status becomes the reason "code_<status>", and a
        // 200 becomes "null_info".
        return if (response.statusCode != 200) {
            AnalyseResult.NoContentResult("code_${response.statusCode}", "Could not get any stream. status code: ${response.statusCode}")
        } else {
            AnalyseResult.NoContentResult("null_info", "Could not get any stream. info is null")
        }
    }

    // ── Analytics-wrapped analyse ─────────────────────────────────────────

    suspend fun analyse(request: AnalyseRequest): AnalyseResult {
        // Both completion paths measure duration from this one start time.
        val startTime = SystemClock.elapsedRealtime()
        PlayAnalyticsCollector.StreamAnalysisLog.onStartAnalyzeStreamInfo(
            request.url, request.aim, request.loc, request.uuid, request.lanvoTix,
        )
        val result: AnalyseResult
        // Only CancellationException is caught. It is logged with the cancelled flag true and null
        // info and label, then rethrown so coroutine cancellation still propagates. Other
        // exceptions pass through without a completion event.
        try {
            result = requestDetail(request.url)
        } catch (e: CancellationException) {
            Logger.withTag("VideoInfoDataSource").info("analyse cancel")
            PlayAnalyticsCollector.StreamAnalysisLog.onCompleteAnalyzeStreamInfo(
                request.url, request.aim, request.loc, request.uuid, true, null,
                SystemClock.elapsedRealtime() - startTime, null, request.lanvoTix,
            )
            throw e
        }
        val endTime = SystemClock.elapsedRealtime()
        // Only Success carries info, so failure results get no AnalyzeRecord.
        val info = (result as? AnalyseResult.Success)?.info
        if (info != null) {
            // The record stores aim, uuid, start and end times on info.extra, tying the returned
            // stream to this analysis.
            val record = AnalyzeRecord().apply {
                analyzeAim = request.aim
                analyzeId = request.uuid
                analyzeStartTime = startTime
                analyzeEndTime = endTime
            }
            info.extra = record
        }
        // Reports cancelled as false. The duration is endTime minus startTime, so a start of 1000
        // and an end of 1350 give 350 ms.
        PlayAnalyticsCollector.StreamAnalysisLog.onCompleteAnalyzeStreamInfo(
            request.url, request.aim, request.loc, request.uuid, false, info,
            endTime - startTime, result.label, request.lanvoTix,
        )
        return result
    }
}
