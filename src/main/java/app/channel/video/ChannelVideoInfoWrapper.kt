/*
 * Wraps a channel video info by delegating every interface member to it, and converts its sort,
 * filter tabs and items into wrapper objects once, at construction.
 */
package app.channel.video

import channel.ChannelConstants
import channel.items2.ChannelSortWrapper
import channel.items2.ChannelTabWrapper
import channel.items2.ChannelPageVideoItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelVideoInfo

class ChannelVideoInfoWrapper(info: IBusinessChannelVideoInfo) :
    IBusinessChannelVideoInfo by info {
    val channelSort = ChannelSortWrapper(info.sort)
    private val channelFilter = info.filter.map {
        ChannelTabWrapper(it)
    }
    /**
     * Each item is tagged with the channel video constant, and the list does not follow later
     * changes to the source.
     */
    val channelItemList = info.itemList.map {
        ChannelPageVideoItem(it, ChannelConstants.CHANNEL_VIDEO)
    }

}
