package adsdk

import free.tube.premium.dzapk.R

/** View ids of the ad feedback popup, dialog and option rows. */
object ids {
    val notInterested = R.id.ad_feedback_not_interested
    val report = R.id.ad_feedback_report
    val remove = R.id.ad_feedback_remove
    val feedbackTitle = R.id.ad_feedback_title
    val feedbackOptions = R.id.ad_feedback_options
    val feedbackClose = R.id.ad_feedback_close
    val feedbackSubmit = R.id.ad_feedback_submit
    val feedbackInput = R.id.ad_feedback_input
}
