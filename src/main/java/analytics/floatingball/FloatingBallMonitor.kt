/*
 * Reports floating-ball loading outcomes under "floating_ball_monitor". The "time" pair holds
 * milliseconds elapsed since trackStart.
 */
package analytics.floatingball

import android.os.SystemClock
import analytics.tracking.EventTracker

class FloatingBallMonitor(): EventTracker {

    private var startTime: Long = 0L

    fun reportDone(rct: Int) = track("done", "count" to rct.toString())

    fun reportModelNull(rct: Int) = track("model_null", "count" to rct.toString())

    fun reportDataNull(msg: String, rct: Int) = track("data_null", "msg" to msg, "count" to rct.toString())

    fun reportRequestException(e: Exception, rct: Int) = track("request_exception", "msg" to e.toString(), "count" to rct.toString())

    fun trackStart() = track("start")

    /**
     * "start" only records the clock and sends no time pair. Any other type is dropped until start
     * has run once. After that, start at 1000 ms and done at 1250 ms send "time" as "250". Pairs
     * go out in the order type, time, then extras.
     */
    fun track(type: String, vararg otherPairs: Pair<String, String>) {
        val pair = if (type == "start") {
            startTime = SystemClock.elapsedRealtime()
            null
        } else {
            if (startTime == 0L) return
            "time" to (SystemClock.elapsedRealtime() - startTime).toString()
        }

        logAction(
            FloatingBallMonitorPage,
            *ArrayList<Pair<String, String>>()
                .apply { add("type" to type) }
                .also { list -> pair?.let { list.add(it) } }
                .also { list -> list.addAll(otherPairs) }
                .toTypedArray()
        )
    }

    companion object

}

private const val FloatingBallMonitorPage = "floating_ball_monitor"
