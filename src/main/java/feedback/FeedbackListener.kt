package feedback

import app.ads.feedback.FeedbackEvent

/** Told what the user did with an ad after a click. */
interface FeedbackListener {
    fun onFeedback(event: FeedbackEvent)
}
