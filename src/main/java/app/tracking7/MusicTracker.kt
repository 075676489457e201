/*
 * Sends "music" analytics events. trackClickItem builds the click_item pairs, and trackMusic adds
 * the transmit object's pairs after the caller's pairs before sending.
 */
package app.tracking7

import analytics.tracking.EventTracker
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

object MusicTracker : EventTracker {

    fun trackMusic(lanvoTix: ILanvoTixTransmit, vararg pairs: Pair<String, String>) {
        sendEvent("music", *pairs, *lanvoTix.toPairArray())
    }

    fun trackClickItem(lanvoTix: ILanvoTixTransmit, pos: Int, scene: String, source: String, id: String) {
        trackMusic(lanvoTix, "type" to "click_item", "pos" to pos.toString(), "scene" to scene, "source" to source, "id" to id)
    }
}
