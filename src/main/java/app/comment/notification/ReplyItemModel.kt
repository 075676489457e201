/*
 * Models one reply row in a notification comment thread for a paged list, using the layout given
 * by itemLayout. Each row holds the parent comment and one reply. Every listener call passes both,
 * so the handler knows which thread the reply belongs to. bindItem is called for each bind of a
 * recycled CommentRowBinding. It resets the icons, the visibility of the edit and delete buttons,
 * every click handler and the title's link handling, so no state is left over from an earlier row.
 * The parsed comment content is built once per model and handed to the edit callback.
 */
package app.comment.notification

import android.widget.TextView
import androidx.core.view.isVisible
import common.ClipboardUtils
import app.dimen.dpToPxRounded
import app.ext.lookupOrNull
import app.mention.MentionColorRenderer
import app.paging.BindingItem
import app.paging.ItemEventListener
import app.paging.ListItem
import app.text.ClearSelectionMovementMethod
import app.text.setHtml
import app.ui.binding.CommentRowBinding
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentItem
import com.ixvonex.module.app_interface.IHyperLinkHelper
import comment.CommentContent
import free.tube.premium.dzapk.R
import androidx.appcompat.content.res.AppCompatResources
import tracking3.LanvoTixReporter

class ReplyItemModel(
    val comment: IBusinessCommentItem,
    val item: IBusinessCommentItem,
    private val listener: ReplyItemListener
) : BindingItem<CommentRowBinding> {

    /**
     * Every callback takes the parent comment first and the reply second; only the edit callback
     * also gets the parsed content.
     */
    interface ReplyItemListener {
        fun onLikeClick(comment: IBusinessCommentItem, commentItem: IBusinessCommentItem)
        fun onDislikeClick(comment: IBusinessCommentItem, commentItem: IBusinessCommentItem)
        fun onReplyClick(comment: IBusinessCommentItem, commentItem: IBusinessCommentItem)
        fun onItemClick(comment: IBusinessCommentItem, commentItem: IBusinessCommentItem)
        fun onDeleteClick(comment: IBusinessCommentItem, commentItem: IBusinessCommentItem)
        fun onEditClick(comment: IBusinessCommentItem, commentItem: IBusinessCommentItem, content: CommentContent)
        fun onShareClick(comment: IBusinessCommentItem, commentItem: IBusinessCommentItem)
    }

    val avatarUrl = item.channelImage
    val uploaderNameAndDate = "${item.channelName} · ${item.publishAt}"

    /**
     * This is parsed once at construction, so each edit click passes the same CommentContent
     * instance.
     */
    private val commentContent = CommentContent.from(item)
    private val content = MentionColorRenderer.render(commentContent)

    /**
     * These getters read the reply on each access, so a rebind shows the item's current like and
     * dislike state.
     */
    val isLiked: Boolean
        get() = item.isLiked
    val isDisliked: Boolean
        get() = item.isDisliked

    /**
     * Only an exact "0" is blanked, e.g. a like count of "0" shows as empty text while "3" stays
     * "3".
     */
    fun emptyIfZero(count: String) = if (count == "0") "" else count
    val likeCount: String
        get() = emptyIfZero(item.likeCount)

    override val itemLayout: Int
        get() = R.layout.list_notification_comments_reply_item

    fun applyIcon(textView: TextView, iconId: Int, iconSize: Float) {
        // Bounds are needed because setCompoundDrawables does not size the drawable by itself. For
        // example, 16 dp at a density of 2 becomes 32 px. A drawable that fails to load clears the
        // left icon.
        AppCompatResources.getDrawable(textView.context, iconId)?.also {
            val px = dpToPxRounded(iconSize)
            it.setBounds(0, 0, px, px)
        }.let { drawable ->
            textView.setCompoundDrawables(drawable, null, null, null)
        }
    }

    override fun bindItem(binding: CommentRowBinding, position: Int, eventListener: ItemEventListener<out ListItem>?) {
        binding.tvLike.apply {
            applyIcon(this, if (isLiked) R.drawable.oz else R.drawable.p0, 16f)
        }

        binding.tvDislike.apply {
            applyIcon(this, if (isDisliked) R.drawable.ow else R.drawable.ox, 16f)
        }
        // The reply button is shown on every row, while edit and delete appear only on the user's
        // own replies. Because rows are recycled, each flag is set on every bind.
        binding.ivReply.isVisible = true
        binding.ivEdit.isVisible = item.isMyComment
        binding.ivDelete.isVisible = item.isMyComment

        binding.root.setOnClickListener {
            listener.onItemClick(comment, item)
        }
        binding.tvLike.setOnClickListener {
            listener.onLikeClick(comment, item)
        }
        binding.tvDislike.setOnClickListener {
            listener.onDislikeClick(comment, item)
        }
        binding.ivReply.setOnClickListener {
            listener.onReplyClick(comment, item)
        }
        binding.ivEdit.setOnClickListener {
            listener.onEditClick(comment, item, commentContent)
        }
        binding.ivDelete.setOnClickListener {
            listener.onDeleteClick(comment, item)
        }
        // Tapping the avatar sends a share callback, not a profile or channel action.
        binding.avatar.setOnClickListener {
            listener.onShareClick(comment, item)
        }
        // Returning true consumes the long press, so copying the reply text does not also trigger
        // onItemClick.
        binding.root.setOnLongClickListener {
            ClipboardUtils.copyText(it.context, item.desc)
            true
        }

        binding.author.apply {
            val transmit = ILanvoTixTransmitManager.createTransmit("notification.reply")

            item.title.let {
                if (it.contains("<a href=")) {
                    // Link handling is only installed when the title contains an anchor. It is
                    // reset to null otherwise, so a recycled row does not keep the previous row's
                    // movement method.
                    movementMethod = ClearSelectionMovementMethod
                    // report when the title has a link
                    LanvoTixReporter.reportShow(transmit)
                } else {
                    movementMethod = null
                }

                // Link clicks in the rendered title use the same transmit that was reported on
                // show.
                setHtml(it.lookupOrNull()) { view, href -> IHyperLinkHelper.handleLinkClick(view, href, transmit) }
            }
        }
    }

    companion object
}
