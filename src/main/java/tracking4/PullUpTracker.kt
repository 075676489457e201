/*
 * Sends an external_pull_up event through logAction, reporting a null msg or info as an empty
 * string.
 */
package tracking4

import analytics.events.TrackingReporter

object PullUpTracker : TrackingReporter {
    //td*受外部拉起影响，功能埋点

    fun sendPullUp(
        type: String,
        msg: String?,
        info: String?,
    ) {
        logAction(
            "external_pull_up",
            "type" to type,
            "msg" to (msg ?: ""),
            "info" to (info ?: "")
        )
    }
}
