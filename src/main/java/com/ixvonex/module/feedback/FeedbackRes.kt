package com.ixvonex.module.feedback

import free.tube.premium.dzapk.R

/** The strings of the feedback, help and report pages. */
object FeedbackStrings {
    @JvmField val feedback_email = R.string.feedback_email
}

/** The icons of the feedback pages. */
object DrawableIds {
    @JvmField val ic_email = R.drawable.ic_feedback_email
}
