package fission

import free.tube.premium.dzapk.R

/** The colours of the fans (fission) module's layouts. */
object ColorIds {
    @JvmField val activeColor = R.color.fans_step_active
    @JvmField val inactiveColor = R.color.fans_step_inactive
}
