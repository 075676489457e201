/*
 * Binds an OperationItem to an OperationMixesItemBinding row for a mix entry. bindView fills the
 * item and selected state from isLast. A root tap opens the mix with the item's url, title and
 * thumbnail, then reports the click. No other view gets a listener. onBinding removes the root
 * listener after the super call.
 */
package music.charts.ui

import android.view.View
import app.binding.OperationMixesItemBinding
import app.music.LayoutIds
import app.recycler.ViewBindingAdapter
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.page.list_business_impl.ytb.listener.IMixesItemEvent
import music.operation.OperationItem
import tracking.LanvoTixReporter

internal class OperationMixesBinder(
    private val operationItem: OperationItem,
    private val lanvoTixTransmit: ILanvoTixTransmit,
    private val isLast:Boolean
) : ViewBindingAdapter<OperationMixesItemBinding>() {
    override fun getLayoutId(): Int =
        LayoutIds.operationMixesItem

    override fun bindView(binding: OperationMixesItemBinding, position: Int, payloads: List<Any>): Unit = with(binding) {
        item = operationItem
        selected = isLast
        root.setOnClickListener {
            // Opens the mix from url, title and thumbnail rather than a business item, with
            // lanvoTixTransmit uncloned.
            IMixesItemEvent.clickMixesItem(
                it,
                operationItem.url,
                operationItem.title,
                operationItem.thumbnail,
                lanvoTixTransmit
            )
            // Reported under "operation" with operationItem.type and the url, and with the
            // position this row was bound at.
            LanvoTixReporter.reportClickItem(
                lanvoTixTransmit,position,"operation",
                operationItem.type,operationItem.url
            )
        }
    }

    /**
     * Wraps the view inflated for LayoutIds.operationMixesItem in its generated binding.
     */
    override fun createBinding(itemView: View): OperationMixesItemBinding {
        return OperationMixesItemBinding.bind(itemView)
    }

    override fun onBinding(binding: OperationMixesItemBinding) {
        super.onBinding(binding)
        // Afterwards a root tap does nothing until bindView sets a listener again.
        binding.root.setOnClickListener(null)
    }

}
