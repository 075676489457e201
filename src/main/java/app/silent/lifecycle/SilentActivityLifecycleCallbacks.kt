/*
 * Names itself "silent" and, when a launch activity is created, reports the launch to
 * ActivityTracker without using the saved state.
 */
package app.silent.lifecycle

import android.app.Activity
import android.os.Bundle
import lifecycle.activity.LaunchActivityCallback
import tracking.ActivityTracker

class SilentActivityLifecycleCallbacks : LaunchActivityCallback {
    override val callbackName: String
        get() = "silent"

    override fun onLaunchCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityTracker.onLaunch()
    }
}
