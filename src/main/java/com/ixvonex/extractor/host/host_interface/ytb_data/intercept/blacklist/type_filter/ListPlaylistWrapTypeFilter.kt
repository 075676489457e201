/*
 * Drops blacklisted playlists from a playlist list wrap. Unlike the channel and video filters, it
 * makes no ytbDataContrast call.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter

import com.ixvonex.extractor.host.host_interface.config.notExistBlacklist
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.BusinessListPlaylistWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.IBusinessListPlaylistWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.ITypeFilter

class ListPlaylistWrapTypeFilter : ITypeFilter<IBusinessListPlaylistWrap> {

    override fun filter(t: IBusinessListPlaylistWrap): IBusinessListPlaylistWrap {
        val newList = t.playlistList.filter { notExistBlacklist(it) }
        // Needs a BusinessListPlaylistWrap, or the cast throws. Only the first copy argument is
        // given, so the other fields keep the values copy gives them by default.
        return (t as BusinessListPlaylistWrap).copy(
            newList
        )
    }
}
