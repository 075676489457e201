/*
 * Reports the fans unlock prompt's show, confirm and cancel responses as one tracked action. Each
 * puts a type pair ahead of the pairs read from the given transmit.
 */
package app.ellato

import analytics.tracking.EventTracker
import app.analytics3.toPairs
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

object FansUnlockPrompt: EventTracker {

    fun reportCancel(buriedTransmit: ILanvoTixTransmit) {
        trackPrompt("type" to "cancel", *buriedTransmit.toPairs())
    }

    fun reportConfirm(buriedTransmit: ILanvoTixTransmit) {
        trackPrompt("type" to "confirm", *buriedTransmit.toPairs())
    }

    /**
     * Every report goes through here, so all three share the "fans_unlock_prompt" action name.
     */
    fun trackPrompt(vararg pair: Pair<String, String>) {
        trackAction("fans_unlock_prompt", *pair)
    }

    fun reportShow(buriedTransmit: ILanvoTixTransmit) {
        trackPrompt("type" to "show", *buriedTransmit.toPairs())
    }
}
