/*
 * Reports resolution switches and resolution-list views to EventReporter as named actions with
 * string key-value pairs.
 */
package app.playback

import analytics.events.EventReporter

object ResolutionTracker {

    /** 上报分辨率切换事件 */
    @JvmStatic
    fun trackResolution(type: String, old: String, new: String, isLive: Boolean) {
        // isLive goes out as text, "1" for true and "0" for false.
        EventReporter.logAction("resolution",
            "type" to type, "old" to old, "new" to new,
            "isLive" to if (isLive) "1" else "0")
    }

    /** 上报分辨率列表事件 */
    @JvmStatic
    fun trackResolutionList(type: String, isLive: Boolean) {
        EventReporter.logAction("resolution_list",
            "type" to type, "isLive" to if (isLive) "1" else "0")
    }
}
