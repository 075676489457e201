package app.buried

import android.app.Activity
import android.os.Bundle
import lifecycle.activity.FirstActivityCallback

/**
 * On the first activity, restarts config sync with "cold" on first creation and "hot" on
 * recreation.
 */
class LaunchStateListener : FirstActivityCallback {

    override val callbackName: String = "config"

    override fun onFirstCreate(activity: Activity, savedInstanceState: Bundle?) {
        ConfigSyncManager.restartSync("cold")
    }

    override fun onRecreate(activity: Activity, savedInstanceState: Bundle?) {
        ConfigSyncManager.restartSync("hot")
    }
}
