/*
 * Shows a video description in a text view, rendered as HTML with tracked link clicks when its
 * type is 1 and as plain text with web-URL autolinking otherwise. The content last rendered is
 * stored as a view tag, and each render step compares against it so an unchanged description is
 * not parsed again. onBinding wipes that tag and the text, which forces the next bindDescription
 * to render afresh. Attach and detach keep the attached flag current.
 */
package app.video.detail

import android.text.Selection
import android.text.Spannable
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.app_interface.IHyperLinkHelper
import app.ui.binding.HeaderTextBinding
import app.ext.lookupOrNull
import free.tube.premium.dzapk.R
import playback.StreamDescription
import app.recycler.ViewBindingAdapter
import app.text.ClearSelectionMovementMethod
import app.text.setHtml
import tracking.shown

class DescriptionItem(
    private val description: StreamDescription
) : ViewBindingAdapter<HeaderTextBinding>() {

    /**
     * Readable from outside but changed only by the attach and detach callbacks.
     */
    var attached = false
        private set

    override fun getLayoutId() = R.layout.item_video_detail_desc_section

    override fun bindView(
        binding: HeaderTextBinding, position: Int, payloads: List<Any>
    ) {
        binding.headerText.bindDescription(description)
    }

    override fun createBinding(itemView: View): HeaderTextBinding {
        return HeaderTextBinding.bind(itemView).also {
            // Set once when the binding is created rather than on every bind.
            it.headerText.movementMethod = ClearSelectionMovementMethod
        }
    }

    /**
     * Clearing the tag makes the next render compare against null, so the same content is drawn
     * again instead of being skipped.
     */
    override fun onBinding(binding: HeaderTextBinding) {
        with(binding.headerText) {
            (text as? Spannable)?.let { Selection.removeSelection(it) }
            setDescriptionTag(null)
            setTextFuture(null)
            text = ""
        }
    }

    fun hasDescriptionText(): Boolean = !description.content.isNullOrBlank()

    fun AppCompatTextView.bindDescription(desc: StreamDescription) {
        // A changed description drops any text selection before the text is replaced.
        if (getDescriptionTag() != desc.content) {
            (text as? Spannable)?.let { Selection.removeSelection(it) }
        }

        val content = desc.content
        // Empty or null content clears both the tag and the text and skips rendering.
        if (content.isNullOrEmpty()) {
            setDescriptionTag(null)
            text = ""
            return
        }

        when (desc.type) {
            1 -> renderLinkedText(content)
            else -> renderPlainText(content)
        }

        // The tag is written only after rendering; written first, the render helpers would see
        // equal content and skip drawing it.
        setDescriptionTag(desc.content)
    }

    fun AppCompatTextView.renderLinkedText(content: String) {
        // Autolinking is off so the HTML anchors are the only links.
        autoLinkMask = 0
        if (getDescriptionTag() != content) {
            val transmit =
                ILanvoTixTransmitManager.createTransmit("video_detail.desc")
            // The transmit is reported as shown only when the HTML holds an anchor, and only when
            // the content differs from the tag.
            if (content.contains("<a href=")) {
                transmit.shown()
            }
            setHtml(content.lookupOrNull()) { view, url ->
                IHyperLinkHelper.handleLinkClick(view, url, transmit)
            }
        }
    }

    fun AppCompatTextView.renderPlainText(content: String) {
        // The mask is set before setText because autolinking runs when text is set; it is applied
        // on every bind even when the text is skipped.
        autoLinkMask =
            Linkify.WEB_URLS
        if (getDescriptionTag() != content) {
            setText(
                content.lookupOrNull(),
                TextView.BufferType.SPANNABLE
            )
        }
    }

    fun TextView.getDescriptionTag(): String? = getTag(R.id.detail_description_view) as? String

    fun TextView.setDescriptionTag(tag: String?) = setTag(R.id.detail_description_view, tag)

    override fun onViewAttached(viewHolder: ViewBindingAdapter.ViewBindingHolder<HeaderTextBinding>) {
        super.onViewAttached(viewHolder)
        this.attached = true
    }

    override fun onViewDetached(viewHolder: ViewBindingAdapter.ViewBindingHolder<HeaderTextBinding>) {
        super.onViewDetached(viewHolder)
        this.attached = false
    }
}
