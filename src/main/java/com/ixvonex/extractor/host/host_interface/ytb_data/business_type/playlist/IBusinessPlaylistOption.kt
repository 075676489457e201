package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

interface IBusinessPlaylistOption : IBusinessYtbData {
    val createParams: String
    val optionItemList: List<IBusinessPlaylistOptionItem>
}
