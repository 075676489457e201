/*
 * Tracker object whose sendAction passes the given action name to EventTracker's logEvent.
 */
package history.option

import analytics.tracking.EventTracker

object HistoryOptionTracker : EventTracker {
    fun sendAction(act: String) {
        logEvent(act)
    }
}
