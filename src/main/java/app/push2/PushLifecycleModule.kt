/*
 * Hooks push into the activity lifecycle: on first creation it starts the push manager for the
 * app-launch scene and logs settings.
 */
package app.push2

import android.app.Activity
import android.os.Bundle
import com.ixvonex.module.push_interface.IPushManager
import lifecycle.activity.FirstActivityCallback

class PushLifecycleModule: FirstActivityCallback {
    override val callbackName: String
        get() = "push"

    override fun onFirstCreate(activity: Activity, savedInstanceState: Bundle?) {
        IPushManager.instance.start(IPushManager.sceneAppLaunch)
        // Logs notification permission plus both push toggles as a push_setting event.
        PushStatsReporter.trackPushSettings()
    }

    override fun onRecreate(activity: Activity, savedInstanceState: Bundle?) {
        // Nothing to do for the push module.
    }
}
