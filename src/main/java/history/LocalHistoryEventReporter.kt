/*
 * Logs local history analytics actions under local_history, and each public report method sends
 * one type pair.
 */
package history

import analytics.tracking.EventTracker

object LocalHistoryEventReporter : EventTracker {
    fun reportShow(size: Int) {
        // The count is sent as a decimal string because every pair value is a String.
        reportLocalHistory("type" to "show", "size" to size.toString())
    }

    fun reportClear() {
        reportLocalHistory("type" to "clear")
    }

    fun reportTurnOn() {
        reportLocalHistory("type" to "turn_on")
    }

    fun reportTurnOff() {
        reportLocalHistory("type" to "turn_off")
    }

    fun reportLocalHistory(vararg pair: Pair<String, String>) {
        logAction("local_history", *pair)
    }
}
