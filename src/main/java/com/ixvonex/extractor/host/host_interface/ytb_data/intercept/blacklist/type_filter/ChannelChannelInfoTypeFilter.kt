/*
 * Removes blacklisted channels from a channel's channel list. It keeps only the items for which
 * notExistBlacklist returns true, passes the original and kept lists with an id selector to
 * ytbDataContrast, and builds a new BusinessChannelChannelInfo that copies every other field from
 * the input.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter

import com.ixvonex.extractor.host.host_interface.buried_point.YtbDataLanvoTix
import com.ixvonex.extractor.host.host_interface.config.notExistBlacklist
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.BusinessChannelChannelInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelChannelInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.ITypeFilter

class ChannelChannelInfoTypeFilter : ITypeFilter<IBusinessChannelChannelInfo> {

    override fun filter(t: IBusinessChannelChannelInfo): IBusinessChannelChannelInfo {
        val newItemList =
            t.itemList.filter { notExistBlacklist(it) }
        YtbDataLanvoTix.ytbDataContrast(
            originList = t.itemList,
            filterList = newItemList,
            dataType = YtbDataLanvoTix.DataType.Channel,
            from = "channel_channel"
        ) { it.id }
        // Arguments are positional, so the filtered list must sit third, between filter and
        // shelfList.
        return BusinessChannelChannelInfo(t.sort, t.filter, newItemList, t.shelfList)
    }

}
