/*
 * Forwards shelf members to the wrapped shelf and turns its item list, with null treated as empty,
 * into channel-page list items. Videos, playlists and channels each map to their own item type,
 * and any other item is dropped. The list is built once, when the wrapper is created.
 */
package channel.items2

import app.paging.ListItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannel
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelShelfEntity
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import channel.ChannelConstants

class ShelfItemsWrapper(
    info: IBusinessChannelShelfEntity
) : IBusinessChannelShelfEntity by info {
    // Unsupported item types are skipped
    val itemListBean: List<ListItem> = info.itemList.orEmpty().mapNotNull { item ->
        when (item) {
            is IBusinessVideo -> {
                ChannelPageVideoItem(
                    item,
                    if ("video" == infoType) {
                        ChannelConstants.videoItemLayout
                    } else {
                        ChannelConstants.mixedVideoItemLayout
                    }
                )
            }
            is IBusinessPlaylist -> ChannelPagePlaylistItem(item)
            is IBusinessChannel -> ChannelPageChannelItem(item)
            else -> null
        }
    }
}
