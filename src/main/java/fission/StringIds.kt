package fission

import free.tube.premium.dzapk.R

/** The texts of the fans (fission) module's layouts. */
object StringIds {
    @JvmField val clubRootTag = R.string.fans_club_root_tag
    @JvmField val PRIVILEGE_FOREVER = R.string.fans_member_forever
    @JvmField val PRIVILEGE_GENERAL = R.string.fans_member_general
    @JvmField val PRIVILEGE_EXPIRE = R.string.fans_member_expire
}
