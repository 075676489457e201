/*
 * Runs comment actions (post, reply, like, dislike, edit, delete, load) against a remote service
 * and broadcasts each completed change as a CommentEvent. Some methods call a CommentService the
 * caller passes in, and others call the lazily held CommentDataSource. Each mutating method first
 * awaits the request and unwraps its result. Only after that does it launch a GlobalScope
 * coroutine that offers an event to the channel, which subscribers read through eventFlow. A
 * single in-memory slot also keeps one unsent draft for one video, comment and reply target.
 */
package app.comment2

import app.comment2.CommentEvent.CommentAdded
import app.comment2.CommentEvent.CommentChanged
import app.comment2.CommentEvent.CommentEdited
import app.comment2.CommentEvent.CommentDeleted
import app.comment2.CommentEvent.ReplyPosted
import app.comment2.CommentEvent.ReplyDeleted
import app.response.ApiException
import app.response.createChannel
import app.response.unwrap
import com.ixvonex.extractor.host.host_interface.DResult
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessComments
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.notifacation.IBusinessNotificationComments
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

@Suppress("DEPRECATION_ERROR")
object CommentManager {
    /**
     * Coroutines started in GlobalScope are not cancelled with the caller's scope, so an event is
     * still offered if the caller is cancelled after the request returns.
     */
    val scope = GlobalScope
    /**
     * The lazy wrapper means CommentDataSource is first touched only when a method that uses
     * service runs.
     */
    private val serviceLazy = lazy {
        CommentDataSource
    }
    private val service: CommentDataSource by serviceLazy

    private val eventChannel = createChannel<CommentEvent>()
    /**
     * Events reach subscribers only through this flow, and every producer below uses offer, which
     * does not suspend and whose result is never checked.
     */
    val eventFlow = eventChannel.asFlow()

    suspend fun postComment(
        videoUrl: String,
        commentId: String?,
        params: String,
        isComment: Boolean,
        text: String,
        api: CommentService
    ): IBusinessCommentItem {
        // The event is launched only after unwrap returns, so nothing is emitted if this line
        // throws.
        val resp = api.postComment(videoUrl, params, isComment, text).unwrap()
        scope.launch {
            if (isComment) {
                eventChannel.offer(CommentAdded(videoUrl))
            } else {
                // A new top-level comment emits only its video URL, while a reply carries the
                // created item and its parent id, with a null id sent as an empty string.
                eventChannel.offer(ReplyPosted(videoUrl, commentId ?: "", resp))
            }
        }
        return resp
    }

    suspend fun toggleDislike(
        videoUrl: String,
        iCommentItem: IBusinessCommentItem,
        isComment: Boolean,
        api: CommentService
    ) {
        val currentDisliked = iCommentItem.isDisliked
        // The current state picks the request: if isDisliked is false, dislikeParams are sent and
        // the event reports disliked = true.
        val params = if (currentDisliked) iCommentItem.removeDislikeParams else iCommentItem.dislikeParams
        // The request uses the item's own videoUrl, but the emitted event uses the videoUrl
        // argument.
        val resp = api.dislikeComment(params, iCommentItem.videoUrl).unwrap()
        if (resp) {
            scope.launch {
                // The event always reports liked = false, because dislike and like are treated as
                // mutually exclusive.
                eventChannel.offer(CommentChanged(videoUrl, isComment, iCommentItem.id, false, !currentDisliked))
            }
        } else {
            // A false response from the server emits nothing and surfaces as an ApiException.
            throw ApiException("submit fail")
        }
    }

    suspend fun toggleLike(
        videoUrl: String,
        iCommentItem: IBusinessCommentItem,
        isComment: Boolean,
        api: CommentService
    ) {
        val currentLiked = iCommentItem.isLiked
        val params = if (currentLiked) iCommentItem.removeLikeParams else iCommentItem.likeParams
        val resp = api.likeComment(params, iCommentItem.videoUrl).unwrap()
        if (resp) {
            scope.launch {
                // Mirrors toggleDislike: for example, isLiked true sends removeLikeParams and
                // emits liked = false, disliked = false.
                eventChannel.offer(CommentChanged(videoUrl, isComment, iCommentItem.id, !currentLiked, false))
            }
        } else {
            throw ApiException("submit fail")
        }
    }

    suspend fun toggleLikeLocal(
        videoUrl: String,
        iCommentItem: IBusinessCommentItem,
        isComment: Boolean
    ) {
        val currentLiked = iCommentItem.isLiked
        val params = if (currentLiked) iCommentItem.removeLikeParams else iCommentItem.likeParams
        // Unlike toggleLike, this goes through the shared service and passes the videoUrl
        // argument, not the item's own URL.
        val resp =  service.likeComment(params, videoUrl).unwrap()
        if (resp) {
            scope.launch {
                eventChannel.offer(CommentChanged(videoUrl, isComment, iCommentItem.id, !currentLiked, false))
            }
        } else {
            throw ApiException("submit fail")
        }
    }

    suspend fun toggleDislikeLocal(
        videoUrl: String,
        iCommentItem: IBusinessCommentItem,
        isComment: Boolean
    ) {
        val currentDisliked = iCommentItem.isDisliked
        val params = if (currentDisliked) iCommentItem.removeDislikeParams else iCommentItem.dislikeParams
        val resp = service.dislikeComment(params, videoUrl).unwrap()
        if (resp) {
            scope.launch {
                eventChannel.offer(CommentChanged(videoUrl, isComment, iCommentItem.id, false, !currentDisliked))
            }
        } else {
            throw ApiException("submit fail")
        }
    }

    suspend fun addReply(
        videoUrl: String,
        commentId: String?,
        replyParams: String,
        isComment: Boolean,
        commentText: String
    ): IBusinessCommentItem {
        // Same event rules as postComment, but the request goes through the shared service instead
        // of a passed-in CommentService.
        val resp = service.addReply(videoUrl, replyParams, isComment, commentText).unwrap()
        scope.launch {
            if (isComment) {
                eventChannel.offer(CommentAdded(videoUrl))
            } else {
                eventChannel.offer(ReplyPosted(videoUrl, commentId ?: "", resp))
            }
        }
        return resp
    }
    suspend fun loadComments(
        videoUrl: String,
        commentId: String,
        initPage: String = "",
        nextPageParams: String = ""
    ): IBusinessComments {
        val resp = service.loadComments(videoUrl, commentId, initPage, nextPageParams)
        return resp.unwrap()
    }

    suspend fun loadNotifications(
        videoId: String,
        params: String,
        nextPageParams: String
    ): IBusinessNotificationComments {
        val resp = service.loadNotifications(videoId, params, nextPageParams)
        return resp.unwrap()
    }

    suspend fun deleteComment(
        videoUrl: String,
        commentId: String?,
        iCommentItem: IBusinessCommentItem,
        isComment: Boolean,
        api: CommentService
    ) {
        val params = iCommentItem.deleteParams
        // The isComment flag decides the event type: CommentDeleted for a top-level comment, or
        // ReplyDeleted carrying the parent id.
        val resp = api.deleteComment(params, iCommentItem.videoUrl).unwrap()
        if (resp) {
            scope.launch {
                if (isComment) {
                    eventChannel.offer(CommentDeleted(videoUrl, iCommentItem.id))
                } else {
                    eventChannel.offer(ReplyDeleted(videoUrl, commentId ?: "", iCommentItem.id))
                }
            }
        } else {
            throw ApiException("submit fail")
        }
    }

    suspend fun deleteReply(
        videoUrl: String,
        commentId: String?,
        iCommentItem: IBusinessCommentItem,
        isComment: Boolean
    ) {
        val params = iCommentItem.deleteParams
        // Same flow as deleteComment but through the shared service with the videoUrl argument.
        val resp = service.deleteReply(params, videoUrl).unwrap()
        if (resp) {
            scope.launch {
                if (isComment) {
                    eventChannel.offer(CommentDeleted(videoUrl, iCommentItem.id))
                } else {
                    eventChannel.offer(ReplyDeleted(videoUrl, commentId ?: "", iCommentItem.id))
                }
            }
        } else {
            throw ApiException("submit fail")
        }
    }

    suspend fun updateComment(
        videoUrl: String,
        updateParams: String,
        isComment: Boolean,
        commentId: String?,
        updateText: String
    ) {
        val resp = service.updateComment(videoUrl, updateParams, isComment, updateText).unwrap()
        scope.launch {
            // commentId is forwarded as is, possibly null, together with whatever the service
            // returned for the edit.
            eventChannel.offer(CommentEdited(videoUrl, isComment, commentId, resp))
        }
    }

    suspend fun fetchComments(
        videoUrl: String,
        token: String?,
        isComment: Boolean,
        api: CommentService
    ): DResult<IBusinessComments> {
        // The DResult is returned without unwrapping and no event is emitted, so the caller
        // handles failure itself.
        return api.fetchComments(videoUrl, token, isComment)
    }

    suspend fun  fetchCommentsPage(
        videoUrl: String,
        token: String?,
        isComment: Boolean = false,
        api: CommentService
    ): DResult<IBusinessComments> {
        return api.fetchCommentsPage(videoUrl, token, isComment)
    }

    suspend fun sendReply(
        videoUrl: String,
        updateParams: String,
        isComment: Boolean,
        commentId: String?,
        updateText: String,
        api: CommentService
    ) {
        val resp = api.sendReply(videoUrl, updateParams, isComment, updateText).unwrap()
        scope.launch {
            // Although named sendReply, this emits CommentEdited, not ReplyPosted.
            eventChannel.offer(CommentEdited(videoUrl, isComment, commentId, resp))
        }
    }

    /**
     * Key of the draft slot: the video, comment and reply ids, plus the text the user typed.
     */
    private class PendingEdit(
        val videoUrl: String,
        val commentId: String?,
        val replyId: String?,
        val content: CharSequence
    )

    // Last unsent input, kept for one video/comment/reply target.
    private var pendingEdit: PendingEdit? = null

    fun setPendingEdit(videoUrl: String, commentId: String?, replyId: String?, content: CharSequence?) {
        // Null or empty content clears the slot, and any new draft replaces the previous one even
        // if its target differs.
        pendingEdit = if (content.isNullOrEmpty()) {
            null
        } else {
            PendingEdit(videoUrl, commentId, replyId, content)
        }
    }

    fun getPendingEditContent(videoUrl: String, commentId: String?, replyId: String?): CharSequence? {
        val cache = pendingEdit ?: return null
        // All three keys must match exactly, with null equal only to null: a draft saved for
        // ("v1", "c1", null) is not returned for ("v1", "c1", "r1").
        if (cache.videoUrl != videoUrl || cache.commentId != commentId || cache.replyId != replyId) return null
        return cache.content
    }

}
