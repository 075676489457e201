package settings3

import free.tube.premium.dzapk.R

/** The settings pages' icons: the main list's entries and the options list's check marks. */
object LayoutRes {
    @JvmField val general = R.drawable.ic_settings_general
    @JvmField val content = R.drawable.ic_settings_content
    @JvmField val history = R.drawable.ic_settings_history
    @JvmField val download = R.drawable.ic_settings_download
    @JvmField val notification = R.drawable.ic_settings_notification
    @JvmField val debug = R.drawable.ic_settings_debug
    @JvmField val checked = R.drawable.ic_settings_checked
    @JvmField val unchecked = R.drawable.ic_settings_unchecked
}
