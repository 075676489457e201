package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbPagerData

interface IBusinessListChannelWrap : IBusinessYtbPagerData {
    val channelList: List<IBusinessChannel>
    val dataRefer: String
}
