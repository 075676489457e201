package me

import free.tube.premium.dzapk.R

/** The layouts of the Me screen's own rows. */
object ItemLayouts {
    @JvmField val itemIntent = R.layout.layout_follow_us
    @JvmField val itemSecurityStatement = R.layout.layout_security_statement
}
