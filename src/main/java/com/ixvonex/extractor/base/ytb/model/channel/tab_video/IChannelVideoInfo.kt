/*
 * Read-only video tab content: video items, filters expressed as channel tabs, and one sort
 * descriptor; hasMoreVideos is deprecated.
 */
package com.ixvonex.extractor.base.ytb.model.channel.tab_video

import com.ixvonex.extractor.base.ytb.model.IVideoItem
import com.ixvonex.extractor.base.ytb.model.channel.IChannelSortInfo
import com.ixvonex.extractor.base.ytb.model.channel.IChannelTabInfo

interface IChannelVideoInfo {

    @Deprecated("")
    val hasMoreVideos: Boolean

    /**
     * 视频列表
     */
    val itemList: List<IVideoItem>

    /**
     * 筛选项
     */
    val filter: List<IChannelTabInfo>

    val sort: IChannelSortInfo

}
