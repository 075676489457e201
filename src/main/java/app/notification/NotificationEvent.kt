package app.notification

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem

sealed class NotificationEvent {
    class NotificationSeen(val notificationId: String) : NotificationEvent()
    class NotificationRemoved(val notificationId: String) : NotificationEvent()
    class NotificationOptionChanged(
        val notificationId: String,
        val type: String,
        val newOption: IBusinessActionItem
    ) : NotificationEvent()
}
