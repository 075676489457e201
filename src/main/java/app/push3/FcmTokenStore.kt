/*
 * Decides whether an FCM token needs uploading and uploads it in the background, remembering the
 * last token the server accepted in the fcm_token key-value store.
 */
package app.push3

import logging.Logger
import com.ixvonex.kv_interface.IKVProvider
import com.ixvonex.network_interface.INetworkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 保存firebase的token，如果为空，则不上传，如果token不相等，则需要更新。
 */
object FcmTokenStore {

    private val storage = IKVProvider["fcm_token"]

    /**
     * 保存token，看是否更新
     */
    fun saveToken(token: String) {
        val isEmpty = token.isEmpty()
        val lastToken = storage.getString("key_reported_fcm_token")
        // True when this token matches the last successfully uploaded one; a new or changed token
        // is uploaded.
        val reported = token == lastToken
        FcmReporter.reportToken(token, true, isEmpty, reported)
        if (isEmpty || reported) {
            return
        }
        reportToken(token)
    }

    /**
     * 上传服务器
     */
    fun reportToken(token: String) {
        FcmReporter.reportStart()
        // Runs in GlobalScope on Dispatchers.Default, off the calling thread and not tied to any
        // lifecycle.
        GlobalScope.launch(Dispatchers.Default) {
            try {
                // 上报到服务器，成功后 KV 存储
                val response = INetworkManager.get().getApi(ReportFcmTokenApi::class.java)
                    .reportFcmToken(token)
                // The token is stored only when status is 1, so after a failed upload the next
                // saveToken with the same token uploads it again.
                val isSuccess = response.status == 1
                if (isSuccess) {
                    storage.putString("key_reported_fcm_token", token)
                }
                FcmReporter.reportResult(isSuccess, response.status.toString())
            } catch (e: Exception) {
                // Network or parsing errors are reported with an empty status and the exception
                // message.
                FcmReporter.reportResult(false, "", e.message ?: "")
                Logger.tag("FirebaseMessaging").error(e, "fcm token report fail")
            }
        }
    }

}
