/*
 * Logs login_ask events for the show, confirm and cancel steps of a login prompt, each carrying
 * the transmit's pairs followed by a type pair.
 */
package app.tracking.login

import analytics.tracking.EventTracker
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

class LoginAskTracker(val transmit: ILanvoTixTransmit) : EventTracker {

  private fun sendLoginAsk(vararg pairs: Pair<String, String>) {
    logAction("login_ask", *transmit.toPairArray(), *pairs)
  }

  fun onCancel() {
    sendLoginAsk("type" to "cancel")
  }

  fun onConfirm() {
    sendLoginAsk("type" to "confirm")
  }

  fun onShow() {
    sendLoginAsk("type" to "show")
  }
}
