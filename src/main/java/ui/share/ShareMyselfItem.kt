/*
 * List item for the share-yourself entrance. bindView fills the title and progress from shared
 * config, and its click handler starts the share flow before it calls the caller's clickCall.
 * onBinding runs the base step and then removes the root's click listener.
 */
package ui.share

import android.view.View
import app.recycler.ViewBindingAdapter
import app.share.config.BuildConfig
import app.share.config.ItemLayouts
import app.share.config.ShareProgress
import app.share.config.ShareStringResources
import app.text.getFormattedString
import app.text.getStringOrDefault
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.share_interface.IShareMyselfManager
import share.databinding.ShareAnimBaseBinding

class ShareMyselfItem(
    val clickCall: () -> Unit
) : ViewBindingAdapter<ShareAnimBaseBinding>() {
    override fun getLayoutRes(): Int = ItemLayouts.layoutShareMeEntrance

    override fun createBinding(itemView: View): ShareAnimBaseBinding {
        return ShareAnimBaseBinding.bind(itemView)
    }

    override fun bindView(viewBinding: ShareAnimBaseBinding, position: Int, payloads: List<Any>) {
        // The title is a format string filled with one argument from getStringOrDefault, and it is
        // resolved with the root view's context.
        viewBinding.setText(getFormattedString(ShareStringResources.shareTitleFormat, viewBinding.root.context, getStringOrDefault(ShareStringResources.shareTitleArg)))
        viewBinding.setProgress(ShareProgress.progress)
        // The max is set only in IS_PURE builds. In other builds the binding keeps whatever max it
        // already had.
        if (BuildConfig.IS_PURE) {
            viewBinding.setMax(ShareProgress.max)
        }
        viewBinding.root.setOnClickListener {
            // Sharing starts before clickCall runs, and it carries a transmit created with the
            // "me" tag.
            IShareMyselfManager.shareMyself(
                it.context,
                ILanvoTixTransmitManager.createTransmit("me")
            )
            clickCall.invoke()
        }
    }

    override fun onBinding(viewBinding: ShareAnimBaseBinding) {
        super.onBinding(viewBinding)
        viewBinding.root.setOnClickListener(null)
    }

    /**
     * Constant id shared by every instance of this item.
     */
    override fun getId(): Long = -279659123
}
