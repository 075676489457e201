/*
 * Starts Firebase Cloud Messaging when the first activity is created, but only if the remote
 * is_open flag is set. initFirebase checks Google Play services, initializes FirebaseApp, enables
 * auto-init and requests the token, reporting each check through FcmReporter. TokenListener hands
 * a received token to FcmTokenStore, which decides whether to upload it.
 */
package app.push3

import android.app.Activity
import android.os.Bundle
import logging.Logger
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.ixvonex.module.push_impl.PushApp
import lifecycle.activity.FirstActivityCallback

class FcmInitializer : FirstActivityCallback {

    object TokenListener : OnCompleteListener<String> {
        override fun onComplete(task: Task<String>) {
            if (!task.isSuccessful) {
                // A failed token fetch is reported with an empty token and the exception message,
                // and nothing is stored.
                FcmReporter.reportToken("", false, false, false, task.exception?.message ?: "")
                return
            }
            val token = task.result ?: ""
            Logger.tag("FirebaseMessaging").info("fcm token received")
            FcmTokenStore.saveToken(token)
        }
    }

    fun initFirebase() {
        // 检查是否可以初始化服务
        val status = GoogleApiAvailabilityLight.getInstance()
            .isGooglePlayServicesAvailable(PushApp.getApp())
        FcmReporter.reportServiceCheck(status)
        // Any status other than SUCCESS stops initialization after the status code has been
        // reported.
        if (status != ConnectionResult.SUCCESS) {
            return
        }
        // 初始化firebase
        if (FirebaseApp.initializeApp(PushApp.getApp()) == null) {
            FcmReporter.reportFcmCheck(0)
            return
        }
        FcmReporter.reportFcmCheck(1)
        // 初始化firebase的消息对象
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
        // 主动拉取一次token
        FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenListener)
    }

    override fun onFirstCreate(activity: Activity, savedInstanceState: Bundle?) {
        // enable 默认为false
        if (!FcmController().isOpen) {
            return
        }
        // Exceptions from the Firebase setup are logged so they do not propagate into activity
        // creation.
        try {
            initFirebase()
        } catch (e: Exception) {
            Logger.tag("FCM").error(e, "sdk init exception")
        }
    }

    /**
     * Recreating an activity does not touch Firebase.
     */
    override fun onRecreate(activity: Activity, savedInstanceState: Bundle?) {
    }

    override val callbackName: String
        get() = "fcm_token"
}
