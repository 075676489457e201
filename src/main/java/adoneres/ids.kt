package adoneres

import free.tube.premium.dzapk.R

/** View ids of an ad feedback option row. */
object ids {
    val check_icon = R.id.ad_check_icon
    val check_text = R.id.ad_check_text
}
