package res

import free.tube.premium.dzapk.R

/** Written for the build: icons, with the members its callers use. */
object IconRes {
    @JvmField val notification_small = R.drawable.search_bar_notification_small
}
