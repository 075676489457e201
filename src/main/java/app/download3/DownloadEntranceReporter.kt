package app.download3

import analytics.tracking.EventTracker

object DownloadEntranceReporter : EventTracker {
    fun reportClick() {
        // Every click is logged with the same event name and type.
        logEvent("download_entrance", "type" to "click")
    }

    /** The download page was opened from its entrance. */
    fun reportShown() {
        logEvent("download_entrance", "type" to "show")
    }
}
