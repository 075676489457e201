/*
 * Binds an OperationItem to a ThumbnailItemBinding for a channel entry. bindView sets the item and
 * isLast-driven selected state, then makes a root tap open the channel through IChannelComponent
 * and report the click. There is no ItemClickListener and no thumbnail handler, so the root tap is
 * the only action. onBinding clears that listener after the super call.
 */
package music.charts.ui

import android.view.View
import app.binding.ThumbnailItemBinding
import app.music.LayoutIds
import app.recycler.ViewBindingAdapter
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.channel_interface.IChannelComponent
import music.operation.OperationItem
import tracking.LanvoTixReporter

internal class OperationChannelBinder(
    private val operationItem: OperationItem,
    private val lanvoTixTransmit: ILanvoTixTransmit,
    private val isLast:Boolean,
) : ViewBindingAdapter<ThumbnailItemBinding>() {
    override fun getLayoutId(): Int =
        LayoutIds.operationChannelItem

    override fun createBinding(itemView: View): ThumbnailItemBinding {
        return ThumbnailItemBinding.bind(itemView)
    }

    override fun bindView(binding: ThumbnailItemBinding, position: Int, payloads: List<Any>): Unit = with(binding) {
        item = operationItem
        selected = isLast
        root.setOnClickListener {
            // Passes lanvoTixTransmit as is, not a cloneAll result, along with the item's url
            // and title.
            IChannelComponent.goToChannel(
                transmit = lanvoTixTransmit,
                channelId = "",
                channelUrl = operationItem.url,
                name = operationItem.title
            )
            // Unlike the business-item binders, the report takes its content type from
            // operationItem.type and puts the url where an id would go.
            LanvoTixReporter.reportClickItem(
                lanvoTixTransmit,position,"operation",
                operationItem.type,operationItem.url
            )
        }
    }
    override fun onBinding(binding: ThumbnailItemBinding) {
        super.onBinding(binding)
        binding.root.setOnClickListener(null)
    }

}
