/*
 * Gives implementers a default logAction that forwards all pairs to the shared EventReporter
 * object.
 */
package analytics.events

import analytics.tracking.EventTracker

interface TrackingReporter : EventTracker {
    override fun logAction(actionCode: String, vararg pairs: Pair<String, String?>) {
        EventReporter.logAction(actionCode, *pairs)
    }
}
