/*
 * Reports the stages of a config fetch as "config_monitor" events. Each event is tagged with
 * whether the monitor was created within five minutes of this class's first use, and whether the
 * app was in the foreground at that moment. reportStart must come first, because it records the
 * start time. Every later event carries the milliseconds elapsed since that start, and events sent
 * before any start are dropped.
 */
package app.config3

import analytics.tracking.EventTracker
import android.os.SystemClock
import app.buried.ConfigLifecycle

class ConfigMonitor : EventTracker {
    private companion object {
        /**
         * Captured once, when the companion is first initialised.
         */
        private val START_TIME = SystemClock.elapsedRealtime()
        private const val FIRST_LAUNCH_THRESHOLD = 5L * 60 * 1000
    }

    private var startTime = 0L

    /**
     * Fixed at construction. For example, a monitor created four minutes after START_TIME reports
     * "first".
     */
    private val isFirstLaunch = SystemClock.elapsedRealtime() - START_TIME < FIRST_LAUNCH_THRESHOLD

    private val isForeground = ConfigLifecycle.isForeground()

    fun reportCancel(from: String) {
        trackEvent("cancel", "from" to from)
    }

    fun reportDataNull(msg: String, rct: Int) {
        trackEvent("data_null", "msg" to msg, "count" to "$rct")
    }

    fun reportDone(rct: Int) {
        trackEvent("done", "count" to "$rct")
    }

    fun reportModelNull(rct: Int) {
        trackEvent("model_null", "count" to "$rct")
    }

    private fun trackEvent(type: String, vararg pairs: Pair<String, String>) {
        val timePair = if (type == "start") {
            startTime = SystemClock.elapsedRealtime()
            null
        } else if(startTime != 0L) {
            "time" to "${SystemClock.elapsedRealtime() - startTime}"
        } else {
            return
        }
        val params = ArrayList<Pair<String, String>>()
        params.add("type" to type)
        if (timePair != null) {
            params += timePair
        }
        params += pairs
        params += "launch" to if (isFirstLaunch) "first" else "normal"
        params += "state" to if (isForeground) "fore" else "back"
        logEvent("config_monitor", *params.toTypedArray())
    }

    fun reportRequestException(exception: Exception, rct: Int) {
        trackEvent("request_exception", "msg" to exception.toString(), "count" to "$rct")
    }


    fun reportStart() {
        trackEvent("start")
    }

    fun reportLoopCancel(from: String) {
        trackEvent("loop_cancel", "from" to from)
    }
}
