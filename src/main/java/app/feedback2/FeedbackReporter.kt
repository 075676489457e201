/*
 * Logs a not_interested analytics event tagged with the caller's type string.
 */
package app.feedback2

import analytics.tracking.EventTracker

object FeedbackReporter: EventTracker {

    fun reportNotInterested(type: String) {
        logEvent(
                "not_interested",
                "type" to type
        )
    }
}
