package app.ads.foreground

import free.tube.premium.dzapk.R

/** Drawables put in front of ad texts: the "Ad" badge and the exit icon. */
object AdColors {
    val adBadge = R.drawable.ad_badge
    val EXIT_ROUND = R.drawable.ad_exit_round
}
