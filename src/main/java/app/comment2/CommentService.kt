package app.comment2

import com.ixvonex.extractor.host.host_interface.DResult
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessComments

/** The comment requests of one kind of page: a video's comments or a short's comments. */
interface CommentService {
    suspend fun postComment(videoUrl: String, params: String, isComment: Boolean, text: String): DResult<IBusinessCommentItem>

    suspend fun sendReply(videoUrl: String, params: String, isComment: Boolean, text: String): DResult<IBusinessCommentItem>

    suspend fun likeComment(params: String, videoUrl: String): DResult<Boolean>

    suspend fun dislikeComment(params: String, videoUrl: String): DResult<Boolean>

    suspend fun deleteComment(params: String, videoUrl: String): DResult<Boolean>

    /** The replies of a comment, first page or (with [isRequestMore]) the page [token] names. */
    suspend fun fetchComments(videoUrl: String, token: String?, isRequestMore: Boolean): DResult<IBusinessComments>

    /** The comments of the video, first page or (with [isRequestMore]) the page [token] names. */
    suspend fun fetchCommentsPage(videoUrl: String, token: String?, isRequestMore: Boolean): DResult<IBusinessComments>
}

/** Comments under a video, through the host's comment module. */
object DefaultCommentService : CommentService {
    private val api get() = IYtbDataService.comment

    override suspend fun postComment(videoUrl: String, params: String, isComment: Boolean, text: String) =
        DResult.notNull<IBusinessCommentItem>(api.requestAddReply(videoUrl, params, isComment, text))

    override suspend fun sendReply(videoUrl: String, params: String, isComment: Boolean, text: String) =
        DResult.notNull<IBusinessCommentItem>(api.requestUpdateReply(videoUrl, params, isComment, text))

    override suspend fun likeComment(params: String, videoUrl: String) =
        DResult.notNull(api.requestCommentLike(params, videoUrl))

    override suspend fun dislikeComment(params: String, videoUrl: String) =
        DResult.notNull(api.requestCommentDislike(params, videoUrl))

    override suspend fun deleteComment(params: String, videoUrl: String) =
        DResult.notNull(api.requestDeleteReply(params, videoUrl))

    override suspend fun fetchComments(videoUrl: String, token: String?, isRequestMore: Boolean) =
        DResult.notNull<IBusinessComments>(api.requestCommentReplies(videoUrl, token, isRequestMore).value)

    override suspend fun fetchCommentsPage(videoUrl: String, token: String?, isRequestMore: Boolean) =
        DResult.notNull<IBusinessComments>(api.requestComments(videoUrl, token, isRequestMore).value)
}

/** Comments under a short, through the host's shorts module. */
object RemoteCommentService : CommentService {
    private val api get() = IYtbDataService.shorts

    override suspend fun postComment(videoUrl: String, params: String, isComment: Boolean, text: String) =
        DResult.notNull(api.requestAddReply(videoUrl, params, isComment, text))

    override suspend fun sendReply(videoUrl: String, params: String, isComment: Boolean, text: String) =
        DResult.notNull(api.requestUpdateReply(videoUrl, params, isComment, text))

    override suspend fun likeComment(params: String, videoUrl: String) =
        DResult.notNull(api.requestCommentLike(params, videoUrl))

    override suspend fun dislikeComment(params: String, videoUrl: String) =
        DResult.notNull(api.requestCommentDislike(params, videoUrl))

    override suspend fun deleteComment(params: String, videoUrl: String) =
        DResult.notNull(api.requestDeleteReply(params, videoUrl))

    override suspend fun fetchComments(videoUrl: String, token: String?, isRequestMore: Boolean) =
        DResult.notNull(api.requestCommentReplies(videoUrl, token, isRequestMore).value)

    override suspend fun fetchCommentsPage(videoUrl: String, token: String?, isRequestMore: Boolean) =
        DResult.notNull(api.requestComments(videoUrl, token, isRequestMore).value)
}
