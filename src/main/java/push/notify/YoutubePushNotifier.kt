/*
 * Posts notifications for YouTube-style messages in two forms. The first is one custom
 * notification per message, keyed by the hash of its message id. The second is a single summary
 * notification with a pending count, under the fixed id 10000. showMsgNotification loads, falls
 * back for and rounds the avatar, loads the cover, then hands both to showYoutubeNotification,
 * which builds the layout and click intent. clearStaleNotifications works from the ids stored in
 * the push message database: it cancels the matching notifications and then empties the table.
 */
package push.notify

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.widget.RemoteViews
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.app_interface.IMainActivityClassProvider
import com.ixvonex.module.push_impl.PushApp
import com.ixvonex.module.push_interface.NotificationMessage
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.image.ImageLoadHelper
import app.util.RoundBitmapHelper
import app.text.getString as getResString
import notify.createAutoCancelNotification
import notify.NotifyIcons
import app.notify.YtbMsgEntity
import push2.PushColors
import push2.PushIcon
import push2.PushIconRes
import push2.PushNotifyIds
import push2.PushNotifyLayout
import app.push2.PushPrefs
import push2.PushStrings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.ixvonex.module.push_impl.data.db.PushMsgDatabase

object YoutubePushNotifier {

    private fun getNotificationManager(context: Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    fun clearStaleNotifications(context: Context) {
        // This runs on the IO dispatcher in GlobalScope, so it returns at once and is not tied to
        // any screen's lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            PushPrefs.resetYtbMsgState()
            val messageDao = PushMsgDatabase.getInstance().pushMsgDao
            // Each stored id is turned into a notification id with hashCode, the same way
            // showYoutubeNotification derives its id. An id equal to a message's messageId
            // therefore cancels that message's notification. The ids are read before clearAll,
            // because deleting first would leave nothing to cancel.
            messageDao.queryAllIds().forEach {
                getNotificationManager(context).cancel(it.hashCode())
            }
            messageDao.clearAll()
        }
    }

    fun showYoutubeNotification(
        context: Context,
        msgEntity: YtbMsgEntity,
        avatarBm: Bitmap?,
        imageBm: Bitmap?
    ) {
        val packageName = context.packageName
        val remoteViews = RemoteViews(packageName, PushNotifyLayout.layout_youtube_push_notify)
        // The custom layout shows the message's desc as its title line.
        remoteViews.setTextViewText(PushNotifyIds.text_notify_title, msgEntity.desc)

        ContextCompat.getDrawable(context, PushIcon.ic_push_logo)
            ?.toBitmap()
            ?.let {
                remoteViews.setImageViewBitmap(PushNotifyIds.notify_icon, it)
            }
        if (avatarBm != null) {
            remoteViews.setImageViewBitmap(PushNotifyIds.img_notify_avatar, avatarBm)
        }

        if (imageBm != null) {
            remoteViews.setImageViewBitmap(PushNotifyIds.img_notify_cover, imageBm)
        }

        // Both the request code and the notification id come from the messageId hash. Reposting
        // the same message therefore replaces its earlier notification, and FLAG_UPDATE_CURRENT
        // swaps in the new intent extras.
        val requestCode = msgEntity.messageId.hashCode()
        val intent = Intent(context, IMainActivityClassProvider.mainActivityClass2).apply {
            // The "msg" push type lets the main activity tell a single-message tap apart from a
            // tap on the count summary, which sends "number".
            putExtra("key_click_ytb_msg_notification", true)
            putExtra("key_ytb_push_type", "msg")
            putExtra(
                "data_buried_point_params",
                ILanvoTixTransmitManager.createTransmit(
                    "click_ytb_notification",
                    "click_ytb_notification"
                )
            )
            putExtra(
                NotificationMessage::class.java.name,
                msgEntity.toNotificationMessage()
            )
        }
        val pendingIntent = PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = remoteViews.createAutoCancelNotification(context, pendingIntent)
        getNotificationManager(context).notify(requestCode, notification)
    }

    fun showMsgNotification(msgEntity: YtbMsgEntity) {
        val context = PushApp.getApp() ?: return
        // avatars from youtube_ sources are not loaded; the default avatar is used instead
        var avatarBitmap: Bitmap? =
            if (msgEntity.avatar.isNotEmpty() && !msgEntity.avatar.contains("youtube_")) {
                try {
                    ImageLoadHelper.loadBitmapSync(context, msgEntity.avatar)
                } catch (e: Throwable) {
                    null
                }
            } else null
        if (avatarBitmap == null) {
            avatarBitmap = ContextCompat.getDrawable(context, PushIconRes.icon_notify_avatar_default)
                ?.toBitmap()
        }
        // The cover falls back to the default only when loading throws. A null result is passed
        // through, and the cover view keeps its layout image.
        val coverBitmap = try {
            ImageLoadHelper.loadBitmapSync(context, msgEntity.image)
        } catch (e: Throwable) {
            ContextCompat.getDrawable(context, PushIconRes.ic_notify_cover_default)
                ?.toBitmap()
        }

        // Rounding happens only after the fallback, so the default avatar is rounded as well.
        avatarBitmap = if (avatarBitmap != null) {
            with(RoundBitmapHelper) { avatarBitmap.toRound() }
        } else {
            null
        }
        showYoutubeNotification(context, msgEntity, avatarBitmap, coverBitmap)
    }

    /**
     * The fixed id 10000 is used for both the PendingIntent and notify, so each call replaces the
     * previous count notification instead of stacking a new one.
     */
    fun showCountNotification(count: Int) {
        val context = PushApp.getApp() ?: return
        val intent = Intent(context, IMainActivityClassProvider.mainActivityClass2).apply {
            putExtra("key_click_ytb_msg_notification", true)
            putExtra("key_ytb_push_type", "number")
            putExtra(
                "data_buried_point_params",
                ILanvoTixTransmitManager.createTransmit(
                    "click_notification",
                    "click_notification"
                )
            )
        }
        val pendingIntent = PendingIntent.getActivity(
            context,
            10000,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = NotificationCompat.Builder(
            context,
            PushStrings.key_external_data_source_channel_id.getResString()
        )
        builder.setLargeIcon(
            BitmapFactory.decodeResource(
                context.resources,
                PushIcon.ic_push_logo
            )
        )
        // Before Lollipop the full-colour logo is used as the small icon; from Lollipop on, the
        // status-bar icon is used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(PushIcon.ic_push_logo)
        } else {
            builder.setSmallIcon(NotifyIcons.ic_stat_yt)
        }
        // The badge number is always 1, while the pending count is shown only in the content text.
        // The group key is "push", and the notification cancels itself when tapped.
        val notification = builder
            .setContentIntent(pendingIntent)
            .setNumber(1)
            .setContentText(context.getString(PushStrings.title_push_msg_pending, count))
            .setContentTitle(context.getString(PushStrings.title_notification))
            .setAutoCancel(true)
            .setColor(context.resources.getColor(PushColors.color_ffe4190f))
            .setTicker(context.getString(PushStrings.text_push_ticker))
            .setPriority(Notification.PRIORITY_DEFAULT)
            .setGroup("push")
            .build()
        getNotificationManager(context).notify(10000, notification)
    }

    /**
     * The video URL is placed in the title and the message type in url. The receiver must read
     * these fields in the same mapping.
     */
    fun YtbMsgEntity.toNotificationMessage() : NotificationMessage {
        return NotificationMessage().also {
            it.messageId = messageId
            it.title = videoUrl
            it.content = desc
            it.imageUrl = image
            it.channelId = videoId
            it.url = type
            it.scene = recordParams
        }
    }
}
