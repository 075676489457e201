package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbPagerData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist

interface IBusinessChannelPlaylistInfo : IBusinessYtbPagerData {
    val sort: IBusinessChannelSortEntity?
    val filter: List<IBusinessChannelTabEntity>
    val shelfList: List<IBusinessChannelShelfEntity>
    val itemList: List<IBusinessPlaylist>
}
