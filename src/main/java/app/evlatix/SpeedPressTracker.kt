/*
 * Reports one long-press speed session as two analytics actions: construction logs a start event,
 * and reportEnd logs an end event with the milliseconds elapsed since construction.
 */
package app.evlatix

import analytics.events.TrackingReporter
import android.os.SystemClock

class SpeedPressTracker(private val originSpeed: Float) : TrackingReporter {

    private val startTime: Long = SystemClock.elapsedRealtime()

    init {
        reportSpeed("type" to "start")
    }

    fun reportSpeed(vararg params: Pair<String, String>) {
        logAction(
            "long_press_speed",
            *(arrayOf(Pair("msg", originSpeed.toString())) + params)
        )
    }

    fun reportEnd() {
        val duration = (SystemClock.elapsedRealtime() - startTime).toString()
        reportSpeed("type" to "end", "time" to duration)
    }
}
