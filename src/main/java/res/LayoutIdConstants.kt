package res

import free.tube.premium.dzapk.R

/** Written for the build: layouts, with the members its callers use. */
object LayoutIdConstants {
    @JvmField val NotificationLayoutId = R.layout.search_bar_notification
}
