/*
 * Logs a "kochava_event" event with the given event name as its parameter.
 */
package activation

import analytics.tracking.EventTracker

object KochavaTracker: EventTracker {
    fun trackKochavaEvent(event: String) {
        logEvent("kochava_event", "event" to event)
    }
}
