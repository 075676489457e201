/*
 * Logs "channel" events: each public call sends a "type" of "start" or "show", followed by every
 * pair the transmit object supplies.
 */
package analytics

import analytics.tracking.EventTracker
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

object AnalyticsTracker : EventTracker {

    fun trackStart(transmit: ILanvoTixTransmit) {
        trackChannel("start", transmit)
    }

    fun trackShow(transmit: ILanvoTixTransmit) {
        trackChannel("show", transmit)
    }

    private fun trackChannel(
        type: String,
        transmit: ILanvoTixTransmit
    ) {
        // The spread puts the transmit pairs after the type pair in the same event.
        logEvent("channel", "type" to type, *transmit.toPairArray())
    }
}
