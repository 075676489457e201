/*
 * Read-only view of an album listing, a title plus its playlist items, implemented by
 * BusinessMusicAlbumsData and filled by its converter.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.albums

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistItem

interface IBusinessMusicAlbumsData : IBusinessYtbData {

    val title: String

    val itemList: List<IBusinessPlaylistItem>

}
