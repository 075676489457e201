/*
 * Keeps two stacks of activities, filled by lifecycle callbacks: the created stack gets each
 * activity on create and loses it on destroy, and the resumed stack gets each activity on resume
 * and loses it on pause. The top lookups return the most recently pushed entry, or null when the
 * stack is empty. finishAllSafely wraps finishAllActivities, and if that throws, it clears both
 * stacks and logs the exception.
 */
package app.activity

import android.app.Activity
import android.os.Bundle
import lifecycle.activity.ActivityLifecycleListener
import java.util.Stack
import logging.Logger

object ActivityStackManager : ActivityLifecycleListener {
    val instance get() = this
    private val createdActivities =
        Stack<Activity>()
    private val resumedActivities =
        Stack<Activity>()

    fun getTopCreatedActivity(): Activity? = if (createdActivities.isEmpty()) null
    else createdActivities.lastElement()

    fun getTopResumedActivity(): Activity? = if (resumedActivities.isEmpty()) null
    else resumedActivities.lastElement()

    fun finishActivity(activity: Activity?) {
        // A null activity, or one already finishing, is skipped, so finish() is not called twice
        // on the same activity.
        activity?.takeIf { !it.isFinishing }?.finish()
    }

    fun finishAllSafely() {
        try {
            finishAllActivities()
        } catch (e: Exception) {
            createdActivities.clear()
            resumedActivities.clear()
            Logger.error(e)
        }
    }

    fun finishAllActivities() {
        val size = createdActivities.size
        // Finishes in creation order, oldest first, over the count taken before the loop.
        for (i in 0 until size) {
            if (createdActivities[i] != null) {
                finishActivity(createdActivities[i])
            }
        }

        // Only the created stack is cleared here. Later onActivityDestroyed calls then find
        // nothing to remove.
        createdActivities.clear()
    }

    override val callbackName: String
        get() = "stack_manager"
    override val tag: String
        get() = "normal"

    /**
     * Returns the live stack itself, so callers that change it change this manager's state.
     */
    fun getCreatedActivities(): Stack<Activity> {
        return createdActivities
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        createdActivities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        createdActivities.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        resumedActivities.remove(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivities.add(activity)
    }
}
