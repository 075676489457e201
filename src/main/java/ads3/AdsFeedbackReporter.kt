/*
 * Sends ad feedback as an "ads" event whose "scene" is "feedback", carrying the type, unit id,
 * request id and dislike reason.
 */
package ads3

import analytics.tracking.EventTracker

object AdsFeedbackReporter : EventTracker {

    fun sendFeedback(type: String, adID: String, adRequestID: String, dislikeReason: String) {
        logEvent(
            "ads", "scene" to "feedback", "type" to type, "unit_id" to adID,
            "req_id" to adRequestID, "reason" to dislikeReason
        )
    }

}
