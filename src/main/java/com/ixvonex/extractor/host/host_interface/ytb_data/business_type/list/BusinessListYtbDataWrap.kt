/*
 * Holds one page of mixed data items; itemList may be null, and nextPage defaults to an empty
 * string when omitted.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbDataItem

data class BusinessListYtbDataWrap(
    override val itemList: List<IBusinessYtbDataItem>?,
    override val dataRefer: String,
    override val nextPage: String = ""
) : IBusinessListYtbDataWrap
