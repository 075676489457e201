/*
 * Sealed base for every tab state: an optional target tab and a transmit.
 */
package home.tabs

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

sealed class TabState {
    abstract val tab: HomeTab?
    abstract val transmit: ILanvoTixTransmit
}
