/*
 * Tab state for a bubble entry, holding the given tab and a transmit labelled "bubble#" plus the
 * name, so the name "x" gives "bubble#x".
 */
package home.tabs

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager

class BubbleTabState(
    override val tab: HomeTab,
    private val bubbleName: String
) : TabState() {
    override val transmit: ILanvoTixTransmit =
        ILanvoTixTransmitManager.createTransmit("bubble#$bubbleName")
}
