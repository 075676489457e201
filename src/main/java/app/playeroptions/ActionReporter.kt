/*
 * Reports player-option events through the inherited report call, with one method each for the
 * "more", "play_control_zoom" and "timer" events; a missing optional argument is sent as an empty
 * string.
 */
package app.playeroptions

import analytics.tracking.EventTracker

object ActionReporter : EventTracker {

    fun reportMore(type: String, key: String? = null) {
        report(
            "more",
            "type" to type,
            "key" to (key ?: "")
        )
    }

    fun reportZoom(key: String) {
        report(
            "play_control_zoom",
            "key" to key
        )
    }

    fun reportTimer(type: String, info: String? = null, key: String? = null) {
        report(
            "timer",
            "type" to type,
            "info" to (info ?: ""),
            "key" to (key ?: "")
        )
    }
}
