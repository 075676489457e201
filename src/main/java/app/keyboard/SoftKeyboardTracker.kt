/*
 * Publishes keyboard state for resumed activities as a StateFlow that starts at KeyboardHidden.
 * Each resume starts a new KeyboardHeightObserver on the activity's decor view and keys it by
 * activity. Each pause removes and stops that observer, so observers are attached only while their
 * activity is resumed.
 */
package app.keyboard

import android.app.Activity
import kotlinx.coroutines.flow.MutableStateFlow
import lifecycle.activity.ActivityLifecycleListener

object SoftKeyboardTracker : ActivityLifecycleListener {
    override val tag: String = "soft_keyboard"

    val state = MutableStateFlow<KeyboardState>(KeyboardHidden())

    private val activityObservers = mutableMapOf<Activity, KeyboardHeightObserver>()

    override fun onActivityPaused(activity: Activity) {
        // remove returns null for an activity that has no observer, and then stopListening is
        // skipped.
        activityObservers.remove(activity)?.stopListening()
    }

    override fun onActivityResumed(activity: Activity) {
        val rootView = activity.window.decorView
        val listener = KeyboardCallback()
        // Starting as closed means a keyboard that is already open on resume is reported as shown
        // on the first layout pass.
        val observer = KeyboardHeightObserver(rootView, false, listener)
        observer.startListening()

        activityObservers.put(activity, observer)
    }


    override val callbackName: String = "soft_keyboard"

    class KeyboardCallback : KeyboardHeightObserver.KeyboardListener {
        override fun onKeyboardHidden() {
            // tryEmit on a MutableStateFlow always succeeds, replacing the current value for all
            // collectors.
            state.tryEmit(KeyboardHidden())
        }

        override fun onKeyboardShown(keyboardHeightInPx: Int) {
            state.tryEmit(KeyboardShown(keyboardHeightInPx))
        }
    }
}
