package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

interface IBusinessChannelSortEntity : IBusinessYtbData {
    val title: String
    val item: List<IBusinessChannelTabEntity>
}
