/*
 * Reports congratulation dialog events under "congratulation", appending the pairs of the transmit
 * object given at construction after each call's own fields.
 */
package app.ellato

import analytics.tracking.EventTracker
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

class CongratulationLanvoTix(private val lanvoTixTransmit: ILanvoTixTransmit): EventTracker {

    fun trackWithTransmit(vararg params: Pair<String, String>) {
        logAction("congratulation", *params, *lanvoTixTransmit.toPairArray())
    }

    fun trackConfirmClick() {
        trackWithTransmit("type" to "click")
    }

    fun trackCancel() {
        trackWithTransmit("type" to "cancel")
    }

    fun trackCount(day: String?, msg: String) {
        // A null day is sent as the text "null", since toString is called on the nullable value.
        trackWithTransmit("type" to "show", "count" to day.toString(), "msg" to msg)
    }
}
