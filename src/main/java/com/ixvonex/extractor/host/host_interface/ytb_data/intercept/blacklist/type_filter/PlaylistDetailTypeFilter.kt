/*
 * Drops blacklisted videos from a playlist detail and returns a copy holding only the rest;
 * VideoDetailTypeFilter reuses it for a video's playlist.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter

import com.ixvonex.extractor.host.host_interface.buried_point.YtbDataLanvoTix
import com.ixvonex.extractor.host.host_interface.config.notExistBlacklist
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessPlaylistDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.ITypeFilter

/**
 * <pre>
 *     desc  : 黑名单过滤器
 * </pre>
 */
class PlaylistDetailTypeFilter : ITypeFilter<IBusinessPlaylistDetail> {
    override fun filter(t: IBusinessPlaylistDetail): IBusinessPlaylistDetail {
        val videoList = t.videoList.filter {
            notExistBlacklist(it)
        }
        // The unfiltered and filtered lists are passed together, tagged Video under the playlist's
        // own dataRefer and keyed by video id.
        YtbDataLanvoTix.ytbDataContrast(t.videoList, videoList, YtbDataLanvoTix.DataType.Video, t.dataRefer) { item -> item.id }
        // copy keeps every other field unchanged; an empty result simply yields an empty mutable
        // list.
        return (t as BusinessPlaylistDetail).copy(videoList = videoList.toMutableList())
    }
}
