/*
 * Declares the read-only shape of the featured home page: optional item and tab lists plus a
 * paging token, implemented by BusinessFeaturedHome.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.featured

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbDataItem

interface IBusinessFeaturedHome : IBusinessYtbData {

    val itemList: List<IBusinessYtbDataItem>?

    val tabList: List<IBusinessGalraLia>?

    val nextPage: String
}
