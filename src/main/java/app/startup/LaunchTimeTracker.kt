/*
 * Turns Android activity lifecycle callbacks and explicit app-start calls into SceneEvent records
 * sent to ILaunchTimeProxy. Activity events are labelled with the activity's simple class name,
 * and app-level events with the event's own sceneName. The object extends both
 * ForegroundSwitchCallback and FirstActivityCallback, so every lifecycle hook they share is
 * overridden and forwarded to one chosen supertype. That way each base class still gets the calls
 * it relies on. The host is expected to call the record* functions around its own attach and
 * create phases.
 */
package app.startup

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.view.doOnPreDraw
import app.activity.ActivityStackManager
import logging.Logger
import com.ixvonex.buried_point_interface.launch_time.ILaunchTimeProxy
import lifecycle.activity.FirstActivityCallback
import lifecycle.activity.ForegroundSwitchCallback
import perf.scene.SceneEvent

/**
 * Records launch timing events of the app and its activities.
 */
object LaunchTimeTracker : ForegroundSwitchCallback(), FirstActivityCallback {

    private const val TAG = "launch_time"

    override fun onForegroundActivity(activity: Activity) {
        ILaunchTimeProxy
            .record(SceneEvent.ActivityStartedForeground, activity::class.java.simpleName)
    }

    override fun onBackgroundActivity(activity: Activity) {
        ILaunchTimeProxy
            .record(SceneEvent.ActivityStopped, activity::class.java.simpleName)
    }

    override fun onFirstCreate(activity: Activity, savedInstanceState: Bundle?) {
        ILaunchTimeProxy
            .record(SceneEvent.FirstActivityCreate, activity::class.java.simpleName)
    }

    /**
     * Both supertypes supply a tag, so Kotlin requires an override; joining them keeps both, e.g.
     * tags "fg" and "first" give "fg-first".
     */
    override val tag: String
        get() = super<ForegroundSwitchCallback>.tag + "-" + super<FirstActivityCallback>.tag

    /**
     * A recreated first activity records the same FirstActivityCreate event as onFirstCreate, so
     * that event can appear more than once per process.
     */
    override fun onRecreate(activity: Activity, savedInstanceState: Bundle?) {
        ILaunchTimeProxy
            .record(SceneEvent.FirstActivityCreate, activity::class.java.simpleName)
    }

    /**
     * Both supertypes declare key; this one keeps FirstActivityCallback's value.
     */
    override val key: String get() = super<FirstActivityCallback>.key

    override val callbackName: String get() = TAG

    /**
     * App-level events have no activity, so the label is the event's own sceneName.
     */
    fun recordAppAttachEnd() = ILaunchTimeProxy.run {
        record(SceneEvent.AppAttachEnd, SceneEvent.AppAttachEnd.sceneName)
    }

    fun recordAppAttachStart() = ILaunchTimeProxy.run {
        record(SceneEvent.AppAttachStart, SceneEvent.AppAttachStart.sceneName)
    }

    fun recordAppCreateEnd() = ILaunchTimeProxy.run {
        record(SceneEvent.AppCreateEnd, SceneEvent.AppCreateEnd.sceneName)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ILaunchTimeProxy
            .record(SceneEvent.ActivityCreate, activity::class.java.simpleName)
        // The ActivityCreate record comes first, then FirstActivityCallback's own handling of the
        // creation runs.
        super<FirstActivityCallback>.onActivityCreated(
            activity,
            savedInstanceState
        )
    }

    override fun onActivityResumed(activity: Activity) {
        ILaunchTimeProxy
            .record(SceneEvent.ActivityResumed, activity::class.java.simpleName)
    }

    override fun onActivityStarted(activity: Activity) {
        ILaunchTimeProxy
            .record(SceneEvent.ActivityStarted, activity::class.java.simpleName)
        // Forwarding keeps ForegroundSwitchCallback's start handling intact after ActivityStarted
        // is recorded.
        super<ForegroundSwitchCallback>.onActivityStarted(activity)
        // doOnPreDraw fires once, just before the decor view's next draw, so ActivityDraw marks
        // the first frame after each start.
        activity.window.decorView.doOnPreDraw {
            ILaunchTimeProxy
                .record(SceneEvent.ActivityDraw, activity::class.java.simpleName)
        }
    }

    fun recordAppCreateStart() {
        ILaunchTimeProxy.run {
            record(SceneEvent.AppCreateStart, SceneEvent.AppCreateStart.sceneName)
            // The posted block runs after the main thread finishes its current work; AppCreatePost
            // is recorded only if no activity has been created by then.
            Handler(Looper.getMainLooper()).post() {
                Logger.log("launch_app:app_create_post")
                if (ActivityStackManager.getCreatedActivities()
                        .isEmpty()
                ) record(SceneEvent.AppCreatePost, SceneEvent.AppCreatePost.sceneName)
            }
        }
    }

    /**
     * The caller brackets its launch activity's creation with recordLaunchActivityCreateStart and
     * this end call, both labelled with that activity's class name.
     */
    fun recordLaunchActivityCreateEnd(activity: Activity) = ILaunchTimeProxy.run {
        record(SceneEvent.LaunchActivityCreateEnd, activity::class.java.simpleName)
    }

    fun recordLaunchActivityCreateStart(activity: Activity) = ILaunchTimeProxy.run {
        record(SceneEvent.LaunchActivityCreateStart, activity::class.java.simpleName)
    }

    /**
     * Each shared hook below is routed to one supertype: destroyed goes to FirstActivityCallback;
     * paused, stopped and save-instance-state go to ForegroundSwitchCallback.
     */
    override fun onActivityDestroyed(activity: Activity) {
        super<FirstActivityCallback>.onActivityDestroyed(activity)
    }

    override fun onActivityPaused(activity: Activity) = super<ForegroundSwitchCallback>.onActivityPaused(activity)

    override fun onActivityStopped(activity: Activity) = super<ForegroundSwitchCallback>.onActivityStopped(activity)

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) =
        super<ForegroundSwitchCallback>.onActivitySaveInstanceState(activity, outState)
}
