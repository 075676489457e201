package fission

import free.tube.premium.dzapk.R

/** The texts of the fans (fission) module's layouts. */
object StringIds {
    @JvmField val clubRootTag = R.string.fans_club_root_tag
}
