/*
 * Wraps ExoPlayer's default load error policy so it can cut off repeated HTTP response code errors
 * and log each retry decision. getRetryDelayMsFor picks the delay through isUnrecoverableError or
 * the base class, then writes a warning. The warning is shortened when the error repeats the last
 * one.
 */
package media.retry

import logging.Logger
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

/**
 * Default retry policy, except that a repeated HttpDataSource.InvalidResponseCodeException error stops retries and every retry
 * decision is logged.
 */
class RetryLoadErrorPolicy(minimumLoadableRetryCount: Int) :
    DefaultLoadErrorHandlingPolicy(minimumLoadableRetryCount) {

    /**
     * The last logged error and cause strings; volatile, so a value written on one loader thread
     * is seen by the next call on another.
     */
    @Volatile
    private var lastErrorPair: Pair<String, String?>? = null

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        // A HttpDataSource.InvalidResponseCodeException gets the default delay the first time. From errorCount 2 on it gets
        // TIME_UNSET, which equals Long.MIN_VALUE + 1.
        val retryDelayMs =
            if (isUnrecoverableError(loadErrorInfo)) {
                // TIME_UNSET: no further retry
                C.TIME_UNSET
            } else {
                // The base class decides every other case, including whether to stop.
                super.getRetryDelayMsFor(loadErrorInfo)
            }
        val loadEventInfo = loadErrorInfo.loadEventInfo
        val mediaLoadData = loadErrorInfo.mediaLoadData

        val errorStr = loadErrorInfo.exception.toString()
        val causeStr = loadErrorInfo.exception.cause?.toString()

        // Pair compares both strings, so the full line with the data spec and response headers is
        // written only when the error or cause text changes; repeats get the short form.
        if (lastErrorPair != errorStr to causeStr) {
            lastErrorPair = errorStr to causeStr
            Logger.tag("LoadErrorHandling").w(
                "retryDelayMs: %s - error: %s, cause: %s, dataType: %s, trackType: %s, mediaStartTimeMs: %d, loadDurationMs: %s, errorCount: %s, bytesLoaded: %s, dataSpec: %s, respHeaders: %s",
                retryDelayMs, errorStr, causeStr,
                mediaLoadData.dataType, mediaLoadData.trackType, mediaLoadData.mediaStartTimeMs,
                loadEventInfo.loadDurationMs, loadErrorInfo.errorCount, loadEventInfo.bytesLoaded,
                loadEventInfo.dataSpec, loadEventInfo.responseHeaders
            )
        } else {
            Logger.tag("LoadErrorHandling").w(
                "retryDelayMs: %s - same error, dataType: %s, trackType: %s, mediaStartTimeMs: %d, loadDurationMs: %s, errorCount: %s, bytesLoaded: %s",
                retryDelayMs,
                mediaLoadData.dataType, mediaLoadData.trackType, mediaLoadData.mediaStartTimeMs,
                loadEventInfo.loadDurationMs, loadErrorInfo.errorCount, loadEventInfo.bytesLoaded
            )
        }
        return retryDelayMs
    }

    /**
     * Has no side effects, so it can be called without writing the log of getRetryDelayMsFor; any
     * other exception type always falls through to the base class.
     */
    fun isUnrecoverableError(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo) =
        loadErrorInfo.exception is HttpDataSource.InvalidResponseCodeException && loadErrorInfo.errorCount > 1
}
