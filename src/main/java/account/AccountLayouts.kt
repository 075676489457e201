package account

import free.tube.premium.dzapk.R

/** The account pages' layouts. */
object AccountLayouts {
    @JvmField val avatarPage = R.layout.fragment_avatar
    @JvmField val entry = R.layout.layout_account_entry
    @JvmField val guest = R.layout.layout_account_guest
    @JvmField val userInfo = R.layout.layout_account_user_info
}
