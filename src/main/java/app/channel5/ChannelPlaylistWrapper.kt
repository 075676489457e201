/*
 * Wraps a channel playlist info object, delegating all its members to it while exposing the
 * filter, sort, shelf and item data rewrapped in app-side wrapper types.
 */
package app.channel5

import channel.items2.ChannelSortWrapper
import channel.items2.ChannelTabWrapper
import channel.items2.ChannelPagePlaylistItem
import channel.items2.ShelfItemsWrapper
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelPlaylistInfo

class ChannelPlaylistWrapper(info: IBusinessChannelPlaylistInfo) :
    IBusinessChannelPlaylistInfo by info {
    private val channelFilter = info.filter.map {
        ChannelTabWrapper(it)
    }
    val channelSort: ChannelSortWrapper = ChannelSortWrapper(info.sort)
    /**
     * Mapped once at construction, so these lists are snapshots of info's lists at that time.
     */
    val channelShelfList: List<ShelfItemsWrapper> = info.shelfList.map {
        ShelfItemsWrapper(it)
    }
    val channelItemList: List<ChannelPagePlaylistItem> = info.itemList.map {
        ChannelPagePlaylistItem(it)
    }
}
