package adoneres

import free.tube.premium.dzapk.R

/** Layout of an ad feedback option row. */
object layouts {
    val ad_feedback_check_item = R.layout.ad_feedback_check_item
}
