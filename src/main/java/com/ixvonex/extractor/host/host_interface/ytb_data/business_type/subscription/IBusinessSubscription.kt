package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbPagerData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo

interface IBusinessSubscription : IBusinessYtbPagerData {
    val videoList: List<IBusinessVideo>
}
