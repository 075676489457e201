/*
 * Loads shorts player info from a data service and keeps a per-video cache in front of it. load
 * wraps the video id and params in a PlayerRequest and passes them to loadWithCache. That method
 * returns a cached holder unless forceReload is set. Otherwise it builds a RequestContext with a
 * fresh UUID and calls analyse. analyse logs the begin, delegates to requestPlayerInfo, and logs
 * the end with the elapsed time and the result tag. Successful results are then stored in the
 * cache and passed to onInfoReady.
 */
package app.history2

import android.os.SystemClock
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts.IBusinessShortsPlayerInfo
import java.util.UUID
import java.util.concurrent.CancellationException
import app.shorts.config.ShortsPlaybackConfig
import shorts.analysis.ShortsAnalysisLogger
import logging.Logger

/**
 * Loads shorts player info, serving cached results unless a reload is forced,
 * and logs the start, cancellation and outcome of every analysis.
 */
object PlayerInfoRepository {

    private val cache: PlayerInfoCache = PlayerInfoCache.instance

    /**
     * Outcome of one analysis; each subclass supplies a tag that analyse writes to the end log, so
     * the kinds of outcome can be told apart there.
     */
    sealed class AnalysisResult {
        class Success(val info: ShortsPlayerInfoHolder) : AnalysisResult() {
            /**
             * Empty when the holder has no errorStatus, so a plain playable result logs an empty
             * tag.
             */
            override val tag: String = info.errorStatus.orEmpty()
        }

        class ReCaptchaFailure(val message: String) : AnalysisResult() {
            override val tag: String = "ReCaptcha"
        }

        class NetworkFailure(val message: String) : AnalysisResult() {
            override val tag: String = "NetworkFail"
        }

        class NoContentFailure(val reason: String, val message: String) : AnalysisResult() {
            /**
             * The reason is appended to the tag; for example, a status-500 response with no data
             * yields "NoContent:code_500".
             */
            override val tag: String = "NoContent:$reason"
        }

        abstract val tag: String
    }

    class PlayerRequest(
        val videoId: String,
        val params: String
    )

    /**
     * Loads player info for [videoId] with the given request [params].
     */
    suspend fun load(
        videoId: String,
        params: String,
        aim: String,
        loc: String,
        lanvoTix: ILanvoTixTransmit?,
        forceReload: Boolean
    ): AnalysisResult {
        val startTime = SystemClock.elapsedRealtime()
        return loadWithCache(
            params = PlayerRequest(videoId, params),
            aim = aim,
            loc = loc,
            lanvoTix = lanvoTix,
            forceReload = forceReload
        )
    }

    /**
     * Returns the cached info unless [forceReload] is set; otherwise analyses the request
     * and caches a successful result.
     */
    suspend fun loadWithCache(
        params: PlayerRequest,
        aim: String,
        loc: String,
        lanvoTix: ILanvoTixTransmit?,
        forceReload: Boolean
    ): AnalysisResult {
        // A cache hit returns at once, so no UUID is created and no begin or end entry is logged.
        if (!forceReload) {
            val cached = cache.getByVideoId(params.videoId)
            if (cached != null) {
                return AnalysisResult.Success(cached)
            }
        }
        // A new UUID for each analysis links its begin and end log entries and becomes the
        // holder's analyseId.
        val uuid = UUID.randomUUID().toString()
        val context = RequestContext(uuid, params, aim, loc, lanvoTix)
        val result = analyse(context)
        // Only successes are cached, so a failed video is requested again on the next call.
        if (result is AnalysisResult.Success) {
            cache.put(params.videoId, result.info)
            onInfoReady(result.info)
        }
        return result
    }

    /**
     * Called when info has been loaded and cached; intentionally does nothing.
     */
    fun onInfoReady(info: ShortsPlayerInfoHolder) {
    }

    /**
     * Requests player info for [context], logging the start, a cancellation and the outcome.
     */
    suspend fun analyse(context: RequestContext): AnalysisResult {
        // elapsedRealtime is monotonic, so the logged durations are not affected by changes to the
        // wall clock.
        val startTime = SystemClock.elapsedRealtime()
        ShortsAnalysisLogger.logBegin(context.uuid, context.aim, context.params.videoId)
        return try {
            requestPlayerInfo(context.params.params, context.uuid, startTime)
        } catch (e: CancellationException) {
            Logger.tag("PlayerInfoDataSource").info("analyse cancel, id: %s", context.params.videoId)
            ShortsAnalysisLogger.logEnd(context.uuid, context.aim, context.params.videoId, true, SystemClock.elapsedRealtime() - startTime)
            throw e
        }.also { result ->
            ShortsAnalysisLogger.logEnd(
                context.uuid,
                context.aim,
                context.params.videoId,
                false,
                SystemClock.elapsedRealtime() - startTime,
                (result as? AnalysisResult.Success)?.info,
                result.tag
            )
        }
    }

    suspend fun requestPlayerInfo(params: String, uuid: String, startTime: Long): AnalysisResult {
        // Config flag read on every request and passed straight to the service.
        val allowOtf = ShortsPlaybackConfig.getInstance().isYtOtfAllowed
        val response = IYtbDataService.shorts.requestPlayerInfo(params, allowOtf)
        if (response != null) {
            // Status codes are checked before the data is read, so a 429 or 10000 response fails
            // even if it carries data.
            if (response.statusCode == 429) {
                return AnalysisResult.ReCaptchaFailure("reCaptcha Challenge requested")
            }

            if (response.statusCode == 10000) {
                return AnalysisResult.NetworkFailure("Could not get any stream. status code: ${response.statusCode}")
            }

            // A null realData falls through to the status-code branch below.
            val info = response.realData as IBusinessShortsPlayerInfo?
            if (info != null) {
                val holder = ShortsPlayerInfoHolder(
                    data = info,
                    analyseId = uuid,
                    requestRealtime = startTime,
                    expiresMs = cache.expireMs
                )
                return when {
                    holder.isPlayable() -> AnalysisResult.Success(holder)
                    // A holder that is not playable but has a reason still counts as Success, so
                    // it is cached and logged under its errorStatus tag.
                    holder.hasReason() -> AnalysisResult.Success(holder)
                    else -> AnalysisResult.NoContentFailure("unknown_reason", "Could not get any stream. unknown reason")
                }
            } else {
                // A status other than 200 gives the reason code_<status>; a 200 response with no
                // data gives null_info.
                return if (response.statusCode != 200) {
                    AnalysisResult.NoContentFailure("code_${response.statusCode}", "Could not get any stream. status code: ${response.statusCode}")
                } else {
                    AnalysisResult.NoContentFailure("null_info", "Could not get any stream. info is null")
                }
            }
        }
        // Reached only when the service returns no response at all.
        return AnalysisResult.NoContentFailure("null_resp", "Could not get any stream.")
    }

    /**
     * Carries the inputs of one analysis; startTime records when the context was built, and
     * analyse measures its own start time separately.
     */
    class RequestContext(
        val uuid: String,
        val params: PlayerRequest,
        val aim: String,
        val loc: String,
        val lanvoTix: ILanvoTixTransmit?
    ) {
        val startTime: Long = SystemClock.elapsedRealtime()
    }
}
