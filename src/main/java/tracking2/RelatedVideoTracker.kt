/*
 * Reports related-video events through logAction under "related_video", each tagged with a type
 * and a scene of "first" or "more"; item counts are sent as strings.
 */
package tracking2

import analytics.events.TrackingReporter

object RelatedVideoTracker : TrackingReporter {
    fun reportShow(itemCount: Int) = send("type" to "show", "items" to itemCount.toString(), "scene" to "first")
    fun reportStart() = send("type" to "start", "scene" to "first")
    fun reportAdded(itemCount: Int) = send("type" to "added", "items" to itemCount.toString(), "scene" to "more")
    fun reportResult(itemCount: Int) = send("type" to "result", "items" to itemCount.toString(), "scene" to "more")
    fun reportStartMore() = send("type" to "start", "scene" to "more")

    /**
     * Pairs, including any null values, go to logAction unchanged.
     */
    fun send(vararg pairs: Pair<String, String?>) {
        logAction("related_video", *pairs)
    }
}
