/*
 * Logs share events under the "old_share" action through logAction. Clicks are tagged as type
 * "click" and impressions as type "show", and the pairs from toPairsWithMain are appended to each
 * event.
 */
package app.share3

import analytics.events.TrackingReporter
import app.analytics3.toPairsWithMain
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

object ShareEventReporter : TrackingReporter {
    fun trackShareClick(iLanvoTixTransmit: ILanvoTixTransmit) {
        logAction(
            "old_share",
            "type" to "click",
            *iLanvoTixTransmit.toPairsWithMain()
        )
    }

    fun trackShowImpression(iLanvoTixTransmit: ILanvoTixTransmit) {
        logAction(
            "old_share",
            "type" to "show",
            *iLanvoTixTransmit.toPairsWithMain()
        )
    }
}
