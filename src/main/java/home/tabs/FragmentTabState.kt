/*
 * Tab state holding a transmit and an optional FragmentManager from the caller; it targets no
 * HomeTab, so tab is null.
 */
package home.tabs

import androidx.fragment.app.FragmentManager
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

class FragmentTabState(
    override val transmit: ILanvoTixTransmit,
    val fragmentManager: FragmentManager?
) : TabState() {
    override val tab: HomeTab? = null
}
