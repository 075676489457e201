package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

interface IBusinessChannelChannelInfo : IBusinessYtbData {
    val sort: IBusinessChannelSortEntity?
    val filter: List<IBusinessChannelTabEntity>
    val itemList: List<IBusinessChannel>
    val shelfList: List<IBusinessChannelShelfEntity>
}
