package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbPagerData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo

interface IBusinessChannelVideoInfo : IBusinessYtbPagerData {
    val sort: IBusinessChannelSortEntity?
    val filter: List<IBusinessChannelTabEntity>
    val itemList: List<IBusinessVideo>
}
