package app.video.detail

import android.view.View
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

class ChannelItem2(val channelTitle: String?,
                   val subscribers: String?,
                   val ownerAvatar: String?,
                   val isSubscribed: Boolean,
                   val showSubscribe: Boolean,
                   val listener: ChannelListener) : ViewBindingAdapter<AvatarItemBinding>() {

    /**
     * Identity is the channel title alone, so a new subscriber count or subscribe state is the
     * same row. Two items with null titles also match.
     */
    override fun isSameItem(other: AdapterItem<*>): Boolean {
        return other is ChannelItem2 && other.channelTitle == channelTitle
    }

    override fun bindView(binding: AvatarItemBinding, position: Int, payloads: List<Any>) {
        binding.container.setOnClickListener {
            listener.onChannelClick()
        }

        binding.detailChannelSubscribe.setOnClickListener {
            listener.onSubscribeClick()
        }

        binding.detailUploaderThumbnailView.load(ownerAvatar, ImageDisplayConstants.DISPLAY_AVATAR_OPTIONS)
        binding.detailSubChannelTextView.text = channelTitle
        // Null or empty subscriber text falls back to a fixed string resource.
        if (subscribers.isNullOrEmpty()) binding.detailSubscribersCount.setText(R.string.ac_) else
            binding.detailSubscribersCount.text = subscribers
        binding.detailChannelSubscribe.isGone = !showSubscribe
        binding.detailChannelSubscribe.setText(if (isSubscribed) R.string.ac9 else R.string.ac6)
        // Without the helper, the text colour comes from one of two fixed colours. With it, the
        // helper styles the subscribe state instead.
        val impl = IUniqueChannelUIHelper.getInstance()
        if (impl == null) {
            val color = if (isSubscribed) i0.a_2.d(App.getInstance(), R.color.ci) else
                i0.a_2.d(App.getInstance(), R.color.cr)
            binding.detailChannelSubscribe.setTextColor(color)
        } else {
            impl.showSubscribeState(binding, isSubscribed)

        }
    }

    override fun createBinding(itemView: View): AvatarItemBinding {
        return AvatarItemBinding.bind(itemView)
    }

    override fun getLayoutId() = R.layout.hx

    /**
     * The key is hashCode(), so the listener must pair the attach and detach calls by that same
     * value.
     */
    override fun onViewAttached(viewHolder: ViewBindingAdapter.ViewBindingHolder<AvatarItemBinding>) {
        super.onViewAttached(viewHolder)
        listener.setAttached(hashCode(), true)
    }

    override fun onViewDetached(viewHolder: ViewBindingAdapter.ViewBindingHolder<AvatarItemBinding>) {
        super.onViewDetached(viewHolder)
        listener.setAttached(hashCode(), false)
    }

    /**
     * Cancels the pending avatar load so a recycled view does not receive this item's image later.
     */
    override fun unbind(binding: AvatarItemBinding) {
        binding.detailUploaderThumbnailView.cancelLoad()
        binding.container.setOnClickListener(null)
        binding.detailChannelSubscribe.setOnClickListener(null)
    }

    interface ChannelListener {
        fun onChannelClick()
        fun onSubscribeClick()
        fun setAttached(itemHashCode: Int, isAttached: Boolean)
    }
}
