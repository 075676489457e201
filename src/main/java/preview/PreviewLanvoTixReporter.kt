/*
 * Logs "video_preview" events through EventTracker; a show event carries the transmit's pairs.
 */
package preview

import analytics.tracking.EventTracker
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

object PreviewLanvoTixReporter: EventTracker {

	internal fun sendVideoPreview(vararg params: Pair<String, String>) =
		logEvent("video_preview", *params)

	/**
	 * "type" to "show" is placed ahead of the transmit's pairs.
	 */
	fun sendShow(lanvoTix: ILanvoTixTransmit) =
		sendVideoPreview("type" to "show", *lanvoTix.toPairArray())

}
