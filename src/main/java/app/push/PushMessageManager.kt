package app.push

import app.push2.PushPrefs
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.push_impl.PushApp
import com.ixvonex.module.push_impl.worker.YtbMessageWorker
import com.ixvonex.module.risk_interface.IRuntimeEnv
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import push.config.MessagePushConfig
import push.notify.YoutubePushNotifier
import runtime.RuntimeMode

object PushMessageManager {
    var isEnable = false

    fun pauseWork() {
        YtbMessageWorker.pause()
    }

    fun resumeWork() {
        YtbMessageWorker.resume()
    }

    /**
     * False while already running, so a repeated start() launches no second worker. Restricted
     * runtime mode blocks it whatever the config and prefs say.
     */
    fun canStart(): Boolean {
        return !isEnable && MessagePushConfig().isOpen() && PushPrefs.isMessagePushEnabled() &&
            IRuntimeEnv.instance().currentMode.value !is RuntimeMode.Restricted
    }

    fun start(scene: String) {
        if (!canStart()) {
            return
        }
        YtbMessageWorker.start()
        isEnable = true
    }

    fun stop() {
        YtbMessageWorker.cancel()
        isEnable = false
    }

    /**
     * Runs on first access to this object. The collection lives in GlobalScope and nothing here
     * cancels it.
     */
    init {
        // Restart the message push whenever the signed-in user changes.
        IAccountComponent
            .userInfoStateFlow
            .onEach {
                Logger.tag("account").log("YtbMessagePush: getUserInfoStateFlow onEach, $it")
                val application = PushApp.getApp()
                // stop() must run before start() because it clears isEnable. Without that,
                // canStart() would refuse the restart.
                stop()
                YoutubePushNotifier.clearStaleNotifications(application)
                // On a null user the worker is left stopped.
                if (it != null) {
                    start("")
                }
            }
            .flowOn(Dispatchers.Main)
            .launchIn(GlobalScope)
    }
}
