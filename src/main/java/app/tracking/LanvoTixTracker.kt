/*
 * Logs "playlist" events through EventTracker, tagging each with a type value and, for show and
 * start, the pairs taken from a transmit object.
 */
package app.tracking

import analytics.tracking.EventTracker
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

object LanvoTixTracker: EventTracker {

    override fun logEvent(actionCode: String, vararg pairs: Pair<String, String>) {
        super.logEvent(
            actionCode,
            *pairs
        )
    }

    fun trackPlaylist(type: String) {
        logEvent("playlist", Pair("type", type))
    }

    fun trackPlaylistTransmit(type: String, transmit: ILanvoTixTransmit) {
        // The type pair comes first, followed by all transmit pairs in their array order.
        logEvent("playlist", "type" to type, *transmit.toPairArray())
    }

    fun trackShow(transmit: ILanvoTixTransmit) {
        trackPlaylistTransmit("show", transmit)
    }

    fun trackStart(transmit: ILanvoTixTransmit) {
        trackPlaylistTransmit("start", transmit)
    }

}
