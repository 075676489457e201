package res

import free.tube.premium.dzapk.R

/** Written for the build: icons, with the members its callers use. */
object IconRes {
    @JvmField val notification_small = R.drawable.search_bar_notification_small
    /** The little filter row's mark of the chosen entry, and of the others. */
    @JvmField val enabledIcon = R.drawable.ic_checked
    @JvmField val disabledIcon = R.drawable.ic_unchecked
}
