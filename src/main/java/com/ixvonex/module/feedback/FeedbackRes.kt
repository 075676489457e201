package com.ixvonex.module.feedback

import free.tube.premium.dzapk.R

/** The strings of the feedback, help and report pages. */
object FeedbackStrings {
    @JvmField val feedback_email = R.string.feedback_email
    @JvmField val pageTitle = R.string.feedback_title
    @JvmField val helpCenter = R.string.feedback_help_center
    @JvmField val feedback = R.string.feedback_title
    @JvmField val channels = R.string.feedback_channels
}

/** The icons of the feedback pages. */
object DrawableIds {
    @JvmField val ic_email = R.drawable.ic_feedback_email
    @JvmField val helpCenter = R.drawable.ic_feedback_help
    @JvmField val feedback = R.drawable.ic_feedback_email
    @JvmField val channels = R.drawable.ic_feedback_help
}

/** The feedback pages' themed back icon (an attribute of the app theme). */
object FeedbackColors {
    @JvmField val theme = androidx.appcompat.R.attr.homeAsUpIndicator
}

/** The destinations of the feedback navigation graph. */
object Ids {
    @JvmField val helpPage = R.id.help_page
}
