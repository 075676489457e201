package comment

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentItem

/**
 * A comment's text as its segments: plain text, or a tag of a channel (id = its channel id,
 * "FEhashtag" for a hashtag) shown by its name.
 */
class CommentContent(val segments: List<MessageSegment>) {

    class MessageSegment(val text: String, val id: String, val name: String)

    companion object {
        /** The item's message segments; without them, its whole text as one plain segment. */
        fun from(item: IBusinessCommentItem): CommentContent {
            val msgs = item.commentMsgList
            if (msgs.isNullOrEmpty()) {
                return CommentContent(listOf(MessageSegment(item.desc, "", item.desc)))
            }
            return CommentContent(msgs.map { MessageSegment(it.text, it.channelId, it.text) })
        }
    }
}
