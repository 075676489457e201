/*
 * Describes one notification entry as read-only data on top of IBaseItem, with links to a video
 * and a comment, tracking values and an optional list of INotificationItemOption actions.
 */
package com.ixvonex.extractor.base.ytb.model.notification

import com.ixvonex.extractor.base.ytb.model.IBaseItem

interface INotificationItem : IBaseItem {
    /**
     * These three string tags are constants on the interface, so callers can compare against them
     * without an instance.
     */
    companion object {
        const val VIDEO = "video"
        const val COMMENT = "comment"
        const val OTHERS = "others"
    }

    val sentTime: String
    val avatar: String
    val type: String

    val isRead: Boolean
    val videoId: String
    val videoUrl: String
    val linkedCommentId: String
    val linkedCommentUrl: String
    /**
     * This value and optionList are the only nullable members, so callers must null-check both.
     */
    val linkedCommentTrackingParams: String?
    val recordEndpoint: String
    val recordUrl: String
    val clickTrackingParams: String
    val optionList: List<INotificationItemOption>?
}
