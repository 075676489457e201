/*
 * Filters blacklisted videos out of a channel's video page and returns a new
 * BusinessChannelVideoInfo. Sort, filter and nextPage are copied from the input unchanged.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter

import com.ixvonex.extractor.host.host_interface.buried_point.YtbDataLanvoTix
import com.ixvonex.extractor.host.host_interface.config.notExistBlacklist
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.BusinessChannelVideoInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelVideoInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.ITypeFilter

class ChannelVideoInfoTypeFilter : ITypeFilter<IBusinessChannelVideoInfo> {

    override fun filter(t: IBusinessChannelVideoInfo): IBusinessChannelVideoInfo {
        // Surviving videos keep their original order, and an empty itemList gives an empty list.
        val newVideoList =
            t.itemList.filter { notExistBlacklist(it) }
        // This runs after filtering so that it receives both lists, with each video identified by
        // its id.
        YtbDataLanvoTix.ytbDataContrast(
            originList = t.itemList,
            filterList = newVideoList,
            dataType = YtbDataLanvoTix.DataType.Video,
            from = "channel_video"
        ) { it.id }
        return BusinessChannelVideoInfo(t.sort, t.filter, newVideoList, t.nextPage)
    }
}
