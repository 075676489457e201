package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannel

/**
 * A subscribed channel as the guide lists it: live and new-content marks on top of the channel.
 */
interface IBusinessSubscriptionChannelItem : IBusinessChannel {
    val isLive: Boolean
    val hasNewContent: Boolean
}
