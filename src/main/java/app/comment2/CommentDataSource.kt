package app.comment2

import com.ixvonex.extractor.host.host_interface.DResult
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService

/** Comments opened from a notification, through the host's notification module. */
object CommentDataSource {
    private val api get() = IYtbDataService.notification

    suspend fun likeComment(params: String, videoUrl: String) = DResult.notNull(api.requestCommentLike(params, videoUrl))

    suspend fun dislikeComment(params: String, videoUrl: String) =
        DResult.notNull(api.requestCommentDislike(params, videoUrl))

    suspend fun addReply(videoUrl: String, params: String, isComment: Boolean, text: String) =
        DResult.notNull(api.requestAddReply(videoUrl, params, isComment, text))

    suspend fun updateComment(videoUrl: String, params: String, isComment: Boolean, text: String) =
        DResult.notNull(api.requestUpdateReply(videoUrl, params, isComment, text))

    suspend fun deleteReply(params: String, videoUrl: String) = DResult.notNull(api.requestDeleteReply(params, videoUrl))

    /** The replies of comment [commentId]: the first page, or the one [nextPageParams] names. */
    suspend fun loadComments(videoUrl: String, commentId: String, initPage: String, nextPageParams: String) =
        DResult.notNull(api.requestCommentReplies(videoUrl, commentId, initPage, nextPageParams))

    /** The comments a notification points at. */
    suspend fun loadNotifications(videoId: String, params: String, nextPageParams: String) =
        DResult.notNull(api.requestComments(videoId, params, nextPageParams))
}
