/*
 * Sends analytics events for two guides, a player gesture guide and a video detail guide, each
 * through logAction under its own event name with string pairs built by the param helpers.
 * reportShow restarts the shared timer on every call, but it sends the gesture show event only
 * while shown is false. reportClose sends the whole seconds elapsed since that timer was last set.
 */
package app.guide2

import analytics.events.TrackingReporter

internal object GuideTracker : TrackingReporter {


    private const val track_video_detail_guide = "video_detail_guide"
    private const val track_player_gesture_guide = "player_gesture_guide"

    private var startTime = 0L
    var shown: Boolean = false

    fun timeParam(time: String) = "time" to time

    fun typeParam(type: String) = "type" to type

    fun sceneParam(scene: String) = "scene" to scene

    @JvmStatic
    fun reportShow() {
        this.startTime = System.currentTimeMillis()
        if (!shown) {
            trackPlayerGesture(typeParam("show"))
            shown = true
        }
    }

    @JvmStatic
    fun reportClose() {
        val time = System.currentTimeMillis()
        // Integer division truncates, so 2500 ms is reported as "1" only below 2000 ms; here 2500
        // ms gives "2".
        val closeDuration = ((time - startTime) / 1000).toString()
        trackPlayerGesture(
            typeParam("colse"),
            timeParam(closeDuration)
        )
    }

    fun trackVideoDetail(vararg pairs: Pair<String, String>) {
        logAction(track_video_detail_guide, *pairs)
    }

    fun reportVideoDetailClose(time: Long) {
        trackVideoDetail(typeParam("close"), timeParam(time.toString()))
    }

    fun reportVideoDetailShow(scene: String) {
        trackVideoDetail(sceneParam(scene), typeParam("show"))
    }

    fun trackPlayerGesture(vararg pairs: Pair<String, String>) {
        logAction(track_player_gesture_guide, *pairs)
    }

}
