/*
 * Reports player gesture analytics. Each track method turns a fixed gesture name into a type pair
 * with buildTypePair. It hands that pair to sendGesture, which forwards every pair to logAction
 * under the player_gesture action.
 */
package app.analytics

import analytics.events.TrackingReporter

/**
 * 手势。
 */
internal object PlayerGestureTracker : TrackingReporter {

  @JvmStatic
  internal fun trackPlayPause() =
    sendGesture("play_pause".buildTypePair())

  @JvmStatic
  internal fun trackProgress() =
    sendGesture("progress".buildTypePair())

  @JvmStatic
  internal fun trackBrightness() =
    sendGesture("brightness".buildTypePair())

  @JvmStatic
  internal fun trackVolumes() =
    sendGesture("volumes".buildTypePair())

  fun sendGesture(
    vararg params: Pair<String, String>,
  ) = logAction(ACTION_GESTURE, *params)

  fun String.buildTypePair(): Pair<String, String> =
    KEY_TYPE to this
}

// params' keys and values.
private const val ACTION_GESTURE = "player_gesture"
private const val KEY_TYPE = "type"
