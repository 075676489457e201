/*
 * Read-only view of one music shelf: heading, strap line, thumbnail and "more" button strings,
 * plus the typed items shown on it.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.featured

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbDataItem

interface IBusinessMusicShelfData : IBusinessYtbData {

    val style: String

    val title: String

    val strapLine: String

    val thumbnails: String

    val moreButtonTitle: String

    val moreButtonParams: String

    val itemList: List<IBusinessYtbDataItem>
}
