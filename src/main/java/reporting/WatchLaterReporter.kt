/*
 * Logs a watch_later event with the given type and scene as parameters.
 */
package reporting

import analytics.tracking.EventTracker

object WatchLaterReporter : EventTracker {
  fun reportWatchLater(scene: String, type: String) {
    logEvent("watch_later", "type" to type, "scene" to scene)
  }
}
