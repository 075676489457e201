/*
 * Reports a back-press exit as an "exit" action tagged with the given scene.
 */
package analytics2

import analytics.events.TrackingReporter

object BackExitTracker : TrackingReporter {

    fun trackBackExit(scene: String) {
        trackAction("exit", "type" to "back", "scene" to scene)
    }

}
