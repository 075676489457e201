/*
 * Declares the history page shape, extending IBusinessYtbPagerData: an optional clear action, a
 * mutable optional outlined play/pause action, and titled video groups, implemented by
 * BusinessHistory.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.history

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbPagerData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo

interface IBusinessHistory : IBusinessYtbPagerData {

    val clearOption: IBusinessActionItem?

    var outlinedOption: IBusinessActionItem?

    val itemList: List<Pair<String, List<IBusinessVideo>>>
}
