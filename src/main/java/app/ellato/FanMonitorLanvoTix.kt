/*
 * Times one fan monitor flow: trackStart stamps the elapsed-realtime clock, and each later event
 * reports the milliseconds since that stamp under "fan_monitor".
 */
package app.ellato

import analytics.tracking.EventTracker
import android.os.SystemClock

class FanMonitorLanvoTix : EventTracker {
    private var startTime: Long = 0

    // 以 start 为起点计算耗时，未开始时不上报
    fun trackTime(typeName: String, vararg params: Pair<String, String>) {
        val timePair: Pair<String, String>?
        if (typeName == "start") {
            startTime = SystemClock.elapsedRealtime()
            timePair = null
        } else {
            // Zero means trackStart has not run yet, so events before the first start are dropped
            // rather than sent.
            if (startTime == 0L) {
                return
            } else {
                timePair = "time" to (SystemClock.elapsedRealtime() - startTime).toString()
            }
        }
        // Pairs go out in the order type, time, then the caller's own; a start at 1000 ms and a
        // done at 3500 ms sends time "2500".
        val params2 = ArrayList<Pair<String, String>>()
        params2.add("type" to typeName)
        timePair?.let { params2.add(it) }
        params2.addAll(params)
        logAction("fan_monitor", *params2.toTypedArray())
    }

    fun trackStart() {
        trackTime("start")
    }

    fun trackRequestException(exception: Exception) {
        trackTime("request_exception", "msg" to exception.toString())
    }

    fun trackDataNull(msg: String) {
        trackTime("data_null", "msg" to msg)
    }

    fun trackDidNull() {
        trackTime("did_null")
    }

    fun trackDone() {
        trackTime("done")
    }

    companion object {
    }
}
