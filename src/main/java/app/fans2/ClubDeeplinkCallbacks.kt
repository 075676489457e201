/*
 * Watches the home tab for every created activity that implements DeeplinkHost and is an
 * AppCompatActivity, and opens the club screen whenever the current tab reported is the club tab.
 * The collection runs on the main dispatcher in the scope returned by activityScope() for that
 * activity. Every other lifecycle override only calls the listener's default.
 */
package app.fans2

import lifecycle.activity.ActivityLifecycleListener
import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixvonex.module.fission_impl.club.ClubActivity
import app.deeplink.DeeplinkHost
import home.tabs.HomeTab
import home.tabs.TabRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lifecycle.activityScope

/**
 * @Description : 当用户从deeplink进去俱乐部时
 *
 */
class ClubDeeplinkCallbacks : ActivityLifecycleListener {

    override val tag get() = "club"

    override val callbackName get() = "club_deeplink_router"

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        // Other activities return here before any subscription is made.
        if (activity !is DeeplinkHost) return
        (activity as? AppCompatActivity)
            ?.apply {
                // The safe cast above skips, without error, hosts that are not AppCompatActivity;
                // here each club-tab emission starts ClubActivity again, so repeated club
                // emissions open it repeatedly.
                TabRegistry.currentTab
                    .filter { it.tab == HomeTab.Club }
                    .onEach {
                        // this@apply is the host activity, used as the launch context with the
                        // "deeplink" source.
                        ClubActivity.start(this@apply, "deeplink")
                    }
                    .flowOn(Dispatchers.Main)
                    .launchIn(activityScope())
            }
    }

    /**
     * The remaining overrides add nothing beyond the default behavior.
     */
    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        super.onActivitySaveInstanceState(activity, outState)
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
    }
}
