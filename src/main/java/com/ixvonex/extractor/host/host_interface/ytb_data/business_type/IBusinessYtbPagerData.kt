package com.ixvonex.extractor.host.host_interface.ytb_data.business_type

/**
 * A page of data; nextPage is empty on the last page.
 */
interface IBusinessYtbPagerData : IBusinessYtbData {
    val nextPage: String
}
