/*
 * Handles incoming FCM messages. It reads an optional JSON "body" field, reports the message's
 * fields to FcmReporter, and then starts the push manager with the FCM source.
 */
package com.ixvonex.module.push_impl.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixvonex.module.push_interface.IPushManager
import org.json.JSONObject
import app.push3.FcmReporter

class FcmService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {

    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data["body"]
        val body = data?.let {
            // Malformed JSON yields null instead of throwing, so the message is still reported,
            // with an empty id.
            kotlin.runCatching {
                JSONObject(it)
            }.getOrNull()
        }
        FcmReporter.reportMessageReceived(
            message.messageId ?: "",
            message.messageType ?: "",
            message.data.toString(),
            body?.optString("id", "") ?: "",
            message.sentTime.toString()
        )
        IPushManager.instance.start(IPushManager.sourceFcm)
    }
}
