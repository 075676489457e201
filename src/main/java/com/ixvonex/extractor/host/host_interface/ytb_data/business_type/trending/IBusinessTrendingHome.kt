package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.trending

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

interface IBusinessTrendingHome : IBusinessYtbData {
    val tabList: List<IBusinessTrendingTab>
}
