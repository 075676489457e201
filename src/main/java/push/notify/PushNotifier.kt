/*
 * Builds and posts custom-layout notifications for trending messages. sendNotification gets the
 * application context, loads the cover image synchronously and passes the result to
 * showNotification. showNotification fills a RemoteViews layout with the title, cover, an optional
 * play icon and the logo. It then wraps a main-activity intent that carries the data source,
 * tracking parameters and a NotificationMessage, and posts it under the message id. The message's
 * show type decides which default sound or vibration flags are applied.
 */
package push.notify

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.RemoteViews
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.module.app_interface.IMainActivityClassProvider
import com.ixvonex.module.push_impl.PushApp
import com.ixvonex.module.push_interface.NotificationMessage
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.image.ImageLoadHelper
import notify.createAutoCancelNotification
import push2.PushIcon
import push2.PushIconRes
import push2.PushNotifyIds
import push2.PushNotifyLayout
import app.notify.TrendingMsgEntity

object PushNotifier {

    // maps the message's show type to the notification's default flags
    @JvmStatic
    fun TrendingMsgEntity.toImportance(): Int {
        // For example, showType 2 gives sound only and 3 gives vibration only; any other value, 0
        // included, gives DEFAULT_ALL.
        return when (showType) {
            2 -> Notification.DEFAULT_SOUND
            3 -> Notification.DEFAULT_VIBRATE
            else -> Notification.DEFAULT_ALL
        }
    }

    @JvmStatic
    fun getNotificationManager(context: Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    @JvmStatic
    fun showNotification(context: Context, msgEntity: TrendingMsgEntity, bitmap: Bitmap?) {
        val packageName = context.packageName
        val remoteViews = RemoteViews(packageName, PushNotifyLayout.layout_push_notify)
        remoteViews.setTextViewText(PushNotifyIds.text_notify_title, msgEntity.title)
        // When the bitmap is null, the cover view keeps whatever image the layout defines.
        if (bitmap != null) {
            remoteViews.setImageViewBitmap(PushNotifyIds.img_notify_cover, bitmap)
        }
        // The play overlay is drawn only when hasPlayIcon is exactly 1.
        if (msgEntity.hasPlayIcon == 1) {
            ContextCompat.getDrawable(context, PushIconRes.icon_push_msg_play)
                ?.toBitmap()
                ?.let {
                    remoteViews.setImageViewBitmap(PushNotifyIds.img_play_icon, it)
                }
        }
        ContextCompat.getDrawable(context, PushIcon.ic_push_logo)
            ?.toBitmap()
            ?.let {
                remoteViews.setImageViewBitmap(PushNotifyIds.notify_icon, it)
            }

        // The message id is used both as the PendingIntent request code and as the notification
        // id. A later message with the same id therefore replaces the earlier notification, and
        // FLAG_UPDATE_CURRENT swaps in its new extras.
        val requestCode = msgEntity.id
        val intent = Intent(context, IMainActivityClassProvider.mainActivityClass2).apply {
            putExtra("key_notification_data_source", msgEntity.dataSource)
            putExtra("key_click_notification", true)
            putExtra(
                "data_buried_point_params",
                ILanvoTixTransmitManager.createTransmit(
                    "click_notification",
                    "click_notification"
                ).apply {
                    addParam("key_notification_id", msgEntity.id.toString())
                    addParam("key_notification_data_source", msgEntity.dataSource)
                }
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

        // The defaults are set after the notification is built, so they override whatever
        // createAutoCancelNotification set.
        notification.defaults = msgEntity.toImportance()
        getNotificationManager(context).notify(requestCode, notification)
    }

    @JvmStatic
    fun sendNotification(msgEntity: TrendingMsgEntity) {
        // Without an application context, nothing is shown and nothing is reported.
        val context = PushApp.getApp() ?: return
        // Any failure while loading the image, errors included, falls back to the default cover
        // drawable, so a broken URL still produces a notification.
        val bitmap: Bitmap? = try {
            ImageLoadHelper.loadBitmapSync(context, msgEntity.imageUrl)
        } catch (e: Throwable) {
            ContextCompat.getDrawable(
                context,
                PushIconRes.ic_notify_cover_default
            )
                ?.toBitmap()
        }
        showNotification(context, msgEntity, bitmap)
    }

    /**
     * The entity's action string is parsed as JSON, and its "key" field becomes the message title;
     * the entity's own title becomes the content.
     */
    fun TrendingMsgEntity.toNotificationMessage(): NotificationMessage {
        val jsonObject = Gson().fromJson(action, JsonObject::class.java)
        return NotificationMessage().also {
            it.messageId = id.toString()
            it.title = jsonObject.getString("key")
            it.content = title
            it.imageUrl = imageUrl
            it.channelId = itemId
            it.url = "video"
        }
    }
}
