/*
 * Filters blacklisted channels out of a subscription channel list. It reports the lists from
 * before and after filtering to ytbDataContrast, then builds a new wrap.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter

import com.ixvonex.extractor.host.host_interface.buried_point.YtbDataLanvoTix
import com.ixvonex.extractor.host.host_interface.config.notExistBlacklist
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription.BusinessListSubscriptionChannelItemWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription.IBusinessListSubscriptionChannelItemWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.ITypeFilter

class ListSubscriptionChannelItemWrapTypeFilter : ITypeFilter<IBusinessListSubscriptionChannelItemWrap> {

    override fun filter(t: IBusinessListSubscriptionChannelItemWrap): IBusinessListSubscriptionChannelItemWrap {
        // Surviving channels keep their order, and an empty input gives an empty list.
        val newList = t.channelList.filter { notExistBlacklist(it) }
        YtbDataLanvoTix.ytbDataContrast(
            t.channelList,
            newList,
            YtbDataLanvoTix.DataType.Channel,
            t.dataRefer
        ) {
            it.id
        }
        // Building a new BusinessListSubscriptionChannelItemWrap, rather than casting and copying,
        // lets any implementation of the interface be passed in. Only the list and dataRefer are
        // carried over.
        return BusinessListSubscriptionChannelItemWrap(
            newList,
            t.dataRefer
        )
    }
}
