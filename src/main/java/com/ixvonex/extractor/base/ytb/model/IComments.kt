/*
 * Read-only page of comments with count, items, sort options and reply parameters; nested
 * ISortType pairs each sort title with its continuation token.
 */
package com.ixvonex.extractor.base.ytb.model

interface IComments {

    val hasChannel: Boolean

    val replyUrl: String

    val replyTrackingParams: String

    val replyParams: String

    /**
     * Deprecated; its annotation says a non-empty next page replaces this flag.
     */
    @Deprecated("replace with nextPage not empty")
    val hasMoreComments: Boolean

    /**
     * 评论总数
     */
    val commentCount: String

    /**
     * 评论内容
     */
    val commentList: List<ICommentItem>

    /**
     * 排序
     */
    val sortTypeList: List<ISortType>

    interface ISortType {
        /** 名称 */
        val title: String

        /** nextPageToken */
        val continuation: String

        val clickTrackingParams: String
    }

}
