package app.startup

import android.app.Activity
import android.os.Bundle
import lifecycle.activity.FirstActivityCallback
import com.ixvonex.module.risk_interface.IRuntimeEnv

class GlobalRuntimeEnvLifecycle : FirstActivityCallback {

    override fun onFirstCreate(activity: Activity, savedInstanceState: Bundle?) {
        // Starts the runtime-mode monitor (the env follows the app_mode config) only on the first
        // activity creation; recreates do nothing.
        IRuntimeEnv.getRuntimeEnv()
    }

    override fun onRecreate(activity: Activity, savedInstanceState: Bundle?) {
    }

    override val callbackName: String get() = lifecycleKey

    /**
     * An instance property, so it is set before getCallbackName can be called.
     */
    val lifecycleKey = "GlobalRuntimeEnvALC"
}
