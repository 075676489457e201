/*
 * Tab state for opening a channel by id and URL, with an optional name and FragmentManager; it
 * targets no HomeTab, so tab is null.
 */
package home.tabs

import androidx.fragment.app.FragmentManager
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

class ChannelState(
    override val transmit: ILanvoTixTransmit,
    val channelId: String,
    val channelUrl: String,
    val name: String?,
    val fragmentManager: FragmentManager? = null
) : TabState() {
    override val tab: HomeTab? = null
}
