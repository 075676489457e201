/*
 * Tracks whether any activity of the app is started. It fires hooks when the started count goes
 * from zero to one, entering the foreground, and from one to zero, entering the background.
 */
package lifecycle.activity

import android.app.Activity
import android.os.Bundle

abstract class ForegroundSwitchCallback : ActivityLifecycleListener {

    override val tag: String
        get() = "fore_back_switch"

    private var startedCount = 0

    /**
     * Read through isForeground, and changed only when the counter crosses zero.
     */
    private var foreground = false

    fun isForeground(): Boolean {
        return foreground
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
    }

    override fun onActivityStarted(activity: Activity) {
        // For example, A starts (1, foreground hooks), B starts (2, nothing), A stops (1), B stops
        // (0, background hooks); moving from A to B, where B's start comes before A's stop, does
        // not change the state.
        startedCount++
        if (startedCount == 1) {
            foreground = true
            onEnterForeground()
            onForegroundActivity(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount == 0) {
            foreground = false
            onEnterBackground()
            onBackgroundActivity(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        super.onActivitySaveInstanceState(activity, outState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
    }

    open fun onEnterForeground() {
    }

    open fun onForegroundActivity(activity: Activity) {
    }

    open fun onEnterBackground() {
    }

    open fun onBackgroundActivity(activity: Activity) {
    }

}
