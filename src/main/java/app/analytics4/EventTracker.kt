/*
 * Sends analytics actions through the IEventTracker default logAction, with two startup helpers
 * packing type, scene and time as string pairs.
 */
package app.analytics4

import analytics.tracking.EventTracker as IEventTracker

object EventTracker : IEventTracker {

    override fun logAction(actionCode: String, vararg pairs: Pair<String, String?>) {
        super.logAction(actionCode, *pairs)
    }

    /**
     * 启动流程前置打点
     */
    fun logStartPre(businessName: String, scene: String?) {
        // scene.toString() on a null scene sends the literal text null, not an absent value.
        logAction("start_fore_pre", "type" to businessName, "scene" to scene.toString())
    }

    /**
     * 启动流程埋点
     */
    fun logStart(time: Long, type: String, scene: String?) {
        logAction("start_fore", "type" to type, "time" to time.toString(), "scene" to scene.toString())
    }
}
