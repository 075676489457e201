/*
 * Reports the fan reminder popup's show and confirm events under "fans_remind", each as a single
 * type pair.
 */
package app.ellato

import analytics.tracking.EventTracker

object FansRemindLanvoTix: EventTracker {

    fun trackRemind(vararg params: Pair<String, String>) {
        logAction("fans_remind", *params)
    }

    // 粉丝弹窗展示
    fun trackShow() {
        trackRemind("type" to "show")
    }

    fun trackConfirm() {
        trackRemind("type" to "confirm")
    }

}
