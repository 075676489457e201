/*
 * Gives every Application lifecycle hook a default body so implementers override only what they
 * need; only the create hook does anything, writing one log line built from tag and callbackName.
 */
package lifecycle.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import logging.Logger

interface ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {

    /**
     * Each subtype shown here fixes tag, while callbackName is left to the concrete implementer.
     */
    val tag: String
    val callbackName: String

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // For example, tag "fore_back_switch" and callbackName "X" log
        // "IxvonexALC:fore_back_switch|X".
        Logger.log("IxvonexALC:$tag|$callbackName")
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

}
