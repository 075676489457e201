/*
 * Sends minimalist-mode analytics through EventTracker's logEvent, one event per call.
 */
package app.minimalist

import analytics.tracking.EventTracker

object MinimalistReporter : EventTracker {

    /**
     * Every event is named "minimalist", with the type pair placed before the caller's pairs.
     */
    fun trackType(type:String,vararg pairs: Pair<String, String>){
        logEvent("minimalist", "type" to type, *pairs)
    }

    fun showMinimalist() {
       trackType("show_minimalist")
    }

    fun showNormal() {
       trackType("show_normal")
    }

    fun switchNormal() {
        trackType("switch_normal")
    }
}
