/*
 * Holds one page of playlists with its dataRefer and nextPage strings; all three must be supplied
 * when it is built.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist

data class BusinessListPlaylistWrap(
    override val playlistList: List<IBusinessPlaylist>,
    override val dataRefer: String,
    override val nextPage: String
) : IBusinessListPlaylistWrap
