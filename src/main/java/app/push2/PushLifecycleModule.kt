package app.push2

import android.app.Activity
import android.os.Bundle
import com.ixvonex.module.push_interface.IPushManager
import lifecycle.activity.FirstActivityCallback

class PushLifecycleModule: FirstActivityCallback {
    override fun getCallbackName(): String {
        return "push"
    }

    /**
     * Push starts with the app-launch scene before the permission and switch states are logged, on
     * first creation only.
     */
    override fun onFirstCreate(activity: Activity, savedInstanceState: Bundle?) {
        IPushManager.pushManager.start(IPushManager.sceneAppLaunch)
        PushStatsReporter.trackPushSettings()
    }

    override fun onLaterCreate(activity: Activity, savedInstanceState: Bundle?) {
        // Nothing to do for the push module.
    }
}
