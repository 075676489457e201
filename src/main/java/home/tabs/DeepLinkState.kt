/*
 * Deep-link tab state that carries an invite code and always targets the Club tab, with a transmit
 * labelled "deeplink".
 */
package home.tabs

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager

class DeepLinkState(val inviteCode: String) : TabState() {
    override val tab: HomeTab = HomeTab.Club
    override val transmit: ILanvoTixTransmit =
        ILanvoTixTransmitManager.createTransmit("deeplink")
}
