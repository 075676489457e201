package adoneres

import free.tube.premium.dzapk.R

/** Colour sets of the ad views. */
object arrays {
    val drawable_colors = R.array.ad_progress_colors
}
