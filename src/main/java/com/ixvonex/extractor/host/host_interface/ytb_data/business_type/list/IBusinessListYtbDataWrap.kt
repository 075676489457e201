/*
 * A pager result of generic items with a dataRefer string; unlike the playlist variant, itemList
 * may be null, so callers must handle that case.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbDataItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbPagerData

interface IBusinessListYtbDataWrap : IBusinessYtbPagerData {
    val itemList: List<IBusinessYtbDataItem>?
    val dataRefer: String
}
