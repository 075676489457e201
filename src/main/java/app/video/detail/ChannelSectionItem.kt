/*
 * Renders the channel row of a video detail list: avatar, title, subscriber text and a subscribe
 * button, with taps forwarded to a ChannelListener supplied by the owner. bindView fills the views
 * from the constructor values and wires the click listeners, and unbind clears those listeners and
 * cancels the avatar load. Attach and detach callbacks report this row to the same listener, keyed
 * by the item's hashCode.
 */
package app.video.detail

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import app.common.ImageDisplayConstants
import app.image.cancelLoad
import app.image.load
import app.recycler.ViewBindingAdapter
import app.ui.binding.AvatarItemBinding
import click.AdapterItem
import com.welsabex.ixvonex.videodetail.unique.IUniqueChannelUIHelper
import free.tube.premium.dzapk.R
import free.tube.premium.cydetro.tuber.ptoapp.App

class ChannelSectionItem(val channelTitle: String?,
                   val subscribers: String?,
                   val ownerAvatar: String?,
                   val isSubscribed: Boolean,
                   val showSubscribe: Boolean,
                   val listener: ChannelListener) : ViewBindingAdapter<AvatarItemBinding>() {

    /**
     * Items count as the same when their titles match, so two rows with equal titles, or with both
     * titles null, are treated as one entry.
     */
    override fun isSameItem(other: AdapterItem<*>): Boolean {
        return other is ChannelSectionItem && other.channelTitle == channelTitle
    }

    override fun bindView(binding: AvatarItemBinding, position: Int, payloads: List<Any>) {
        binding.container.setOnClickListener {
            listener.onChannelClick()
        }

        binding.button.setOnClickListener {
            listener.onSubscribeClick()
        }

        binding.avatar.load(ownerAvatar, ImageDisplayConstants.DISPLAY_AVATAR_OPTIONS)
        binding.titleText.text = channelTitle
        // A null or empty subscribers value falls back to a fixed string resource instead of
        // leaving the subtitle blank.
        if (subscribers.isNullOrEmpty()) binding.subtitleText.setText(R.string.ac_) else
            binding.subtitleText.text = subscribers
        // A hidden button still gets its text and color set below, so it shows the right state if
        // a later bind makes it visible.
        binding.button.isGone = !showSubscribe
        binding.button.setText(if (isSubscribed) R.string.ac9 else R.string.ac6)
        // When no IUniqueChannelUIHelper instance exists, the button color is picked here from two
        // color resources according to isSubscribed; otherwise the helper styles the binding for
        // the subscribed state.
        val impl = IUniqueChannelUIHelper.getInstance()
        if (impl == null) {
            val color = if (isSubscribed) ContextCompat.getColor(App.getInstance(), R.color.ci) else
                ContextCompat.getColor(App.getInstance(), R.color.cr)
            binding.button.setTextColor(color)
        } else {
            impl.showSubscribeState(binding, isSubscribed)

        }
    }

    override fun createBinding(itemView: View): AvatarItemBinding {
        return AvatarItemBinding.bind(itemView)
    }

    override fun getLayoutId() = R.layout.item_video_detail_channel_section

    override fun onViewAttached(viewHolder: ViewBindingAdapter.ViewBindingHolder<AvatarItemBinding>) {
        super.onViewAttached(viewHolder)
        // Sends this item's hashCode with true here, and onViewDetached sends the same key with
        // false, so the listener can track which channel rows are currently attached.
        listener.setAttached(hashCode(), true)
    }

    override fun onViewDetached(viewHolder: ViewBindingAdapter.ViewBindingHolder<AvatarItemBinding>) {
        super.onViewDetached(viewHolder)
        listener.setAttached(hashCode(), false)
    }

    /**
     * Cancels any avatar load still running and drops both click listeners, so a recycled view
     * gets neither this item's image nor its callbacks.
     */
    override fun unbind(binding: AvatarItemBinding) {
        binding.avatar.cancelLoad()
        binding.container.setOnClickListener(null)
        binding.button.setOnClickListener(null)
    }

    interface ChannelListener {
        fun onChannelClick()
        fun onSubscribeClick()
        fun setAttached(itemHashCode: Int, isAttached: Boolean)
    }
}
