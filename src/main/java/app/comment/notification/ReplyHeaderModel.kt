/*
 * Binds the header of a reply thread: the parent comment's avatar, author line, like and dislike
 * toggles, copy on long press and a linked title. Values that come from the comment are worked out
 * once, when the model is built, and a null comment turns into empty text. bind must run after
 * inflate. It attaches this model to the binding, sets the icons and handlers, and hands the
 * actions row to an inner actionModel. That inner model shares the like count LiveData fields and
 * the listener. User actions go to a ReplyHeaderListener.
 */
package app.comment.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import common.ClipboardUtils
import app.dimen.dpToPxRounded
import app.ext.lookupOrNull
import app.image.ViewRequestManagers
import app.text.setHtml
import app.ui.binding.CommentThreadItemBinding
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentItem
import com.ixvonex.module.app_interface.IHyperLinkHelper
import comment.CommentHeaderModel
import comment.CommentItemBinder
import free.tube.premium.dzapk.R
import androidx.appcompat.content.res.AppCompatResources
import tracking3.LanvoTixReporter

class ReplyHeaderModel(
    val commentItem: IBusinessCommentItem?,
    val infoText: String,
    val infoThumbnail: String,
    val listener: ReplyHeaderListener,
) {
    companion object {

        fun inflate(container: ViewGroup): CommentThreadItemBinding {
            val binding = CommentThreadItemBinding.inflate(LayoutInflater.from(container.context), container, false)
            ViewRequestManagers.bindParent(binding.root, container)
            return binding
        }
    }

    val channelImage = commentItem?.channelImage ?: ""
    /**
     * A null comment still produces the separator, giving " · ".
     */
    val channelInfo = "${commentItem?.channelName ?: ""} · ${commentItem?.publishAt ?: ""}"

    val likeCountText = MutableLiveData<String>()
    val likeCountValue = MutableLiveData<Int?>()

    /**
     * Only an exact "0" is blanked, e.g. "0" gives "" while "00" and "12" stay as they are.
     */
    fun emptyIfZero(count: String) = if (count == "0") "" else count
    val formattedLikeCount: String
        get() = emptyIfZero(commentItem?.likeCount ?: "")

    private val actionModel = CommentHeaderModel(listener, likeCountText, likeCountValue)

    fun applyIcon(textView: TextView, iconId: Int, iconSize: Float) {
        // setCompoundDrawables uses the drawable's own bounds, so they are set to a square of the
        // given size in dp converted to pixels. If the drawable cannot be loaded, null is passed
        // and the left icon is cleared.
        AppCompatResources.getDrawable(textView.context, iconId)?.also {
            val px = dpToPxRounded(iconSize)
            it.setBounds(0, 0, px, px)
        }.let { drawable ->
            textView.setCompoundDrawables(drawable, null, null, null)
        }
    }

    fun bind(binding: CommentThreadItemBinding, lifecycleOwner: LifecycleOwner) {
        binding.lifecycleOwner = lifecycleOwner
        binding.setThread(this)
        binding.countText.apply {
            // One drawable is used when the comment is liked and the other when it is not; the
            // dislike button below follows the same pattern.
            applyIcon(this, if (commentItem?.isLiked == true) R.drawable.oz else R.drawable.p0, 16f)
            setOnClickListener {
                commentItem?.also {
                    listener.onLike(it, true)
                }
            }
        }
        binding.titleText.apply {
            applyIcon(this, if (commentItem?.isDisliked == true) R.drawable.ow else R.drawable.ox, 16f)
            setOnClickListener {
                commentItem?.also {
                    listener.onDislike(it, true)
                }
            }
        }
        // Returning true consumes the long press, so no click is delivered after the text is
        // copied.
        binding.containerLayout.setOnLongClickListener {
            ClipboardUtils.copyText(it.context, commentItem?.desc ?: "")
            true
        }
        binding.authorText.apply {
            // The same tracking transmit is used both for the show report and for any link clicks
            // in the title.
            val transmit = ILanvoTixTransmitManager.createTransmit("notification.reply.header")
            val commentTitle = commentItem?.title
            // A show is reported only when the title contains an anchor tag; a null title gives
            // false here.
            if (commentTitle?.contains("<a href=") == true) {
                LanvoTixReporter.reportShow(transmit)
            }
            setHtml((commentTitle ?: "").lookupOrNull()) { view, href -> IHyperLinkHelper.handleLinkClick(view, href, transmit) }
        }
        // The inner model fills the actions row and shares the like count LiveData and the
        // listener with this header.
        actionModel.bindBinding(binding.actionsLayout, lifecycleOwner)
    }

    /**
     * Combines the header and comment action callbacks with an extra callback for the header info
     * area.
     */
    interface ReplyHeaderListener : CommentHeaderModel.HeaderListener, CommentItemBinder.CommentActionListener {
        fun onHeaderInfoClick()
    }
}
