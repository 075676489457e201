package app.download3

import analytics.tracking.EventTracker

object DownloadEntranceReporter : EventTracker {
    fun reportClick() {
        // Every click is logged with the same event name and type.
        logEvent("download_entrance", "type" to "click")
    }
}
