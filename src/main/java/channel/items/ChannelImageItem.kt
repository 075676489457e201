/*
 * Binds a single channel image row, handing imageUrl to the inflated ChannelIconBinding on each
 * bind and using the ChannelConstants.imageItem layout.
 */
package channel.items

import android.view.View
import app.recycler.ViewBindingAdapter
import app.ui.binding2.ChannelIconBinding
import channel.ChannelConstants

class ChannelImageItem(
    private val imageUrl: String
) : ViewBindingAdapter<ChannelIconBinding>() {
    override fun bindView(binding: ChannelIconBinding, position: Int, payloads: List<Any>) {
        binding.imageUrl = imageUrl
    }

    override fun getLayoutId(): Int {
        return ChannelConstants.imageItem
    }

    override fun createBinding(itemView: View): ChannelIconBinding {
        return ChannelIconBinding.inflate(itemView)
    }
}
