/*
 * Tells a callback's first activity creation apart from a later creation that happens after all
 * its activities were destroyed. It does this by counting live activities for each callback in a
 * map shared by all implementers.
 */
package lifecycle.activity

import android.app.Activity
import android.os.Bundle

interface FirstActivityCallback : ActivityLifecycleListener {

    override val tag: String
        get() = "first_activity_create"

    /**
     * Combining callbackName with hashCode keeps two instances with the same name from sharing a
     * count.
     */
    val key: String
        get() = "$callbackName@${hashCode()}"

    // Number of live activities seen by this callback; null until the first create
    private var count: Int?
        get() = counts[key]
        set(value) {
            counts[key] = value!!
        }

    fun onFirstCreate(activity: Activity, savedInstanceState: Bundle?)

    fun onRecreate(activity: Activity, savedInstanceState: Bundle?)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        // For example, creating A finds null, so onFirstCreate runs and the count becomes 1;
        // destroying A drops it to 0; creating B then finds 0 and calls onRecreate.
        if (count == null) {
            onFirstCreate(activity, savedInstanceState)
        } else if (count == 0) {
            onRecreate(activity, savedInstanceState)
        }
        count = (count ?: 0) + 1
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
        // Relies on a create having been counted first under this key.
        count = count!! - 1
    }

    companion object {

        private val counts = mutableMapOf<String, Int>()

    }

}
