/*
 * Reports the stages of one named activation run as events under a single action code. Each event
 * carries its type, the time since logStart and any extra pairs. The helper methods only choose a
 * type and its pairs; logEvent stamps the timing and hands the list to report. logStart must come
 * first, since every other event is dropped until it has run.
 */
package analytics.activation

import analytics.tracking.EventTracker
import android.os.SystemClock

class ActivationMonitor(private val monitorName: String) : EventTracker {

    companion object {
        private const val EV_ACTION_CODE = "activation_monitor"
        const val EV_TYPE_START = "start"
        const val EV_TYPE_MODEL_NULL = "model_null"
        const val EV_TYPE_CANCEL = "cancel"
        const val EV_TYPE_EXCEPTION = "request_exception"
        const val EV_TYPE_DATA_NULL = "data_null"
        const val EV_TYPE_DONE = "done"
    }

    /**
     * Zero means no start yet; each logStart resets it and nothing clears it, so later events
     * measure from the latest start.
     */
    private var startTimeMs: Long = 0L

    fun logStart() {
        logEvent(
            type = EV_TYPE_START
        )
    }

    fun logDataNull(msg: String, rct: Int) {
        logEvent(
            EV_TYPE_DATA_NULL,
            "msg" to msg,
            "count" to rct.toString()
        )
    }

    fun logCancel(from: String) {
        logEvent(
            EV_TYPE_CANCEL,
            "from" to from
        )
    }

    fun logDone(rct: Int) {
        logEvent(
            EV_TYPE_DONE,
            "count" to rct.toString()
        )
    }

    fun logRequestException(error: Exception, rct: Int) {
        logEvent(
            EV_TYPE_EXCEPTION,
            "msg" to error.toString(),
            "count" to rct.toString()
        )
    }

    fun logModelNull(rct: Int) {
        logEvent(
            EV_TYPE_MODEL_NULL,
            "count" to rct.toString()
        )
    }

    /**
     * Same type as logModelNull, with the status carried as msg.
     */
    fun logModelNullStatus(rct: Int, status: Int) {
        logEvent(
            EV_TYPE_MODEL_NULL,
            "msg" to status.toString(),
            "count" to rct.toString()
        )
    }

    override fun logEvent(
        type: String,
        vararg pairs: Pair<String, String>
    ) {
        // Example: a start at elapsedRealtime 10000 and a done at 12500 give time "2500"; the
        // start event itself has no time pair.
        var time: String? = null
        if (type == EV_TYPE_START) {
            startTimeMs = SystemClock.elapsedRealtime()
        } else {
            if (startTimeMs == 0L) return
            val elapsedTimeMs = SystemClock.elapsedRealtime() - startTimeMs
            time = elapsedTimeMs.toString()
        }
        // Pairs go out in the order type, time, the caller's pairs, name.
        val eventPairs = ArrayList<Pair<String, String>>()
        eventPairs.add("type" to type)
        time?.let { eventPairs.add("time" to it) }
        eventPairs.addAll(pairs)
        eventPairs.add("name" to monitorName)
        report(
            EV_ACTION_CODE,
            *eventPairs.toTypedArray()
        )
    }
}
