package adsdk

import free.tube.premium.dzapk.R

/** Style of the ad feedback dialog. */
object styles {
    val adFeedbackDialog = R.style.AdFeedbackDialog
}
