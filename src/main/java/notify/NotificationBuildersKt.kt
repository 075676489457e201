package notify

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.widget.RemoteViews
import app.text.getNotificationChannelName
import h0.h_2

/**
 *
 *@description
 *AutoCancelNotification
 */

fun RemoteViews.createAutoCancelNotification(
    context: Context,
    pendingIntent: PendingIntent
): Notification {
    val contentTitle = context.getString(NotificationStrings.appName)
    val builder = h_2.e_2(
        context,
        NotificationStrings.pushChannel.getNotificationChannelName()
    ).v(
        BitmapFactory.decodeResource(
            context.resources,
            NotificationIcons.smallIcon
        )
    )
    // Below API 21 this call gets the small-icon resource. From 21 on, the same call gets the
    // accent colour instead.
    if (Build.VERSION.SDK_INT < 21) {
        builder.D(NotificationIcons.smallIcon)
    } else {
        builder.D(NotificationColors.accent)
    }
    // Auto-cancel notifications go to the push channel tagged "push". The ongoing builder below
    // uses the resident channel, its own flags and "resident_notice".
    return builder
        .o(pendingIntent)
        .r(1)
        .j(true)
        .G(contentTitle)
        .n(this)
        .B(0)
        .u("push")
        .c()

}

/**
 * OngoingNotification
 */

fun RemoteViews.createOngoingNotification(
    context: Context,
    pendingIntent: PendingIntent
): Notification {
    val contentTitle = context.getString(NotificationStrings.appName)
    val builder = h_2.e_2(
        context,
        NotificationStrings.residentChannel.getNotificationChannelName()
    ).v(
        BitmapFactory.decodeResource(
            context.resources,
            NotificationIcons.smallIcon
        )
    )
    if (Build.VERSION.SDK_INT < 21) {
        builder.D(NotificationIcons.smallIcon)
    } else {
        builder.D(NotificationColors.accent)
    }
    // Unlike the auto-cancel builder, this chain omits .r(1) and .j(true), adds .z(true) and
    // passes 2 rather than 0 to .B.
    return builder
        .o(pendingIntent)
        .G(contentTitle)
        .n(this)
        .B(2)
        .z(true)
        .u("resident_notice")
        .c()
}
