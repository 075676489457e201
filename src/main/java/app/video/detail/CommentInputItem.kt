/*
 * Renders the comments entry row of a video detail list in one of three states: a preview of an
 * existing comment, an add-comment prompt showing the logged-in user's avatar, or a fallback
 * message. bindView picks the state from commentItem and canAddComment, fills the views, and wires
 * the row click to the listener with the result of isAddComment. Attach and detach events go to
 * the listener keyed by this instance's hash code. In restricted mode the fallback text carries a
 * clickable span that opens the settings screen.
 */
package app.video.detail

import analytics.events.CommentEventTracker
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isVisible
import click.AdapterItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentItem
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.comments_interface.ICommentsConfProvider
import com.ixvonex.module.settings_interface.ISettingsProvider
import app.common.ImageDisplayConstants
import app.ui.binding.ItemCommentsBinding
import app.ext.lookupOrNull
import free.tube.premium.dzapk.R
import app.image.cancelLoad
import app.image.load
import app.recycler.ViewBindingAdapter
import app.text.getFormattedStringNoContext
import app.text.setHtml
import app.util.resolveColorAttrFromContext

class CommentInputItem(
    private val commentCount: String?,
    private val commentItem: IBusinessCommentItem?,
    private val restrictedMode: Boolean,
    private val hintText: String?,
    private val canAddComment: Boolean,
    private val listener: CommentInputListener
) : ViewBindingAdapter<ItemCommentsBinding>() {

    interface CommentInputListener {
        fun onCommentClick(isAddComment: Boolean)
        fun onItemAttachStateChanged(itemHashCode: Int, isAttached: Boolean)
    }

    /**
     * Fixed at construction, so every later check of the comment state sees the same answer.
     */
    val hasCommentItem = commentItem != null

    override fun getLayoutId() = R.layout.item_comments

    /**
     * Drops the root click listener and cancels any pending avatar load left on this binding, so
     * an earlier image request cannot land in the view after rebinding.
     */
    override fun onBinding(binding: ItemCommentsBinding) {
        binding.root.setOnClickListener(null)

        binding.avatarImage.cancelLoad()
    }

    override fun bindView(binding: ItemCommentsBinding, position: Int, payloads: List<Any>) {
        // The row is live when there is a comment to preview or adding is allowed; otherwise only
        // the fallback text shows and the disabled root ignores the click listener set below.
        val enabled = hasCommentItem || canAddComment
        binding.contentLayout.isVisible = enabled
        binding.root.isEnabled = enabled
        binding.emptyCommentText.isVisible = !enabled

        // An existing comment wins over the add prompt; the count text is filled only in this
        // branch.
        commentItem?.also {
            binding.countText.text = commentCount ?: ""
            binding.avatarImage.load(
                it.channelImage,
                ImageDisplayConstants.DISPLAY_AVATAR_OPTIONS_CUSTOM
            )
            binding.contentText.setHtml(it.title.lookupOrNull())
        } ?: kotlin.run {
            // With neither a comment nor permission to add, the content views keep whatever they
            // held, but they are hidden by the visibility set above.
            if (canAddComment) {
                binding.countText.text = ""
                binding.avatarImage.load(
                    IAccountComponent.loginUserInfo?.avatar,
                    ImageDisplayConstants.DISPLAY_AVATAR_OPTIONS_CUSTOM
                )
                // The prompt string depends on login state at bind time, so a login change shows
                // up only after the item is bound again.
                binding.contentText.text = if (IAccountComponent.isLogin()) {
                    getFormattedStringNoContext(R.string.b7)
                } else {
                    getFormattedStringNoContext(R.string.b8)
                }
            }
        }

        // Any preview comment blanks the fallback text; otherwise restricted mode takes priority
        // over hintText, and a null hint gives an empty string.
        binding.emptyCommentText.text = commentItem?.let { "" } ?: when {
            restrictedMode -> {
                // restricted mode
                binding.emptyCommentText.movementMethod =
                    LinkMovementMethod.getInstance()
                val normalText =
                    binding.root.resources.getString(R.string.fs)
                val jumpText =
                    "  " + binding.root.resources.getString(R.string.ft)
                SpannableStringBuilder().apply {
                    append(normalText)
                    append(jumpText)
                    // Both spans cover just the appended part: if normalText has 10 characters and
                    // the second string has 6, jumpText is 8 long with its two leading spaces, and
                    // the spans run from 10 to 18.
                    setSpan(
                        ForegroundColorSpan(binding.root.resources.getColor(R.color.b5)),
                        normalText.length,
                        normalText.length + jumpText.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        CommentSettingsLinkSpan(binding),
                        normalText.length,
                        normalText.length + jumpText.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            hintText != null -> hintText
            else -> ""
        }

        // The click reports add mode only for the no-comment, can-add case; a comment preview
        // reports false.
        binding.root.setOnClickListener {
            listener.onCommentClick(isAddComment())
        }
    }

    /**
     * True only with no comment and permission to add; a present comment makes it false even when
     * adding is allowed.
     */
    fun isAddComment() = !hasCommentItem && canAddComment

    /**
     * With no comment item the left side is null, so this is false for any target id.
     */
    fun matchesCommentId(targetId: String): Boolean {
        return commentItem?.id == targetId
    }

    override fun createBinding(itemView: View): ItemCommentsBinding {
        return ItemCommentsBinding.bind(itemView)
    }

    /**
     * Every CommentInputItem counts as the same item as any other, whatever its fields.
     */
    override fun isSameItem(other: AdapterItem<*>) = other is CommentInputItem

    override fun onViewAttached(viewHolder: ViewBindingAdapter.ViewBindingHolder<ItemCommentsBinding>) {
        super.onViewAttached(viewHolder)
        // The hash code of this instance identifies the row to the listener on both attach and
        // detach.
        listener.onItemAttachStateChanged(this.hashCode(), true)
    }

    override fun onViewDetached(viewHolder: ViewBindingAdapter.ViewBindingHolder<ItemCommentsBinding>) {
        super.onViewDetached(viewHolder)
        listener.onItemAttachStateChanged(this.hashCode(), false)
    }

    /**
     * Needs the comments config to be open plus at least one thing to show: a comment, add
     * permission, restricted mode, or a non-empty hint.
     */
    fun shouldShowHint(): Boolean {
        return ICommentsConfProvider.createConf().isOpen() && (commentItem != null || canAddComment ||
                this.restrictedMode || !this.hintText.isNullOrEmpty())
    }

    /**
     * Draws the settings link in a theme color without an underline; the binding is held to reach
     * the text view's context.
     */
    class CommentSettingsLinkSpan(private val binding: ItemCommentsBinding) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = binding.emptyCommentText.context.resolveColorAttrFromContext(R.attr.g9)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            val context = binding.emptyCommentText.context
            // The flag in this bundle is handed to the settings screen along with the navigation
            // request.
            val bundle = Bundle().apply { putBoolean("key_open_content_setting", true) }
            ISettingsProvider.goToSettings(context, bundle)
            CommentEventTracker.sendSettingJump()
        }
    }
}
