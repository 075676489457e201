package adoneres

import free.tube.premium.dzapk.R

/** Icons of the ad feedback button and option rows. */
object drawables {
    val ic_ad_feedback = R.drawable.ic_ad_feedback
    val ic_checked = R.drawable.ic_checked
    val ic_unchecked = R.drawable.ic_unchecked
}
