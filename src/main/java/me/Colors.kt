package me

import free.tube.premium.dzapk.R

/** The colours of the Me module's pages. */
object Colors {
    @JvmField val theme = R.color.policy_theme
}
