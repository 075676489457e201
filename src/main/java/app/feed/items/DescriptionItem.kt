/*
 * Recycler row that shows a plain description string. It uses the description item layout and a
 * ChannelTitleBinding attached to the existing view, and bindView puts the string into the title.
 */
package app.feed.items

import android.view.View
import app.recycler.ViewBindingAdapter
import app.ui.binding2.ChannelTitleBinding
import channel.ChannelConstants

class DescriptionItem(val description: String):ViewBindingAdapter<ChannelTitleBinding>(){
    /**
     * Position and payloads are unused, so each bind sets the same text.
     */
    override fun bindView(binding: ChannelTitleBinding, position: Int, payloads: List<Any>) {
        binding.title = description
    }

    override fun createBinding(itemView: View): ChannelTitleBinding = ChannelTitleBinding.bind(itemView)

    override fun getLayoutId(): Int = ChannelConstants.descriptionItemLayout
}
