/*
 * Binds one comment or reply to a list row: icons, visibility, click handlers forwarded to
 * CommentActionListener, long-press copy and the comment HTML. Display strings and the parsed
 * content are computed once, when the binder is created from item. bindItem runs each time a row
 * is bound. The comment text goes through setHtml, which returns a Future of precomputed text.
 * That Future is kept and reused on later binds when the text metrics match.
 */
package comment

import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentItem
import com.ixvonex.module.app_interface.IHyperLinkHelper
import common.ClipboardUtils
import config.LocaleSettings
import app.ui.binding.CommentItemRowBinding
import app.dimen.dpToPxRounded
import app.ext.lookupOrNull
import free.tube.premium.dzapk.R
import app.mention.MentionColorRenderer
import comment.CommentContent
import app.paging.BindingItem
import app.paging.ItemEventListener
import app.paging.ListItem
import shorts.ShortsEventBus
import app.text.ClearSelectionMovementMethod
import app.text.setHtml
import tracking3.LanvoTixReporter
import app.util.LayoutDirectionUtils
import java.util.concurrent.Future

class CommentItemBinder(
    val item: IBusinessCommentItem,
    private val isReply: Boolean,
    private val listener: CommentActionListener,
    private val showReplyCount: Boolean = !isReply,
    private val isNotification: Boolean,
    private val showBottomDivider: Boolean = true,
    private val isShorts: Boolean = false
) : BindingItem<CommentItemRowBinding> {

    /**
     * One Future per binder, so reuse only applies when this same item is bound again.
     */
    private var future: Future<PrecomputedTextCompat>? = null
    val avatarUrl: String = item.channelImage
    /**
     * Middle-dot separator, e.g. channel "A" and "2d" give "A · 2d".
     */
    val uploaderNameAndDate: String = item.channelName + " \u00b7 " + item.publishAt
    private val commentContent = CommentContent.from(item)
    private val content = MentionColorRenderer.render(commentContent)

    override val itemLayout: Int get() = R.layout.mr

    override fun bindItem(
        binding: CommentItemRowBinding,
        position: Int,
        eventListener: ItemEventListener<out ListItem>?
    ) {
        // Icons are picked from the current like and dislike state and drawn 16dp square.
        applyCompoundDrawable(binding.tvLike, if (isLiked) R.drawable.oz else R.drawable.p0, 16f)
        applyCompoundDrawable(
            binding.tvDislike,
            if (isDisliked) R.drawable.ow else R.drawable.ox,
            16f
        )
        binding.tvReply.visibility = if (isReply) View.GONE else View.VISIBLE
        // Example: replyCount "0" becomes "", which hides the count even when showReplyCount is
        // true.
        binding.tvReplyCount.visibility =
            if (showReplyCount && replyCountText.isNotEmpty()) View.VISIBLE else View.GONE
        binding.ivEdit.visibility = if (item.isMyComment) View.VISIBLE else View.GONE
        binding.ivDelete.visibility = if (item.isMyComment) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the divider's space, so row height stays the same.
        val showDivide = if (showBottomDivider) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        binding.vBottomDivider.visibility = showDivide

        // A row click passes clickReplies false; only the count text passes true.
        binding.root.setOnClickListener {
            listener.onRepliesClick(item, false)
        }
        binding.tvReplyCount.setOnClickListener {
            listener.onRepliesClick(item, true)
        }
        binding.tvLike.setOnClickListener {
            // isComment is true for top-level comments and false for replies.
            listener.onLike(item, !isReply)
        }
        binding.tvReply.setOnClickListener {
            listener.onReply(item)
        }

        binding.tvDislike.setOnClickListener {
            listener.onDislike(item, !isReply)
        }
        binding.ivEdit.setOnClickListener {
            listener.onEdit(item, commentContent)
        }
        binding.ivDelete.setOnClickListener {
            listener.onDelete(item)
        }
        binding.avatar.setOnClickListener {
            listener.onPin(item)
        }

        // Copies the plain desc field rather than the HTML title, and consumes the event.
        binding.root.setOnLongClickListener {
            ClipboardUtils.copyText(it.context, item.desc)
            true
        }

        val commentView = binding.tvAuthor
        val prefix = if (isNotification) {
            "notification"
        } else {
            "video_detail"
        }
        // The key joins context and type, e.g. a reply shown in notifications gives
        // "notification.reply".
        val buriedTransmit = ILanvoTixTransmitManager.createTransmit(
            prefix + "." + (if (isReply) "reply" else "comment")
        )
        // Only titles with an anchor get link handling and report a show event. Other titles clear
        // the movement method, so a recycled view does not keep link handling.
        if (item.title.contains("<a href=")) {
            commentView.movementMethod = ClearSelectionMovementMethod
            LanvoTixReporter.reportShow(buriedTransmit)
        } else {
            commentView.movementMethod = null
        }

        // Reuse the precomputed text while the view's text metrics still match
        future?.let {
            // it.get() waits if the precomputation has not finished. On a match, the early return
            // skips setHtml, but all the listeners above are already set.
            if (TextViewCompat.getTextMetricsParams(commentView) == it.get().params) {
                commentView.setTextFuture(it)
                return
            }
        }

        // The new Future replaces the old one. In the shorts context a link click first emits true
        // on ShortsEventBus, then goes to the hyperlink helper with the tracking transmit.
        future = commentView.setHtml(item.title.lookupOrNull()) { view: View, url: String? ->
            if (isShorts) {
                ShortsEventBus.events.tryEmit(true)
            }
            IHyperLinkHelper.handleLinkClick(view, url, buriedTransmit)
        }
    }

    val isLiked: Boolean get() = item.isLiked

    val isDisliked: Boolean get() = item.isDisliked

    val replyCountText: String get() = hideZeroCount(item.replyCount)

    val likeCount: String get() = hideZeroCount(item.likeCount)

    fun hideZeroCount(s: String): String {
        // Only the exact string "0" is blanked; "00" or " 0" pass through unchanged.
        return if (s == "0") "" else s
    }

    /**
     * Bounds are set only when the drawable loads; a null drawable leaves the text with no
     * compound icon.
     */
    fun applyCompoundDrawable(textView: TextView, id: Int, size: Float) {
        val drawable = AppCompatResources.getDrawable(textView.context, id)
        if (drawable != null) {
            val s = dpToPxRounded(size)
            drawable.setBounds(0, 0, s, s)
        }
        // For a right-to-left system language the icon goes on the right side, otherwise on the
        // left.
        if (LayoutDirectionUtils.isRtl(
                LocaleSettings.systemLanguage.value
            )
        ) {
            textView.setCompoundDrawables(null, null, drawable, null)
        } else {
            textView.setCompoundDrawables(drawable, null, null, null)
        }
    }

    interface CommentActionListener {
        fun onLike(item: IBusinessCommentItem, isComment: Boolean)
        fun onDislike(item: IBusinessCommentItem, isComment: Boolean)
        fun onEdit(item: IBusinessCommentItem, content: CommentContent)
        fun onDelete(item: IBusinessCommentItem)
        fun onRepliesClick(item: IBusinessCommentItem, clickReplies: Boolean)
        fun onPin(item: IBusinessCommentItem)
        fun onReply(item: IBusinessCommentItem)
    }
}
