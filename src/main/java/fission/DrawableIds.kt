package fission

import free.tube.premium.dzapk.R

/** The drawables of the fans (fission) module's layouts. */
object DrawableIds {
    @JvmField val activeDrawable = R.drawable.fans_step_active
    @JvmField val inactiveDrawable = R.drawable.fans_step_inactive
    @JvmField val vipBackground = R.drawable.fans_vip_background
    @JvmField val normalBackground = R.drawable.fans_normal_background
}
