package notificationres

import free.tube.premium.dzapk.R

/** The notification list page's layout and the row layout its list shows. */
object NotificationIds {
    @JvmField val listScreen = R.layout.notification_list_fragment
    @JvmField val viewModel = R.layout.notification_list_item
}
