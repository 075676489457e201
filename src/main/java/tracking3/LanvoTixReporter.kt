/*
 * Reports hyperlink click and show actions as hyper_link events. The pairs derived from the
 * optional transmit object come after the fixed fields.
 */
package tracking3

import analytics.events.TrackingReporter
import app.analytics3.toPairs
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

object LanvoTixReporter : TrackingReporter {
  @JvmStatic
  fun reportClick(url: String?, isHandled: Boolean, lanvoTix: ILanvoTixTransmit?) {
    // A null url is sent as an empty string, and handled is encoded as "1" or "0".
    sendHyperLink(
      "type" to "click",
      "url" to (url ?: ""),
      "handled" to if (isHandled) "1" else "0",
      *lanvoTix.toPairs()
    )
  }

  @JvmStatic fun reportShow(lanvoTix: ILanvoTixTransmit?) {
    sendHyperLink("type" to "show", *lanvoTix.toPairs())
  }

  fun sendHyperLink(vararg pairs: Pair<String, String>) {
    logAction("hyper_link", *pairs)
  }
}
