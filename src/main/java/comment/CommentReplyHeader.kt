/*
 * Data-binding model for a comment reply header, built from a comment item that may be null. bind
 * sets the binding's model and wires like, dislike and long-press copy. It then renders the HTML
 * title with link tracking and passes the inner header to CommentHeaderModel. That model shares
 * likeTextLive and countLive with this class. With a null item the text becomes empty and taps do
 * nothing.
 */
package comment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import common.ClipboardUtils
import app.dimen.dpToPxRounded
import app.ext.lookupOrNull
import app.image.ViewRequestManagers
import app.text.setHtml
import app.ui.binding.CommentHeaderBaseBinding
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentItem
import com.ixvonex.module.app_interface.IHyperLinkHelper
import free.tube.premium.dzapk.R
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import tracking3.LanvoTixReporter

class CommentReplyHeader(
    val item: IBusinessCommentItem?,
    val listener: CommentHeaderListener
) {
    val channelImage = item?.channelImage ?: ""
    /**
     * With a null item this becomes " · ".
     */
    val meta = "${item?.channelName ?: ""} · ${item?.publishAt ?: ""}"
    val likeCountText: String
        get() = hideZero(item?.likeCount ?: "")
    val likeTextLive = MutableLiveData<String>()
    val countLive = MutableLiveData<Int?>()

    /**
     * Only the exact string "0" is blanked; "00" or "1" pass through unchanged.
     */
    fun hideZero(text: String) = when(text){
        "0" -> ""
        else -> text
    }

    /**
     * Receives the same LiveData instances, so its updates reach the bound views; declared after
     * them because initializers run in order.
     */
    private val presenter = CommentHeaderModel(listener, likeTextLive, countLive)

    /**
     * setCompoundDrawables uses the drawable's own bounds, so they are set here; 16 dp becomes a
     * rounded pixel square. Only the start slot is filled, and the other slots are cleared.
     */
    fun TextView.setIcon(@DrawableRes resId: Int, size: Float) {
        val drawable = AppCompatResources.getDrawable(context, resId)?.apply {
            val iconPxSize = dpToPxRounded(size)
            setBounds(0, 0, iconPxSize, iconPxSize)
        }
        setCompoundDrawables(drawable, null, null, null)
    }

    fun bind(dataBinding: CommentHeaderBaseBinding, lifecycleOwner: LifecycleOwner) {
        // Needed so LiveData-bound expressions update with the owner's lifecycle.
        dataBinding.setLifecycleOwner(lifecycleOwner)
        dataBinding.model = this
        with(dataBinding.firstDetailText) {
            setIcon(if (item?.isLiked == true) R.drawable.oz else R.drawable.p0, 16f)
            setOnClickListener {
                item?.let { listener.onLike(it, true) }
            }
        }
        with(dataBinding.subtitleText) {
            setIcon(if (item?.isDisliked == true) R.drawable.ow else R.drawable.ox, 16f)
            setOnClickListener {
                item?.let { listener.onDislike(it, true) }
            }
        }
        dataBinding.rootLayout.setOnLongClickListener { v ->
            ClipboardUtils.copyText(v.context, item?.desc ?: "")
            // Returning true consumes the long press.
            true
        }

        with(dataBinding.titleText) {
            val reportKey = ILanvoTixTransmitManager.createTransmit("reply.header")
            // The show event fires only when the title contains an anchor, once per bind.
            item?.title?.takeIf { it.contains("<a href=") }?.let {
                LanvoTixReporter.reportShow(reportKey)
            }

            setHtml((item?.title ?: "").lookupOrNull()) { v, url ->
                IHyperLinkHelper.handleLinkClick(v, url, reportKey)
            }
        }
        presenter.bindBinding(dataBinding.header, lifecycleOwner)
    }

    companion object {
        fun inflate(parent: ViewGroup): CommentHeaderBaseBinding {
            // Not attached to the parent; the caller adds the view.
            return CommentHeaderBaseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also {
                ViewRequestManagers.bindParent(it.root, parent)
            }
        }
    }

    interface CommentHeaderListener : CommentHeaderModel.HeaderListener, CommentItemBinder.CommentActionListener
}
