package res

import free.tube.premium.dzapk.R

/**
 * The notification list's page-state texts (PageState's ids, shown by the list screen's empty and
 * error views) and the tip for a comment notification tapped in restricted mode.
 */
object NotificationRes {
    /** The error view's retry text. */
    @JvmField val selectedIndexDefault = R.string.l2
    /** The error view's text. */
    @JvmField val itemCountDefault = R.string.notifications_load_error
    /** The empty view's text. */
    @JvmField val pageNumberDefault = R.string.notifications_empty
    /** The empty view's icon. */
    @JvmField val retryCountDefault = R.drawable.icon_notify_avatar_default
    @JvmField val restrictedModeTip = R.string.fs
}
