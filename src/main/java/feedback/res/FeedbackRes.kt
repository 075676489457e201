package feedback.res

import free.tube.premium.dzapk.R

/** The color attributes of the feedback dialog's backgrounds. */
object FeedbackColors {
    @JvmField val dialogBackground = android.R.attr.colorBackground
    @JvmField val inputBackground = android.R.attr.colorControlHighlight
    @JvmField val colorSurface = com.google.android.material.R.attr.colorSurface
}

/** The strings of the feedback dialog. */
object FeedbackStrings {
    @JvmField val noGalleryApp = R.string.feedback_no_gallery_app
    @JvmField val reportCopyright = R.string.report_copyright
    @JvmField val reportSexual = R.string.report_sexual
    @JvmField val reportViolent = R.string.report_violent
    @JvmField val reportHarmful = R.string.report_harmful
    @JvmField val reportTerrorism = R.string.report_terrorism
    @JvmField val reportSpam = R.string.report_spam
    @JvmField val reportFailed = R.string.report_failed
    @JvmField val reportSent = R.string.report_sent
}

/** The layouts of the feedback dialog, the report dialog and its options. */
object ViewTypes {
    @JvmField val feedbackSubmit = R.layout.dialog_feedback_submit
    @JvmField val dialog_report = R.layout.dialog_report
    @JvmField val feedback_report_item = R.layout.item_report_type
}
