/*
 * Adapts a playlist into a PlaylistDelegate list item that always uses
 * ChannelConstants.playlistItemLayout and keeps the playlist as item.
 */
package channel.items2

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist
import delegate.PlaylistDelegate
import channel.ChannelConstants

class ChannelPagePlaylistItem(
    val item: IBusinessPlaylist
) : PlaylistDelegate(item) {
    override val itemLayout: Int = ChannelConstants.playlistItemLayout
}
