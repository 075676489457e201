/*
 * Fires hooks only for the package's launcher activity: onLaunchCreated when it is created and
 * onLaunchStopped when it is destroyed, despite that name. The launcher activity is looked up once
 * and cached in the companion, so every implementer shares the result.
 */
package lifecycle.activity

import android.app.Activity
import android.os.Bundle

interface LaunchActivityCallback : ActivityLifecycleListener {

    override val tag: String
        get() = "launch_activity_create"

    fun onLaunchCreated(activity: Activity, savedInstanceState: Bundle?)

    fun onLaunchStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        if (isLaunchActivity(activity)) {
            onLaunchCreated(activity, savedInstanceState)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        super.onActivitySaveInstanceState(activity, outState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        if (isLaunchActivity(activity)) {
            onLaunchStopped(activity)
        }
    }

    companion object {

        /**
         * String form of the launcher component, cached, set on the first check and reused for the
         * life of the process.
         */
        private lateinit var launchComponent: String

        // Compares the activity against the launcher component of its package, resolved once
        private fun isLaunchActivity(activity: Activity): Boolean {
            if (!::launchComponent.isInitialized) {
                val app = activity.application
                val intent = app.packageManager.getLaunchIntentForPackage(activity.packageName)
                // If the package has no launch intent, the safe call yields null and toString
                // caches the text null, which no component name equals, so no hook fires.
                launchComponent = intent?.component.toString()
            }
            return launchComponent == activity.componentName.toString()
        }

    }

}
