/*
 * Binds an OperationItem to a ThumbnailRowBinding for a video entry. bindView sets the item and
 * selected state from isLast. A root tap plays the video through the shared IItemEvent with a copy
 * of the transmit, then reports the click with the original. No thumbnail or ItemClickListener
 * handling exists here. onBinding removes the root listener.
 */
package music.charts.ui

import android.view.View
import app.binding.ThumbnailRowBinding
import app.music.LayoutIds
import app.recycler.ViewBindingAdapter
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.page.list_business_impl.ytb.listener.IItemEvent
import music.operation.OperationItem
import tracking.LanvoTixReporter

internal class OperationVideoBinder(
    private val operationItem: OperationItem,
    private val lanvoTixTransmit: ILanvoTixTransmit,
    private val isLast:Boolean
) : ViewBindingAdapter<ThumbnailRowBinding>() {
    override fun getLayoutId(): Int =
        LayoutIds.operationVideoItem

    override fun bindView(binding: ThumbnailRowBinding, position: Int, payloads: List<Any>): Unit = with(binding) {
        item = operationItem
        selected = isLast
        root.setOnClickListener {
            // The video is given by url, title and thumbnail rather than a business video object,
            // and it gets a fresh cloneAll copy on each tap.
            IItemEvent.getItemEvent().clickVideoItem(
                it,
                operationItem.url,
                operationItem.title,
                operationItem.thumbnail,
                lanvoTixTransmit.cloneAll()
            )
            // The report uses lanvoTixTransmit itself, with the url in the id slot.
            LanvoTixReporter.reportClickItem(
                lanvoTixTransmit,position,"operation",
                operationItem.type,operationItem.url
            )
        }
    }

    override fun createBinding(itemView: View): ThumbnailRowBinding {
        return ThumbnailRowBinding.bind(itemView)
    }

    override fun onBinding(binding: ThumbnailRowBinding) {
        super.onBinding(binding)
        // Clears only the root listener, after the base class has done its own work.
        binding.root.setOnClickListener(null)
    }

}
