/*
 * Drops blacklisted playlists from a channel's playlist page and reports the original and filtered
 * lists to ytbDataContrast, keyed by id. It then returns a new BusinessChannelPlaylistInfo instead
 * of changing the input.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter

import com.ixvonex.extractor.host.host_interface.buried_point.YtbDataLanvoTix
import com.ixvonex.extractor.host.host_interface.config.notExistBlacklist
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.BusinessChannelPlaylistInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelPlaylistInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.ITypeFilter

class ChannelPlaylistInfoTypeFilter : ITypeFilter<IBusinessChannelPlaylistInfo> {

    override fun filter(t: IBusinessChannelPlaylistInfo): IBusinessChannelPlaylistInfo {
        // Filtering keeps the order of the surviving playlists, and an empty itemList gives an
        // empty result.
        val newItemList =
            t.itemList.filter { notExistBlacklist(it) }
        YtbDataLanvoTix.ytbDataContrast(
            originList = t.itemList,
            filterList = newItemList,
            dataType = YtbDataLanvoTix.DataType.Playlist,
            from = "channel_playlist"
        ) { it.id }
        // The positional order differs from the channel filter: shelfList comes before the
        // filtered items, and nextPage is carried over unchanged.
        return BusinessChannelPlaylistInfo(
            t.sort,
            t.filter,
            t.shelfList,
            newItemList,
            t.nextPage
        )
    }

}
