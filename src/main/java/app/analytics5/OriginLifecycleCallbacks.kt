/*
 * Records only the first activity creation this listener sees, as the "origin" record_first_alc
 * event, using a one-way flag.
 */
package app.analytics5

import android.app.Activity
import android.os.Bundle
import lifecycle.activity.ActivityLifecycleListener

object OriginLifecycleCallbacks : ActivityLifecycleListener {
    private var originRecorded = false
    override val tag: String = "record_first_alc"
    override val callbackName: String = "record_first_alc"

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        super.onActivityCreated(activity, bundle)
        if (originRecorded) {
            return
        }

        // The flag is set before recording, so every later creation returns early. It is never
        // reset while the object lives.
        originRecorded = true
        FirstAlcRecorder.recordFirstActivity("origin", activity)
    }
}
