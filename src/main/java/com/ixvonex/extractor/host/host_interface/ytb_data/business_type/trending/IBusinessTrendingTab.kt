/*
 * Declares the image, title and params strings that every trending tab exposes as business data.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.trending

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

interface IBusinessTrendingTab : IBusinessYtbData {
    val image: String
    val title: String
    val params: String
}
