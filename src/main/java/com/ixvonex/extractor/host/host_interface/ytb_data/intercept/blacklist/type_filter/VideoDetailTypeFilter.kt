/*
 * Cleans a video detail page by removing blacklisted related videos and passing any attached
 * playlist through PlaylistDetailTypeFilter, then returns a copy with both lists replaced.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter

import com.ixvonex.extractor.host.host_interface.buried_point.YtbDataLanvoTix
import com.ixvonex.extractor.host.host_interface.config.notExistBlacklist
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessVideoDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideoDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.ITypeFilter

/**
 * <pre>
 *     desc  : 黑名单过滤器
 * </pre>
 */
class VideoDetailTypeFilter : ITypeFilter<IBusinessVideoDetail> {
    override fun filter(t: IBusinessVideoDetail): IBusinessVideoDetail {
        // Without related videos the related list stays null and only the playlist is filtered
        val originList = t.videoItemList
        val videoItemList = originList?.filter {
            notExistBlacklist(it)
        }
        // Reporting runs only when related videos exist; videoItemList can be null only when
        // originList is null.
        if (originList != null && videoItemList != null) {
            YtbDataLanvoTix.ytbDataContrast(originList, videoItemList, YtbDataLanvoTix.DataType.Video, "video_detail") { item -> item.id }
        }

        val playlistItem = t.playlistInfo?.let {
            // The playlist's videos are reported by that filter under the playlist's own
            // dataRefer, not video_detail.
            PlaylistDetailTypeFilter().filter(it)
        }

        // A null related list or null playlist stays null in the copy; the other fields are kept.
        return (t as BusinessVideoDetail).copy(videoItemList = videoItemList, playlistInfo = playlistItem)
    }
}
