package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

interface IBusinessListSubscriptionChannelItemWrap : IBusinessYtbData {
    val channelList: List<IBusinessSubscriptionChannelItem>
    val dataRefer: String
}
