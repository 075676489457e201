package feedback.res

import free.tube.premium.dzapk.R

/** The color attributes of the feedback dialog's backgrounds. */
object FeedbackColors {
    @JvmField val dialogBackground = android.R.attr.colorBackground
    @JvmField val inputBackground = android.R.attr.colorControlHighlight
}

/** The strings of the feedback dialog. */
object FeedbackStrings {
    @JvmField val noGalleryApp = R.string.feedback_no_gallery_app
}

/** The feedback dialog's layout. */
object ViewTypes {
    @JvmField val feedbackSubmit = R.layout.dialog_feedback_submit
}
