/*
 * Fallback tab state that targets the Home tab with a "default" transmit; TabRegistry.currentTab
 * starts with it.
 */
package home.tabs

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager

class DefaultTabState : TabState() {
    override val tab: HomeTab = HomeTab.Home
    override val transmit: ILanvoTixTransmit =
        ILanvoTixTransmitManager.createTransmit("default")
}
