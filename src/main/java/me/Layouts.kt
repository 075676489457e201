package me

import free.tube.premium.dzapk.R

/** The layouts of the Me module's pages. */
object Layouts {
    @JvmField val policy = R.layout.activity_policy
}
