/*
 * Sends "home_filter" events through EventTracker.logAction, each tagged with a "type" of start,
 * click or show plus caller pairs or show metrics.
 */
package app.tracking3

import analytics.tracking.EventTracker

object HomeFilterTracker : EventTracker {
    fun trackHomeFilter(vararg pairs: Pair<String, String>) {
        logAction("home_filter", *pairs)
    }

    fun trackStart() = trackHomeFilter("type" to "start")

    fun trackClick(vararg pairs: Pair<String, String>) {
        // "type" goes first, so a caller pair with the same key follows it in the argument list.
        trackHomeFilter("type" to "click", *pairs)
    }

    /**
     * All four metrics are sent as strings, e.g. size 12 becomes "12".
     */
    fun trackShow(size: Int, time: Long, multiTabSwitch: Boolean, homeDataReplace: Boolean) {
        trackHomeFilter(
            "type" to "show",
            "size" to size.toString(),
            "time" to time.toString(),
            "multi_tab" to multiTabSwitch.toString(),
            "home_data_replace" to homeDataReplace.toString(),
        )
    }
}
