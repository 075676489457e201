package app.startup

import android.app.Activity
import android.os.Bundle
import lifecycle.activity.FirstActivityCallback
import runtime.mode.RuntimeModeMonitor

class GlobalRuntimeEnvLifecycle : FirstActivityCallback {

    override fun onFirstCreate(activity: Activity, savedInstanceState: Bundle?) {
        // Starts the monitor only on the first activity creation; recreates do nothing.
        RuntimeModeMonitor.start()
    }

    override fun onRecreate(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun getCallbackName(): String = lifecycleKey

    /**
     * An instance property, so it is set before getCallbackName can be called.
     */
    val lifecycleKey = "GlobalRuntimeEnvALC"
}
