package me

import free.tube.premium.dzapk.R

/** The layout of the Me tab. */
object MeLayoutIds {
    @JvmField val fragmentMe = R.layout.fragment_me
}
