/*
 * Binds a channel shelf header row. It passes the ShelfItemsWrapper to the
 * TitleSubtitleBaseBinding and drives the binding's visible flag from hasTopDivider. The binding
 * is attached to an already-inflated view with bind rather than inflated.
 */
package channel.items

import android.view.View
import app.recycler.ViewBindingAdapter
import app.ui.binding2.TitleSubtitleBaseBinding
import channel.items2.ShelfItemsWrapper
import channel.ChannelConstants
import com.ixvonex.module.channel_impl.ChannelEventListener

class ChannelShelfItem(
    private val shelfInfo: ShelfItemsWrapper,
    private val listener: ChannelEventListener,
    private val hasTopDivider: Boolean
) : ViewBindingAdapter<TitleSubtitleBaseBinding>() {
    override fun bindView(
        binding: TitleSubtitleBaseBinding,
        position: Int,
        payloads: List<Any>
    ) {
        binding.item = shelfInfo
        // The flag comes from the constructor, so a given item shows the same divider state on
        // every bind.
        binding.setVisible(hasTopDivider)
    }

    override fun getLayoutId(): Int {
        return ChannelConstants.shelfItem
    }

    override fun createBinding(itemView: View): TitleSubtitleBaseBinding {
        return TitleSubtitleBaseBinding.bind(itemView)
    }
}
