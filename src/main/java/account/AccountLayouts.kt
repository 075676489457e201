package account

import free.tube.premium.dzapk.R

/** The account pages' layouts. */
object AccountLayouts {
    @JvmField val avatarPage = R.layout.fragment_avatar
}
