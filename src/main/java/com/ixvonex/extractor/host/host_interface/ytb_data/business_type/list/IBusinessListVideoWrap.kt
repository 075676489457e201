package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbPagerData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo

interface IBusinessListVideoWrap : IBusinessYtbPagerData {
    val videoList: List<IBusinessVideo>?
    val dataRefer: String
}
