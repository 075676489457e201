/*
 * Exposes the calls of IYtbDataService.notification as one suspend facade. Each method forwards
 * its arguments and returns the service result unchanged, null included.
 */
package app.notification

import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.notifacation.IBusinessNotificationResult
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem

object NotificationService {

    suspend fun requestNotifications(nextPageParams: String?): IBusinessNotificationResult? {
        // A null page token is sent as an empty string, so the service never receives null.
        return IYtbDataService.notification.requestNotifications(nextPageParams.orEmpty())
    }

    suspend fun optOutNotification(option: IBusinessActionItem): IBusinessActionItem? {
        // Only the params string of the action item is sent, here and in hideNotification.
        return IYtbDataService.notification.optOutNotification(option.params)
    }

    suspend fun hideNotification(option: IBusinessActionItem): Boolean? {
        return IYtbDataService.notification.hideNotification(option.params)
    }

    suspend fun markNotificationRead(videoUrl: String, params: String): Boolean? {
        return IYtbDataService.notification.markNotificationRead(
            videoUrl, params
        )
    }

    suspend fun requestNotificationCount(): Int? {
        return IYtbDataService.notification.requestNotificationCount()
    }
}
