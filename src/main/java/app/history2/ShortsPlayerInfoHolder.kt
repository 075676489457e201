/*
 * Wraps one shorts player info result with the id of its analysis, the realtime clock reading of
 * its request and its own lifetime, and answers age, expiry, stream and consumed queries against
 * them.
 */
package app.history2

import android.os.SystemClock
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.analyse.hasAnyStream
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts.IBusinessShortsPlayerInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts.errorStatus
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts.hasReason

class ShortsPlayerInfoHolder(
    private val data: IBusinessShortsPlayerInfo,
    private val analyseId: String,
    private val requestRealtime: Long,
    private val expiresMs: Long
) {
    /**
     * Volatile so a consumed flag set on one thread is seen by readers on others;
     * PlayerInfoCache.markConsumed sets it before removing the holder.
     */
    @Volatile
    private var consumed = false
    val errorStatus: String?
        get() = data.errorStatus()

    fun getAgeMs(): Long {
        // requestRealtime must come from elapsedRealtime for this difference to be an age.
        return SystemClock.elapsedRealtime() - requestRealtime
    }

    fun getAnalyseId(): String {
        return analyseId
    }

    fun getData(): IBusinessShortsPlayerInfo {
        return data
    }

    fun getRequestTime(): Long {
        return requestRealtime
    }

    fun hasStreams(): Boolean {
        val analyseInfo = data.analyseInfo
        // A null analyseInfo counts as having no streams.
        return analyseInfo != null && analyseInfo.hasAnyStream()
    }

    fun hasReason(): Boolean{
        return data.hasReason()
    }

    fun isExpired(): Boolean {
        // Example: with expiresMs 30000 the holder is still fresh at age 30000 and expired at
        // 30001.
        return getAgeMs() > expiresMs
    }

    fun isConsumed(): Boolean {
        return consumed
    }

    fun isPlayable(): Boolean {
        return hasStreams()
    }

    fun setConsumed(consumed: Boolean){this.consumed = consumed }
}
