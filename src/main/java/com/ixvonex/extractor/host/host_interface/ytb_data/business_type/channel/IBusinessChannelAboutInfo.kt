package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

interface IBusinessChannelAboutInfo : IBusinessYtbData {
    val desc: String
    val joinedDate: String
    val viewCount: String
    val platformList: List<IBusinessChannelPlatformInfo>
}
