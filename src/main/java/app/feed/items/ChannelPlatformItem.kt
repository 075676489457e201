/*
 * Recycler row for one ChannelPlatformWrapper. getLayoutId names the layout, createBinding builds
 * the binding from the item view, and bindView hands the binding both the wrapper and the event
 * listener.
 */
package app.feed.items

import android.view.View
import app.recycler.ViewBindingAdapter
import app.ui.binding2.ChannelPlatformBinding
import channel.about.ChannelPlatformWrapper
import com.ixvonex.module.channel_impl.ChannelEventListener
import channel.ChannelConstants

class ChannelPlatformItem(val item:ChannelPlatformWrapper,val listener: ChannelEventListener):ViewBindingAdapter<ChannelPlatformBinding>(){
    /**
     * Ignores position and payloads, so every bind sets both fields again.
     */
    override fun bindView(binding: ChannelPlatformBinding, position: Int, payloads: List<Any>) {
        binding.viewData = item
        binding.listener = listener
    }

    override fun createBinding(itemView: View): ChannelPlatformBinding = ChannelPlatformBinding.inflate(itemView)

    override fun getLayoutId(): Int = ChannelConstants.platformItemLayout
}
