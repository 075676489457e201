/*
 * Exposes two string lists, historyList and associateList, as one item among search data.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.search

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbDataItem

interface IBusinessAssociateHistory : IBusinessYtbDataItem {
    val historyList: List<String>
    val associateList: List<String>
}
