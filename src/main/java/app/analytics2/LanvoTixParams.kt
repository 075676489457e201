/*
 * Builds string key-value pairs for analytics events and sends them through the logEvent method
 * inherited from EventTracker. Each pair helper only ties a fixed event-parameter key to the
 * caller's value, so callers can assemble search parameters without spelling out keys. The two
 * track methods each send one named event; trackSearch also appends pairs from the optional
 * transmit object, which is shared state set from outside.
 */
package app.analytics2

import analytics.tracking.EventTracker
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

object LanvoTixParams : EventTracker {

    fun pairKey(key: String): Pair<String, String> {
        return Pair("key", key)
    }

    fun pairTime(time: String): Pair<String, String> {
        return Pair("time", time)
    }

    fun pairPage(page: String): Pair<String, String> {
        return Pair("page", page)
    }

    fun pairType(type: String): Pair<String, String> {
        return Pair("type", type)
    }

    fun pairElement(element: String): Pair<String, String> {
        return Pair("element", element)
    }

    fun pairUrl(url: String): Pair<String, String> {
        return Pair("url", url)
    }

    fun pairResType(resType: String): Pair<String, String> {
        return Pair("res_type", resType)
    }

    fun pairTitle(title: String): Pair<String, String> {
        return Pair("title", title)
    }

    fun pairFilterAction(filterAction: String): Pair<String, String> {
        return Pair("filter_action", filterAction)
    }


    /**
     * type is sent as the Boolean's text, "true" or "false", and isRunning is reduced to "running"
     * or "close" under the "info" key.
     */
    fun trackSearchServiceSwitch(type: Boolean, from: String, isRunning: Boolean) {
        logEvent(
            "search_service_switch",
            Pair("type", "${type}"),
            Pair("from", from),
            Pair("info", if (isRunning) "running" else "close")
        )
    }

    /**
     * While this stays null, trackSearch sends only the caller's pairs.
     */
    var transmit: ILanvoTixTransmit? = null


    // The given pairs come first, followed by the transmit's pairs.
    fun trackSearch(vararg params: Pair<String, String>) {
        logEvent(
            "search",
            *params,
            *(transmit?.toPairArray() ?: arrayOf()),
        )
    }
}
