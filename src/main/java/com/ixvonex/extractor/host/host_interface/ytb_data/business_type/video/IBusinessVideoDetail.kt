/*
 * Extends a video with the data a detail page needs, combining IBusinessYtbDataDetail,
 * IBusinessVideo and IBusinessYtbPagerData. It adds signing values, tracking and stats URLs,
 * comment parameters, related items or playlist info, status fields, and analysis info.
 * Subscription and like/dislike state are var, so they can change after the detail is loaded.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbDataDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbPagerData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.analyse.IBusinessAnalyseInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistDetail

interface IBusinessVideoDetail : IBusinessYtbDataDetail, IBusinessVideo, IBusinessYtbPagerData {
    val startSecondsStr: String
    val signFunc: String?
    val signFuncTime: Long?
    val signSts: String
    val signSource: String

    val ptrackingUrl: String
    val qoeUrl: String
    val atrUrl: String
    val setAwesomeUrl: String
    val videoStatsWatchtimeUrl: String
    val videoStatsPlaybackUrl: String
    val commentsText: String
    val commentListParams: String
    val playbackSts: String
    /**
     * This numeric duration sits alongside the string duration inherited from IBusinessVideo.
     */
    val durationLong: Long

    val videoItemList: List<IBusinessVideo>?
    val playlistInfo: IBusinessPlaylistDetail?

    var isSubscribed: Boolean
    /**
     * Like and dislike counts and flags are separate vars, so a caller changing one must update
     * the related fields itself.
     */
    var likeCount: Long
    var dislikeCount: Long
    var isLiked: Boolean
    var isDisliked: Boolean

    val subscriberCount: String?
    val uploadDate: String

    val isLiveContent: Boolean
    val isUpcoming: Boolean

    val originalStatus: String
    val status: String
    val playabilityStatus: String
    val reason: String
    val subReason: String

    /**
     * This numeric view count sits alongside the string viewCount inherited from IBusinessVideo.
     */
    val viewCountLong: Long
    val isPostLiveDvr: Boolean
    val analyseInfo: IBusinessAnalyseInfo?
}
