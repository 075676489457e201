/*
 * Tab state for opening a playlist by URL, with an optional name and FragmentManager; it targets
 * no HomeTab, so tab is null.
 */
package home.tabs

import androidx.fragment.app.FragmentManager
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

class PlaylistState(
    override val transmit: ILanvoTixTransmit,
    val playlistUrl: String,
    val playlistName: String?,
    val fragmentManager: FragmentManager? = null
) : TabState() {
    override val tab: HomeTab? = null
}
