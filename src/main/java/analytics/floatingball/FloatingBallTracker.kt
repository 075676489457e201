/*
 * Logs floating-ball lifecycle events under "floating_ball", each tagged with the scene, tab name
 * and entity id. The done, show and fail events carry "tm", the milliseconds since the last
 * trackStart. Before any trackStart, startTime is 0, so tm equals the raw elapsedRealtime value.
 */
package analytics.floatingball

import android.os.SystemClock
import analytics.tracking.EventTracker
import app.floatball.FloatingBallEntity
import app.floatingball2.MainTab

class FloatingBallTracker(
    private val tabName: MainTab,
    private val entity: FloatingBallEntity,
    private val scene: String
): EventTracker {

    private var startTime: Long = 0L

    fun trackClick() {
        track("type" to "click")
    }

    fun trackDone() {
        val tm = SystemClock.elapsedRealtime() - startTime
        track("type" to "done", "tm" to tm.toString())
    }

    fun trackShow() {
        val tm = SystemClock.elapsedRealtime() - startTime
        track("type" to "show", "tm" to tm.toString())
    }

    fun trackStart() {
        startTime = SystemClock.elapsedRealtime()
        track("type" to "start")
    }

    fun trackClose() {
        track("type" to "close")
    }

    fun trackFail(msg: String) {
        val tm = SystemClock.elapsedRealtime() - startTime
        track("type" to "fail", "tm" to tm.toString(), "msg" to msg)
    }

    /**
     * The common scene, tab and id pairs are placed before the caller's pairs, so "type" always
     * follows them.
     */
    fun track(vararg pairs: Pair<String, String>) {
        logAction(
            FloatingBallPage,
            "scene" to scene,
            "tab" to tabName.getTabName(),
            "id" to entity.id.toString(),
            *pairs
        )
    }

}

private const val FloatingBallPage = "floating_ball"
