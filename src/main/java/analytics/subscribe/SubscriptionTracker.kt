/*
 * Builds key-value pairs for analytics and logs subscription events through the inherited
 * logEvent. The refer and from values of a transmit object become strings, with an empty string
 * when they are null.
 */
package analytics.subscribe

import analytics.tracking.EventTracker
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

object SubscriptionTracker : EventTracker {
    fun referPair(lanvoTixTransmit: ILanvoTixTransmit): Pair<String, String> {
        return "refer" to (lanvoTixTransmit.refer ?: "")
    }

    fun scenePair(lanvoTixTransmit: ILanvoTixTransmit): Pair<String, String> {
        return "scene" to (lanvoTixTransmit.from ?: "")
    }

    fun typePair(isSubscribe: Boolean): Pair<String, String> {
        return "type" to if (isSubscribe) "add" else "cancel"
    }

    fun trackClickEntrance() {
        logEvent("subscription", "type" to "click_entrance")
    }

    /**
     * 订阅/取消订阅一个频道
     */
    fun trackSubscribe(hasSubscribed: Boolean, lanvoTixTransmit: ILanvoTixTransmit) {
        // The type is the reverse of the current state: already subscribed (true) logs "cancel",
        // and not yet subscribed logs "add".
        logEvent("subscribe", typePair(!hasSubscribed), scenePair(lanvoTixTransmit), referPair(lanvoTixTransmit))
    }
}
