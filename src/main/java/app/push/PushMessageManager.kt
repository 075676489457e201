/*
 * Gates and schedules YtbMessageWorker in the same way, using isEnable as the record of whether it
 * is running. The init block, which runs the first time this object is accessed, watches the
 * account user-info flow. On each emission it stops the work, clears stale notifications and
 * starts again only when a user is present.
 */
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
import push.config.YtbMessageConfig
import push.notify.YoutubePushNotifier
import app.style.Style

object PushMessageManager {
    var isEnable = false

    fun pauseWork() {
        YtbMessageWorker.activateManager()
    }

    fun resumeWork() {
        YtbMessageWorker.activateRepository()
    }

    fun canStart(): Boolean {
        return !isEnable && YtbMessageConfig().isOpen && PushPrefs.isYtbMsgOpen() &&
            IRuntimeEnv.instance().currentMode.value !is Style.Minimalist
    }

    fun start(scene: String) {
        if (!canStart()) {
            return
        }
        YtbMessageWorker.schedule()
        isEnable = true
    }

    fun stop() {
        YtbMessageWorker.cancelWork()
        isEnable = false
    }

    /**
     * The collector lives in GlobalScope, so it stays active for the whole process once started
     * and is never cancelled here.
     */
    init {
        // Restart the message push whenever the signed-in user changes.
        IAccountComponent
            .userInfoStateFlow
            .onEach {
                Logger.tag("account").log("YtbMessagePush: getUserInfoStateFlow onEach, $it")
                val application = PushApp.getApp()
                // Stopping first clears isEnable so canStart passes for the new user; a null user
                // leaves the work stopped.
                stop()
                YoutubePushNotifier.clearStaleNotifications(application)
                if (it != null) {
                    start("")
                }
            }
            .flowOn(Dispatchers.Main)
            .launchIn(GlobalScope)
    }
}
