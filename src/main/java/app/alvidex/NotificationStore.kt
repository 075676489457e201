/*
 * Holds the list shown for notifications in an observable field and edits it in place, keyed by a
 * notification id. Each edit copies the current items into a new ArrayList and applies the change
 * along the way. The new list is published only if some item actually matched. The read flag and
 * the options are mutated on the existing item objects, so the old and new lists share the same
 * NotificationItemModel instances.
 */
package app.alvidex

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.notifacation.IBusinessNotificationItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import lifecycle.ObservableField
import notification.NotificationItemModel
import app.paging.ListItem

class NotificationStore(
    val asUiModel: (IBusinessNotificationItem) -> NotificationItemModel
) {
    val bindData = ObservableField<List<ListItem>>()

    fun markNotificationRead(notificationId: String) {
        // With no list published yet, the edit returns and does nothing.
        val data = bindData.value ?: return
        var changed = false
        val list = ArrayList<ListItem>().also {
            for (i in data) {
                it.add(i)
                // An item that is already read does not count as a change, so marking it again
                // republishes nothing.
                if (i is NotificationItemModel && !i.read && i.item?.id == notificationId) {
                    i.read = true
                    changed = true
                }
            }
        }
        if (changed) {
            bindData.setValue(list)
        }
    }

    fun removeNotification(notificationId: String) {
        val data = bindData.value ?: return
        var changed = false
        val list = ArrayList<ListItem>().apply {
            for (i in data) {
                // Every item with the matching id is dropped, not only the first one.
                if (i is NotificationItemModel && i.item?.id == notificationId) {
                    changed = true
                    continue
                }
                add(i)
            }
        }
        if (changed) {
            bindData.setValue(list)
        }
    }

    fun replaceAction(notificationId: String, type: String, newOption: IBusinessActionItem) {
        val data = bindData.value ?: return
        var changed = false
        val list = ArrayList<ListItem>().also {
            for (i in data) {
                it.add(i)
                if (i is NotificationItemModel && i.item?.id == notificationId) {
                    // Options whose type differs are kept as they are; if the id matches but no
                    // option has this type, changed stays false and the list is not republished.
                    i.options = i.options.map { option ->
                        if (option.type == type) {
                            changed = true
                            newOption
                        } else {
                            option
                        }
                    }
                }
            }
        }
        // A fresh list object is published, not the mutated old one.
        if (changed) {
            bindData.setValue(list)
        }
    }

}
