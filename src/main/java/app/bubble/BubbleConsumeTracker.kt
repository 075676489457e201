/*
 * Logs bubble_consume events through logAction, tagging the given type and source with bubbleName.
 */
package app.bubble

import analytics.tracking.EventTracker

class BubbleConsumeTracker(val bubbleName: String) : EventTracker {
    fun trackConsume(type: String, from: String) {
        logAction("bubble_consume", "type" to type, "from" to from, "name" to bubbleName)
    }
}
