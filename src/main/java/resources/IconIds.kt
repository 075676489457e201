package resources

import free.tube.premium.dzapk.R

/** The toolbar icon of the notifications page. */
object IconIds {
    @JvmField val toolbarIcon = R.drawable.ic_settings_notification
}
