/*
 * Wraps one IBusinessNotificationItem as a list row model. Display strings are copied once at
 * construction, and read and options start from the item's values but can be reassigned. Clicks
 * and menu requests are forwarded to the Listener together with the original item.
 */
package notification

import android.view.View
import app.paging.ListItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.notifacation.IBusinessNotificationItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.BusinessTitleActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import notification.res.NotificationLayouts

class NotificationItemModel(
    val item: IBusinessNotificationItem,
    private val listener: Listener
) : ListItem {
    /**
     * Copied once when the model is built. Later changes to item are not reflected here.
     */
    val avatarUrl: String = item.avatar
    val content: String = item.desc
    val imageUrl: String = item.image
    val time: String = item.sentTime

    override val itemLayout: Int = NotificationLayouts.item

    /**
     * Starts from item's values but is stored separately, so reassigning it does not touch item.
     */
    var read: Boolean = item.isRead
    var options: List<IBusinessActionItem> = item.optionList

    fun onItemClick() {
        listener.onItemSelected(item)
    }

    fun showOptionsMenu(view: View) {
        // Keeps only BusinessTitleActionItem entries and drops every other action type. An empty
        // result is still forwarded to the listener.
        val options: List<BusinessTitleActionItem> = options.mapNotNull {
            if (it is BusinessTitleActionItem) it else null
        }
        listener.onOptionsClick(view, item, options)
    }

    /**
     * Implemented by the screen hosting the list, which receives the raw notification item for
     * navigation or option menus.
     */
    interface Listener {
        fun onOptionsClick(
            view: View,
            item: IBusinessNotificationItem,
            options: List<BusinessTitleActionItem>
        )

        fun onItemSelected(item: IBusinessNotificationItem)
    }
}
