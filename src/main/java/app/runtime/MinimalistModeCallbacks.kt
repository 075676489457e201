/*
 * Reports a display mode when certain activities are created and refreshes the runtime mode when
 * others are destroyed: a StyleAware activity triggers showMinimalist, a StyleProvider triggers
 * showNormal, and destroying a StyleProvider calls refreshCurrentMode with null.
 */
package app.runtime

import android.app.Activity
import android.os.Bundle
import app.minimalist.MinimalistReporter
import app.style.StyleProvider
import style.StyleAware
import com.ixvonex.module.risk_interface.IRuntimeEnv
import lifecycle.activity.ForegroundSwitchCallback

object MinimalistModeCallbacks : ForegroundSwitchCallback() {

    override val callbackName: String get() = "minimalist"

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // An activity implementing both interfaces gets both reports, with showNormal running
        // last.
        if (activity is StyleAware) {
            MinimalistReporter.showMinimalist()
        }
        if (activity is StyleProvider) {
            MinimalistReporter.showNormal()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        if (activity is StyleProvider) {
            IRuntimeEnv.getInstance().refreshCurrentMode(null)
        }
    }
}
