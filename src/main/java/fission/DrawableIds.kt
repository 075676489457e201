package fission

import free.tube.premium.dzapk.R

/** The drawables of the fans (fission) module's layouts. */
object DrawableIds {
    @JvmField val activeDrawable = R.drawable.fans_step_active
    @JvmField val inactiveDrawable = R.drawable.fans_step_inactive
    @JvmField val vipBackground = R.drawable.fans_vip_background
    @JvmField val normalBackground = R.drawable.fans_normal_background
    @JvmField val FANS_LEVEL = R.drawable.fans_step_inactive
    @JvmField val FANS_LEVEL_ACTIVE = R.drawable.fans_step_active
    @JvmField val privilegeDownload = R.drawable.ic_privilege_download
    @JvmField val privilegePopup = R.drawable.ic_privilege_popup
    @JvmField val privilegeBackground = R.drawable.ic_privilege_background
    @JvmField val privilegeHd = R.drawable.ic_privilege_hd
}
