/*
 * Recycler row for a ChannelAboutWrapper. createBinding builds a ChannelProfileBinding from the
 * item view, and bindView assigns the wrapper as its viewModel, whatever the position or payloads.
 */
package app.feed.items

import android.view.View
import app.recycler.ViewBindingAdapter
import app.ui.binding2.ChannelProfileBinding
import channel.about.ChannelAboutWrapper
import channel.ChannelConstants

class ItemModel(val item: ChannelAboutWrapper):ViewBindingAdapter<ChannelProfileBinding>(){
    override fun bindView(binding: ChannelProfileBinding, position: Int, payloads: List<Any>) {
        binding.viewModel = item
    }

    override fun createBinding(itemView: View): ChannelProfileBinding = ChannelProfileBinding.inflate(itemView)

    /**
     * This layout id must match the layout the ChannelProfileBinding was generated for.
     */
    override fun getLayoutId(): Int = ChannelConstants.aboutItemLayout
}
