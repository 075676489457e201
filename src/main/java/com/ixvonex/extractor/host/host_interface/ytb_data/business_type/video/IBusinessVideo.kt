/*
 * Describes a video as the lists show it, with channel details, thumbnails, live and selection
 * flags, optional actions, and two mutable pieces of user state: watch-later and watch progress.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem

interface IBusinessVideo : IBusinessYtbData {
    val id: String
    val url: String
    val originalUrl: String
    val title: String
    val duration: String
    val viewCount: String
    val publishAt: String
    val thumbnailUrl: String
    val movingThumbnailUrl: String
    val channelId: String
    val channelUrl: String
    val channelName: String
    val channelIcon: String
    val desc: String
    val isLive: Boolean
    val isSelected: Boolean
    val startSeconds: Int
    /**
     * The list may be null here, although BusinessVideoItem narrows it to a non-null list.
     */
    val optionList: List<IBusinessActionItem>?
    var isWatchLater: Boolean

    var percentWatched: Int

    /**
     * This is derived, not stored, so it follows percentWatched after any change. A value of 0 or
     * below hides the progress, while 1 or above shows it.
     */
    val showPercentWatched: Boolean
        get() = percentWatched > 0
}
