package me

import free.tube.premium.dzapk.R

/** The Me module's data-bound layouts, as its binder mapper names them. */
object LayoutIds {
    @JvmField val activity_policy = R.layout.activity_policy
    @JvmField val fragment_me = R.layout.fragment_me
    @JvmField val layout_follow_us = R.layout.layout_follow_us
    @JvmField val layout_me_bottom = R.layout.layout_me_bottom
    @JvmField val layout_me_toolbar = R.layout.layout_me_toolbar
    @JvmField val layout_security_statement = R.layout.layout_security_statement
}
