package app.comment2

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentItem

/**
 * A change to the comments of the video at [url], sent by [CommentManager] to every open comment
 * list so each one patches itself.
 */
sealed class CommentEvent(val url: String) {
    fun getVideoUrl(): String = url

    /** A top-level comment was posted. */
    class CommentAdded(url: String) : CommentEvent(url)

    /** A reply [item] was posted under the comment [commentId] (postComment/addReply send this). */
    class ReplyPosted(url: String, val commentId: String, val item: IBusinessCommentItem) : CommentEvent(url) {
        val parentId: String get() = commentId
    }

    /** The like/dislike state of comment [commentId] is now [liked]/[disliked]. */
    class CommentChanged(
        url: String, val isComment: Boolean, val commentId: String, val liked: Boolean, val disliked: Boolean
    ) : CommentEvent(url)

    /** Comment [original] was edited; [item] is the new one. */
    class CommentEdited(url: String, val isComment: Boolean, val original: String?, val item: IBusinessCommentItem) :
        CommentEvent(url)

    /** The reply [reply] under comment [parentId] was deleted. */
    class ReplyDeleted(url: String, val parentId: String, val reply: String) : CommentEvent(url)

    /** The top-level comment [id] was deleted. */
    class CommentDeleted(url: String, val id: String) : CommentEvent(url)
}
