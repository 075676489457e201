/*
 * Thin wrapper over NotificationApp's manager that cancels one id or all of them. show always
 * builds the ongoing variant from the given RemoteViews and PendingIntent, using
 * NotificationApp.app as the context.
 */
package notify

import android.app.PendingIntent
import android.widget.RemoteViews
import com.ixvonex.module.notification.NotificationApp

object NotificationHelper {
    fun cancel(notifyId: Int) {
        NotificationApp.mManager.cancel(notifyId)
    }

    fun cancelAll() {
        NotificationApp.mManager.cancelAll()
    }

    fun show(notifyId: Int, remoteViews: RemoteViews, pendingIntent: PendingIntent) {
        NotificationApp.let {
            it.mManager.notify(
                notifyId,
                remoteViews.createOngoingNotification(it.app, pendingIntent)
            )
        }
    }
}
