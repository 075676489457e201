/*
 * Reports club screen events through logAction under the "club" event name. Each helper puts a
 * "type" pair first and then its own fields, all as strings. trackShow appends the pairs from the
 * transmit object, and trackContentShown turns the done flag into "done" or "active" and the tab
 * position into text, so pos 2 is sent as "2".
 */
package app.ellato

import analytics.tracking.EventTracker
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

object ClubLanvoTix: EventTracker {

    fun trackClub(vararg params: Pair<String, String>) {
        logAction("club", *params)
    }

    fun trackClick(name: String) {
        trackClub("type" to "click", "name" to name)
    }

    fun trackResult(res: String, from: String, msg: String, time: String) {
        trackClub("type" to "res", "state" to res, "from" to from, "time" to time, "msg" to msg)
    }

    fun trackShow(transmit: ILanvoTixTransmit) {
        trackClub("type" to "show", *transmit.toPairArray())
    }

    fun trackLoading() {
        trackClub("type" to "show_loading")
    }
    
    fun trackEmpty() {
        trackClub("type" to "show_empty")
    }

    fun trackContentShown(name: String, isDone: Boolean, pos: Int, msg: String) {
        trackClub("type" to "show_content", "name" to name, "state" to if (isDone) "done" else "active", "tab" to pos.toString(), "msg" to msg)
    }
    
    fun trackToolbarShow() {
        trackClub("type" to "toolbar_show")
    }
    
    fun trackToolbarClick() {
        trackClub("type" to "toolbar_click")
    }
    
}
