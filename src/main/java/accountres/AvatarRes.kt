package accountres

import free.tube.premium.dzapk.R

/** The avatar page's strings. */
object AvatarRes {
    @JvmField val title = R.string.avatar_title
}
