package app.startup

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import ad.scene.ActivityContract
import app.common.StatusBarStyler
import lifecycle.activity.ActivityLifecycleListener

/**
 * Gives a white status bar to each created activity that implements ActivityContract; other
 * activities are left alone.
 */
class ThemeLifecycle : ActivityLifecycleListener {
    override val callbackName: String get() = "theme"

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The listener's default creation handling runs before the status bar is styled.
        super.onActivityCreated(activity, savedInstanceState)
        if (activity is ActivityContract) {
            StatusBarStyler.setStatusBarColor(activity, Color.WHITE)
        }
    }

    override val tag: String get() = "normal"
}
