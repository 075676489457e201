/*
 * Tab state for a tap on the given tab; each instance creates its own transmit labelled
 * "click_tab".
 */
package home.tabs

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager

class ClickTabState(override val tab: HomeTab) : TabState() {
    override val transmit: ILanvoTixTransmit =
        ILanvoTixTransmitManager.createTransmit("click_tab")

    companion object
}
