/*
 * Wraps a channel info object, delegating every interface member to it, and adds wrapped versions
 * of its sort, filter tabs, channel items and shelves, all built once at construction.
 */
package app.channel3

import channel.items2.ChannelPageChannelItem
import channel.items2.ChannelSortWrapper
import channel.items2.ChannelTabWrapper
import channel.items2.ShelfItemsWrapper
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannel
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelChannelInfo

class ChannelPageInfo(
    info: IBusinessChannelChannelInfo
) : IBusinessChannelChannelInfo by info {
    val channelSort = ChannelSortWrapper(info.sort)
    val channelFilter = info.filter.map { ChannelTabWrapper(it) }
    /**
     * Only entries that are IBusinessChannel are wrapped, so this list can be shorter than
     * itemList.
     */
    val channelItemList = info.itemList
        .filter { it is IBusinessChannel }
        .map { ChannelPageChannelItem(it) }
    val channelShelfList = info.shelfList.map {
        ShelfItemsWrapper(it)
    }
}
