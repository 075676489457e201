package quararia

import analytics.tracking.EventTracker

/**
 * Logs guide page show, close, click and custom actions under the guide_page event, sending each
 * value as a string.
 */
object GuidePageTracker: EventTracker {

    fun trackShow(position: Int) = logAction("guide_page", ("type" to "show"), ("page" to position.toString()))

    fun trackClose(duration: Long) = logAction("guide_page", ("type" to "close"), ("time" to duration.toString()))

    /**
     * True logs the button as start, false as next.
     */
    fun trackClick(isStarButtonClick: Boolean) = logAction("guide_page", ("type" to "click"), ("button" to if(isStarButtonClick) "start" else "next"))


    fun trackCustom(vararg params: Pair<String, String>) {
        logAction("guide_page",*params)
    }
}
