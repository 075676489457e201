package tracking

import analytics.tracking.EventTracker
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

private object ShownTracker : EventTracker

/** Logs that the view this transmit describes was shown, with the transmit's pairs. */
fun ILanvoTixTransmit.shown() {
    ShownTracker.logAction("show", *toPairArray())
}
