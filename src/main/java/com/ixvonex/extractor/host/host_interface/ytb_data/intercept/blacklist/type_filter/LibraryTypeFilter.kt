/*
 * Filters the four lists of the library page (history, watch later, playlists and likes)
 * separately with notExistBlacklist. Each pair of original and filtered lists goes to
 * ytbDataContrast under its own from tag, and the results build a new BusinessLibrary.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter

import com.ixvonex.extractor.host.host_interface.buried_point.YtbDataLanvoTix
import com.ixvonex.extractor.host.host_interface.config.notExistBlacklist
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.library.BusinessLibrary
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.library.IBusinessLibrary
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.ITypeFilter

class LibraryTypeFilter : ITypeFilter<IBusinessLibrary> {

    override fun filter(t: IBusinessLibrary): IBusinessLibrary {

        // Each list is filtered on its own, and an empty list stays empty.
        val newHistoryList = t.historyList.filter { notExistBlacklist(it) }
        val newWatchLaterList = t.watchLaterList.filter { notExistBlacklist(it) }
        val newPlaylistList = t.playlistList.filter { notExistBlacklist(it) }
        val newLikeList = t.likeList.filter { notExistBlacklist(it) }

        // There is one contrast call per list; playlists use DataType.Playlist, while the other
        // three use DataType.Video.
        YtbDataLanvoTix.ytbDataContrast(
            originList = t.historyList,
            filterList = newHistoryList,
            dataType = YtbDataLanvoTix.DataType.Video,
            from = "library_history"
        ) { it.id }
        YtbDataLanvoTix.ytbDataContrast(
            originList = t.watchLaterList,
            filterList = newWatchLaterList,
            dataType = YtbDataLanvoTix.DataType.Video,
            from = "library_watch_later"
        ) { it.id }
        YtbDataLanvoTix.ytbDataContrast(
            originList = t.playlistList,
            filterList = newPlaylistList,
            dataType = YtbDataLanvoTix.DataType.Playlist,
            from = "library_playlist"
        ) { it.id }
        YtbDataLanvoTix.ytbDataContrast(
            originList = t.likeList,
            filterList = newLikeList,
            dataType = YtbDataLanvoTix.DataType.Video,
            from = "library_like"
        ) { it.id }

        // watchLaterTotalCount and likeTotalCount are passed through as received rather than
        // recomputed from the filtered list sizes. The list arguments are positional, in the order
        // history, watch later, playlist, like.
        return BusinessLibrary(
            t.watchLaterTotalCount,
            t.likeTotalCount,
            newHistoryList,
            newWatchLaterList,
            newPlaylistList,
            newLikeList
        )
    }
}
