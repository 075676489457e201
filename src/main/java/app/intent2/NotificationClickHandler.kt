/*
 * Handles taps on two kinds of notification, chosen by boolean extras. A plain click logs through
 * IPushManager and opens video detail from the parcelled NotificationMessage. The second kind
 * either emits a FragmentTabState or opens video detail or the notification screen. It then
 * submits the message to NotificationRepository in the background. Both paths take their transmit
 * from data_buried_point_params.
 */
package app.intent2

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import app.common.NavigationHelper
import app.intent.IntentHandler
import logging.Logger
import app.notification.NotificationRepository
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.app_notification_interface.INotificationUiComponent
import com.ixvonex.module.push_interface.IPushManager
import com.ixvonex.module.push_interface.NotificationMessage
import home.tabs.FragmentTabState
import home.tabs.TabRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationClickHandler : IntentHandler {
    override fun canHandle(intent: Intent): Boolean {
        return intent.hasExtra("key_click_notification") || intent.hasExtra("key_click_ytb_msg_notification")
    }

    override fun handle(context:Context,fragmentManager: FragmentManager, intent: Intent) {
        // The message is keyed by its class's fully qualified name and may be null.
        val notificationMessage = intent.getParcelableExtra<NotificationMessage>(NotificationMessage::class.java.name)
        // canHandle only checks that a key exists, so a key set to false passes canHandle but
        // reaches neither branch. If both flags are true, the first one wins.
        if (intent.getBooleanExtra("key_click_notification", false))  this.openNotification(fragmentManager, intent, notificationMessage)
        else if (intent.getBooleanExtra("key_click_ytb_msg_notification", false)) this.handleYtbMessage(fragmentManager, intent, notificationMessage)
    }
    fun openNotification(
            fragmentManager: FragmentManager,
            intent: Intent,
            ntMessage: NotificationMessage?
    ) {
        // A null message skips both the click log and the navigation.
        ntMessage?.let {
            val dataSource = intent.getStringExtra("key_notification_data_source")
                    ?: ""
            IPushManager.instance.calteVelClickLog(
                    dataSource,
                    it.channelId,
                    it.messageId
            )
            // This cast throws when the extra is absent or is not an ILanvoTixTransmit.
            val lanvoTixTransmit = intent.getSerializableExtra("data_buried_point_params")
                    as ILanvoTixTransmit
            NavigationHelper.openVideoDetail(
                    fragmentManager,
                    0,
                    it.title,
                    it.content,
                    it.imageUrl,
                    lanvoTixTransmit
            )
        }
    }

    fun handleYtbMessage(
            fragmentManager: FragmentManager,
            intent: Intent,
            ntMessage: NotificationMessage?
    ) {
        // The extra is read and cast before the push type is checked, so the cast runs even when
        // no branch below matches.
        val lanvoTixTransmit = intent.getSerializableExtra(
                "data_buried_point_params") as ILanvoTixTransmit
        // Only the number and msg push types act, and msg also needs a non-null message.
        val ytbPushType = intent.getStringExtra("key_ytb_push_type")
        if (ytbPushType == "number") {
            IPushManager.instance.ytbMsgPushClickLog("number")
            TabRegistry.currentTab.tryEmit(
                FragmentTabState(
                    lanvoTixTransmit,
                    fragmentManager
                )
            )

        } else if (ytbPushType == "msg" && ntMessage != null) {
            IPushManager.instance.ytbMsgPushClickLog("msg")
            // The message's url field is compared with the literal video to choose video detail
            // over the notification screen.
            if (ntMessage.url == "video") {
                NavigationHelper.openVideoDetail(
                        fragmentManager,
                        0,
                        ntMessage.title,
                        ntMessage.content,
                        ntMessage.imageUrl,
                        lanvoTixTransmit
                )
            } else {
                INotificationUiComponent.getComponent().gotoNotification(lanvoTixTransmit, fragmentManager)
            }
            // GlobalScope ties the submission to no lifecycle, and the navigation above does not
            // wait for it. A failure is logged under PushNotificationParse and is not rethrown.
            GlobalScope.launch(Dispatchers.Default) {
                try {
                    NotificationRepository.submitMessage(
                        ntMessage.messageId,
                        ntMessage.title,
                        recordParams = ntMessage.scene
                    )
                } catch (throwable: Throwable) {
                    Logger.tag("PushNotificationParse").log(throwable, "mark count fail")
                }
            }
        }
    }
}
