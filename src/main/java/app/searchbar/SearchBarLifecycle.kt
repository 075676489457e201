/*
 * Keeps the search bar state current by reacting to activity lifecycle callbacks and runtime mode
 * changes. Construction subscribes to the runtime environment's current mode flow, so each emitted
 * mode refreshes the search bar. When an activity implementing SearchBarHost is created, sort
 * settings are loaded from preferences in a background coroutine and the search bar is refreshed
 * at once. The remaining callbacks only forward to the interface defaults.
 */
package app.searchbar

import android.app.Activity
import android.os.Bundle
import app.searchfilter.SearchSortManager
import com.ixvonex.module.risk_interface.IRuntimeEnv
import com.ixvonex.module.search_impl.search_bar.SearchBarManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lifecycle.activity.ActivityLifecycleListener
import search.SearchBarHost

class SearchBarLifecycle : ActivityLifecycleListener {

    private val callbackTag = "search_bar"
    private val hostTag = "search_bar_host"

    /**
     * tag is hostTag and callbackName is callbackTag.
     */
    override val tag: String
        get() = this.hostTag
    override val callbackName: String
        get() = this.callbackTag

    /**
     * The collector runs in GlobalScope, so it is not tied to this listener's lifetime, and each
     * instance created starts its own collector.
     */
    init {
        IRuntimeEnv.instance().currentMode.onEach {
            SearchBarManager.refreshSearchBarState("current_mode_change")
        }.launchIn(GlobalScope)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        if (activity is SearchBarHost) {
            // Preference loading runs on Dispatchers.Default, and the refresh below does not wait
            // for it to finish.
            GlobalScope.launch(Dispatchers.Default) {
                SearchSortManager.createFromPref()
            }
            SearchBarManager.refreshSearchBarState("activity_created")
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

    /**
     * Nothing is released here; the mode collector started in init keeps running.
     */
    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)

    }

}
