package adsdk

import free.tube.premium.dzapk.R

/** Layouts of the ad feedback popup, dialog and option rows. */
object layouts {
    val adFeedbackPopup = R.layout.ad_feedback_popup
    val adFeedbackDialog = R.layout.ad_feedback_dialog
}
