package app.push

import app.push2.PushPrefs
import com.ixvonex.module.push_impl.PushApp
import com.ixvonex.module.push_impl.worker.YtbTrendingWorker
import com.ixvonex.module.risk_interface.IRuntimeEnv
import push.config.CalteVelConfig
import runtime.RuntimeMode

object CalteVelManager {
    var isEnable = false
    fun pauseWork() {
        YtbTrendingWorker.pause()
    }

    fun resumeWork() {
        YtbTrendingWorker.resume()
    }

    fun canStart(): Boolean {
        return !isEnable && CalteVelConfig().isOpen() && PushPrefs.isCalteVelEnabled() &&
            IRuntimeEnv.instance().currentMode.value !is RuntimeMode.Restricted
    }

    fun start(scene: String) {
        if (!canStart()) {
            return
        }

        if (isEnable) {
            return
        }

        // Without an application the worker is not started and isEnable stays false, so a later
        // start() can try again.
        PushApp.getApp() ?: return

        // Set before the worker starts, so any start() arriving meanwhile returns early.
        isEnable = true

        YtbTrendingWorker.start(scene)
    }

    fun stop() {
        YtbTrendingWorker.cancel()
        isEnable = false
    }
}
