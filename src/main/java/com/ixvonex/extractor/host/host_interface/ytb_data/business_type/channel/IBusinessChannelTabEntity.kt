package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

interface IBusinessChannelTabEntity : IBusinessYtbData {
    val title: String
    val tabType: String
    val params: String
    val isSelected: Boolean
}
