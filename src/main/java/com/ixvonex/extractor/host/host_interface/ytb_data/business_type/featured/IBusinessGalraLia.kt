package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.featured

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

/**
 * A tab of the home feed: its title and the params that load it; the selected tab is the default feed.
 */
interface IBusinessGalraLia : IBusinessYtbData {
    val title: String
    val params: String
    val isSelected: Boolean
}
