package app.tracking6

import analytics.tracking.EventTracker
import android.os.SystemClock
import com.ixvonex.buried_point_interface.ILanvoTixPathProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A class for measuring and reporting the execution time of a network request.
 *
 * @property url The url of the network request.
 */
class RequestTimer(private val url: String) {

    /**
     * LanvoTix reporter
     */
    companion object : EventTracker {

        /**
         * buried point path
         */
        val path = ILanvoTixPathProvider.getPath()

        /**
         * Reports a net monitor event with the given parameters.
         *
         * @param pairs The key-value pairs of the event.
         */
        fun reportNetMonitor(vararg pairs: Pair<String, String>) {
            logEvent("net_monitor", *pairs)
        }

        /**
         * Reports the event unless its url contains the buried point path.
         *
         * @param pairs The key-value pairs of the event.
         */
        fun reportIfNotFiltered(vararg pairs: Pair<String, String>) {
            // Drops an event when its "url" pair contains the buried point path.
            val isFiltered = pairs.any {
                it.first == "url" && it.second.contains(path)
            }
            if (!isFiltered) {
                reportNetMonitor(*pairs)
            }
        }
    }


    /**
     * Reports an event with the given parameters.
     *
     * @param pairs The key-value pairs of the event.
     */
    fun reportEvent(vararg pairs: Pair<String, String>) {
        // Runs on GlobalScope, so reporting is not tied to a lifecycle and events have no
        // guaranteed order.
        GlobalScope.launch { reportIfNotFiltered("url" to url, *pairs) }
    }

    /**
     * 0 means not running. start sets it and done or fail resets it, so each run reports at most
     * one outcome.
     */
    private var startTime = 0L

    /**
     * Marks the timer as done and reports the elapsed time.
     */
    fun reportDone() {
        // Skips a done that has no start or that follows a fail already reported.
        if (startTime == 0L) {
            return
        }
        // elapsedRealtime is monotonic, so wall-clock changes don't skew the result. Example:
        // start at 1000 ms and done at 1350 ms report "350".
        val elapsedDuration = SystemClock.elapsedRealtime() - startTime
        reportEvent("type" to "done", "time" to elapsedDuration.toString())
        startTime = 0L
    }

    /**
     * Marks the timer as failed and reports the failure message and elapsed time.
     *
     * @param msg The failure message.
     */
    fun reportFail(msg: String) {
        // Skips a fail that has no start, or a second fail in the same run.
        if (startTime == 0L) {
            return
        }
        val elapsedDuration = SystemClock.elapsedRealtime() - startTime
        reportEvent("type" to "fail", "time" to elapsedDuration.toString(), "msg" to msg)
        startTime = 0L
    }

    /**
     * Starts the timer and reports the event.
     */
    fun start() {
        startTime = SystemClock.elapsedRealtime()
        reportEvent("type" to "start")
    }
}
