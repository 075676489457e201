/*
 * Reports a start type for each FirstActivityCallback event: onFirstCreate sends "cold" and
 * onRecreate sends "hot", both through FirstAlcRecorder.
 */
package app.analytics5

import android.app.Activity
import android.os.Bundle
import lifecycle.activity.FirstActivityCallback

class ColdHotLifecycleCallbacks : FirstActivityCallback {
    override val tag: String = "record_first_alc"
    override val callbackName: String = "ColdHotLifecycleCallbacks"

    override fun onFirstCreate(activity: Activity, bundle: Bundle?) {
        // Both handlers pass the same activity, so the two events differ only in their type value.
        FirstAlcRecorder.recordFirstActivity("cold", activity)
    }

    override fun onRecreate(activity: Activity, bundle: Bundle?) {
        FirstAlcRecorder.recordFirstActivity("hot", activity)
    }
}
