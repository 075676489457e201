package adsdk

import free.tube.premium.dzapk.R

/** Texts of the ad feedback dialog. */
object strings {
    val notInterestedTitle = R.string.ad_feedback_not_interested_title
    val reportTitle = R.string.ad_feedback_report_title
    val feedbackThanks = R.string.ad_feedback_thanks
    val feedbackOption1 = R.string.ad_feedback_option_1
    val feedbackOption2 = R.string.ad_feedback_option_2
    val feedbackOption3 = R.string.ad_feedback_option_3
    val feedbackOption4 = R.string.ad_feedback_option_4
    val feedbackOption5 = R.string.ad_feedback_option_5
    val feedbackOption6 = R.string.ad_feedback_option_6
    val feedbackOption7 = R.string.ad_feedback_option_7
    val feedbackOption8 = R.string.ad_feedback_option_8
    val feedbackOptionOther = R.string.ad_feedback_option_other
}
