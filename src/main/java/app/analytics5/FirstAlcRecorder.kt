/*
 * Logs a record_first_alc event with the given type and the activity's simple class name.
 */
package app.analytics5

import analytics.tracking.EventTracker
import android.app.Activity

object FirstAlcRecorder : EventTracker {
    fun recordFirstActivity(type: String, activity: Activity) {
        logEvent("record_first_alc", "type" to type, "name" to activity.javaClass.simpleName)
    }
}
