/*
 * Contract for a shorts record: identity and display fields, two stats URLs, a status and message
 * for when it cannot play, optional analysis info and the optional playbackSts, signSts and
 * signSource strings.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.analyse.IBusinessAnalyseInfo

interface IBusinessShortsPlayerInfo : IBusinessYtbData {
    val id: String
    val url: String
    val image: String
    val title: String
    val duration: Long
    val viewCount: String
    val publishAt: String
    val isLiveContent: Boolean
    val videoStatsPlaybackUrl: String
    val videoStatsWatchtimeUrl: String

    //该视频无法播放的状态
    val status: String

    //无法播放时的文本提示
    val msg: String

    /**
     * Not part of the hasReason check, which looks only at status and msg.
     */
    val subReason: String

    val analyseInfo: IBusinessAnalyseInfo?

    val playbackSts: String?

    val signSts: String?

    val signSource: String?
}
