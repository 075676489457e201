/*
 * A pager result with a non-null playlist list and a dataRefer string; nextPage comes from
 * IBusinessYtbPagerData, as the implementation's override shows.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbPagerData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist

interface IBusinessListPlaylistWrap : IBusinessYtbPagerData {
    val playlistList: List<IBusinessPlaylist>
    val dataRefer: String
}
