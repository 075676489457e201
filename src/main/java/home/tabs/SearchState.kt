/*
 * Tab state for a search, with an optional key and FragmentManager; tab is null because it targets
 * no HomeTab.
 */
package home.tabs

import androidx.fragment.app.FragmentManager
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

class SearchState(
    override val transmit: ILanvoTixTransmit,
    val searchKey: String?,
    val fragmentManager: FragmentManager?
) : TabState() {
    override val tab: HomeTab? = null
}
