package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.search

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbDataItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbPagerData

interface IBusinessSearchResult : IBusinessYtbPagerData {
    val results: List<IBusinessYtbDataItem>
}
