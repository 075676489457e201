package notification.res

import free.tube.premium.dzapk.R

/** The layouts of the notification list. */
object NotificationLayouts {
    @JvmField val item = R.layout.notification_list_item
}
