package app.ads.feedback

/** What the user did with an ad after a click: the ad was dismissed. */
class FeedbackEvent(val dismissed: Boolean)
