package app.tracking5

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import analytics.tracking.EventTracker

/**
 * Base class for buried point events with common tracking logic
 *
 * @property action The action type identifier
 * @property transmit The transmission object containing business parameters
 * @property page The page name where the event occurs
 * @property name The specific event name
 */
sealed class LanvoTixEvent(
    val action: String,
    val transmit: ILanvoTixTransmit,
    val page: String,
    val name: String
) : EventTracker {

    /**
     * Track with "show" type
     */
    fun trackShow() {
        // trackShow, trackClick and trackOtherClick differ only in the value of the "type" pair.
        track("type" to "show")
    }

    /**
     * Track with "click" type
     */
    fun trackClick() {
        track("type" to "click")
    }

    /**
     * Track with "other_click" type
     */
    fun trackOtherClick() {
        track("type" to "other_click")
    }

    /**
     * Common tracking logic with additional custom tracking parameters
     * @param params Custom tracking parameters to be added to the event
     */
    fun track(vararg params: Pair<String, String>) {
        // Pairs are passed in a fixed order: page, name, caller params, then transmit pairs. A
        // duplicate key therefore reaches logEvent more than once.
        logEvent(action,
            "page" to page,
            "name" to name,
            *params,
            *transmit.toPairArray()
        )
    }
}
