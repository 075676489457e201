package fission

import free.tube.premium.dzapk.R

/** The texts of the fans (fission) module's layouts. */
object StringIds {
    @JvmField val clubRootTag = R.string.fans_club_root_tag
    @JvmField val PRIVILEGE_FOREVER = R.string.fans_member_forever
    @JvmField val PRIVILEGE_GENERAL = R.string.fans_member_general
    @JvmField val PRIVILEGE_EXPIRE = R.string.fans_member_expire
    @JvmField val privilegeDownload = R.string.fans_privilege_download
    @JvmField val privilegePopup = R.string.fans_privilege_popup
    @JvmField val privilegeBackground = R.string.fans_privilege_background
    @JvmField val privilegeHd = R.string.fans_privilege_hd
}
