package activation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.ixvonex.activation_impl.IActivation

/**
 * Registered by ActivationApp: counts the live activities and tells activation the app exited
 * when the last one is destroyed, so the first-open flags hold for one run only.
 */
class DownloadApi : Application.ActivityLifecycleCallbacks {
    private var alive = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        alive++
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (--alive == 0 && !activity.isChangingConfigurations) IActivation.getInstance().appExit()
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
