/*
 * Filters a mixed search result list, dropping blacklisted videos, channels and playlists while
 * letting any other item kind through. The unfiltered and filtered lists then go to
 * ytbDataContrast as Mixture data under the fixed refer "search", and a new BusinessSearchResult
 * is built from the survivors.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter

import com.ixvonex.extractor.host.host_interface.buried_point.YtbDataLanvoTix
import com.ixvonex.extractor.host.host_interface.config.notExistBlacklist
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannel
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.search.BusinessSearchResult
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.search.IBusinessSearchResult
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.ITypeFilter

class SearchResultTypeFilter : ITypeFilter<IBusinessSearchResult> {
    override fun filter(t: IBusinessSearchResult): IBusinessSearchResult {
        val results = t.results.filter {
            // Each branch calls the notExistBlacklist overload for its type; any unmatched kind
            // returns true, so only these three kinds can be removed.
            when (it) {
                is IBusinessVideo -> {
                    notExistBlacklist(it)
                }
                is IBusinessChannel -> {
                    notExistBlacklist(it)
                }
                is IBusinessPlaylist -> {
                    notExistBlacklist(it)
                }
                else -> {
                    true
                }
            }
        }
        // Keys carry the DataType prefix of the item's kind, so a video and a channel sharing one
        // id still get different keys.
        YtbDataLanvoTix.ytbDataContrast(t.results, results, YtbDataLanvoTix.DataType.Mixture, "search") { item ->
            when (item) {
                is IBusinessVideo -> {
                    YtbDataLanvoTix.DataType.Video.prefix + item.id
                }
                is IBusinessChannel -> {
                    YtbDataLanvoTix.DataType.Channel.prefix + item.id
                }
                is IBusinessPlaylist -> {
                    YtbDataLanvoTix.DataType.Playlist.prefix + item.id
                }
                else -> {
                    // Unmatched items fall back to their class name, so all such items of one
                    // class share a key.
                    item.javaClass.simpleName
                }
            }
        }
        // nextPage is carried over, so paging goes on even if every item here was removed.
        return BusinessSearchResult(results, t.nextPage)
    }
}
