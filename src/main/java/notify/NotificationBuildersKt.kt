/*
 * Two extension functions that wrap the receiver RemoteViews in a Notification as its custom
 * content. Both take the title from the app name string, decode the small icon resource as the
 * large icon, set the small icon and, from API 21, the accent colour, and attach the given
 * PendingIntent. They differ in channel and group: the auto-cancel one uses the push channel and
 * group "push", and the ongoing one uses the resident channel and group "resident_notice".
 */
package notify

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.widget.RemoteViews
import app.text.getNotificationChannelName
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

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
    // The second argument comes from getNotificationChannelName on the push channel value, and
    // NotificationCompat uses it as the channel id on API 26 and later.
    val builder = NotificationCompat.Builder(
        context,
        NotificationStrings.pushChannel.getNotificationChannelName()
    ).setLargeIcon(
        BitmapFactory.decodeResource(
            context.resources,
            NotificationIcons.smallIcon
        )
    )
    // Below API 21 this call gets the small-icon resource. From 21 on, the builder also gets the
    // accent colour.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        builder.setSmallIcon(NotificationIcons.smallIcon)
    } else {
        builder.setSmallIcon(NotificationIcons.smallIcon)
            .setColor(ContextCompat.getColor(context, NotificationColors.accent))
    }
    // DEFAULT_SOUND plays the default sound, setAutoCancel(true) dismisses the notification when
    // it is tapped, and setContent makes the receiver the notification's layout.
    return builder
        .setContentIntent(pendingIntent)
        .setDefaults(NotificationCompat.DEFAULT_SOUND)
        .setAutoCancel(true)
        .setContentTitle(contentTitle)
        .setContent(this)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setGroup("push")
        .build()

}

/**
 * OngoingNotification
 */

fun RemoteViews.createOngoingNotification(
    context: Context,
    pendingIntent: PendingIntent
): Notification {
    val contentTitle = context.getString(NotificationStrings.appName)
    // Same construction as the auto-cancel builder, except that the channel id comes from the
    // resident channel value.
    val builder = NotificationCompat.Builder(
        context,
        NotificationStrings.residentChannel.getNotificationChannelName()
    ).setLargeIcon(
        BitmapFactory.decodeResource(
            context.resources,
            NotificationIcons.smallIcon
        )
    )
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        builder.setSmallIcon(NotificationIcons.smallIcon)
    } else {
        builder.setSmallIcon(NotificationIcons.smallIcon)
            .setColor(ContextCompat.getColor(context, NotificationColors.accent))
    }
    // Unlike the auto-cancel builder, this chain omits .setDefaults and .setAutoCancel(true), adds .setOngoing(true) and
    // passes PRIORITY_MAX rather than PRIORITY_DEFAULT to .setPriority.
    return builder
        .setContentIntent(pendingIntent)
        .setContentTitle(contentTitle)
        .setContent(this)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setOngoing(true)
        .setGroup("resident_notice")
        .build()
}
