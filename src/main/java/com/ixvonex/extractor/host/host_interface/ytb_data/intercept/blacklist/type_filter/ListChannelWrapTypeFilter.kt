/*
 * Removes blacklisted channels from a channel list wrap. It returns a copy that holds the
 * surviving channels and the same dataRefer.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter

import com.ixvonex.extractor.host.host_interface.buried_point.YtbDataLanvoTix
import com.ixvonex.extractor.host.host_interface.config.notExistBlacklist
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.BusinessListChannelWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessListChannelWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.ITypeFilter

class ListChannelWrapTypeFilter : ITypeFilter<IBusinessListChannelWrap> {

    override fun filter(t: IBusinessListChannelWrap): IBusinessListChannelWrap {
        // Keeps only the channels for which notExistBlacklist returns true, in their original
        // order.
        val newList = t.channelList.filter { notExistBlacklist(it) }
        // Passes the lists from before and after filtering to ytbDataContrast, tagged as Channel,
        // with a lambda that reads each channel's id.
        YtbDataLanvoTix.ytbDataContrast(
            t.channelList,
            newList,
            YtbDataLanvoTix.DataType.Channel,
            t.dataRefer
        ) {
            it.id
        }
        // The cast throws ClassCastException unless t is a BusinessListChannelWrap.
        return (t as BusinessListChannelWrap).copy(
            newList,
            t.dataRefer
        )
    }
}
