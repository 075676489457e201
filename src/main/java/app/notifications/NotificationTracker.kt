/*
 * Records notification interactions through EventTracker's logAction, each method sending a fixed
 * action name with the item type under the key type.
 */
package app.notifications

import analytics.tracking.EventTracker

object NotificationTracker : EventTracker {

    fun hideNotification(itemType: String) =
        logAction("hide_notification", "type" to itemType)

    fun clickNotification(itemType: String) =
        logAction("click_notification", "type" to itemType)

    fun openNotificationOptions(itemType: String) =
        logAction("notification_options", "type" to itemType)

    fun optNotification(itemType: String) =
        logAction("opt_notification", "type" to itemType)

}
