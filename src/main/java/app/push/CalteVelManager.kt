/*
 * Controls scheduling of YtbTrendingWorker, with isEnable recording whether this object has
 * scheduled it. canStart requires the flag to be clear, the push config to be open, the trending
 * preference to be on, and the runtime mode not to be Minimalist. start also needs PushApp.getApp
 * to be non-null, and stop cancels the work and clears the flag so start can run again.
 */
package app.push

import app.push2.PushPrefs
import com.ixvonex.module.push_impl.PushApp
import com.ixvonex.module.push_impl.worker.YtbTrendingWorker
import com.ixvonex.module.risk_interface.IRuntimeEnv
import push.config.PushNotificationConfig
import app.style.Style

object CalteVelManager {
    var isEnable = false
    fun pauseWork() {
        YtbTrendingWorker.activateManager()
    }

    fun resumeWork() {
        YtbTrendingWorker.activateRepository()
    }

    fun canStart(): Boolean {
        return !isEnable && PushNotificationConfig().isOpen && PushPrefs.isTrendingOpen() &&
            IRuntimeEnv.instance().currentMode.value !is Style.Minimalist
    }

    fun start(scene: String) {
        if (!canStart()) {
            return
        }

        if (isEnable) {
            return
        }

        // Returns before setting isEnable, so a later start call can try again once the app is
        // available.
        PushApp.getApp() ?: return

        isEnable = true

        YtbTrendingWorker.schedule(scene)
    }

    fun stop() {
        YtbTrendingWorker.cancelWork()
        isEnable = false
    }
}
