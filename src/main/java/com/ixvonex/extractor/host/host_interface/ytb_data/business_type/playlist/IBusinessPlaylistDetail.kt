/*
 * Declares a playlist detail that combines the playlist, detail and pager contracts. It adds a
 * video list, counts, privacy and like parameters.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbDataDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbPagerData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo

interface IBusinessPlaylistDetail : IBusinessPlaylist, IBusinessYtbDataDetail, IBusinessYtbPagerData {
    val hasMoreVideo: Boolean
    val lastUpdateTime: String
    val videoList: List<IBusinessVideo>
    val viewCount: String
    val reason: String
    val privacySelected: String
    val likeParams: String
    val removeLikeParams: String
    val dataRefer: String
    /**
     * isLike is the only var here, so implementations must let it change after construction,
     * unlike the read-only properties.
     */
    var isLike: Boolean
    val browserId: String
}
