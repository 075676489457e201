/*
 * One video row in the history group's horizontal list: it binds the VideoProxy and the row
 * position into the layout. On tap, it hands the view, the video and the lanvoTix transmit's
 * cloneAll() result to the shared item-event handler. Unbinding drops the click listener.
 */
package app.history.entrance

import android.view.View
import app.history4.HistoryIds
import app.proxy.VideoProxy
import app.recycler.ViewBindingAdapter
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.page.list_business_impl.ytb.listener.IItemEvent
import historybinding.LayoutHistoryOutsideItemBinding

class HistoryOutsideVideoItem constructor(
    val videoBean: VideoProxy,
    val refer: String
) : ViewBindingAdapter<LayoutHistoryOutsideItemBinding>() {
    /**
     * Built lazily on the first tap, with refer used for both arguments, then reused by every
     * later tap on this item.
     */
    val lanvoTixTransmit: ILanvoTixTransmit by lazy { ILanvoTixTransmitManager.createTransmit(refer, refer) }

    override fun createBinding(itemView: View): LayoutHistoryOutsideItemBinding {
        return LayoutHistoryOutsideItemBinding.bind(itemView)
    }

    override fun getLayoutId(): Int {
        return HistoryIds.layout_history_outside_item
    }

    override fun bindItem(binding: LayoutHistoryOutsideItemBinding, position: Int, payloads: List<Any>) {
        binding.setItem(videoBean)
        binding.setPosition(position)
        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val event = IItemEvent.getItemEvent()
                event.clickVideoItem(view, videoBean, lanvoTixTransmit.cloneAll())
            }
        })
    }

    override fun unbindItem(binding: LayoutHistoryOutsideItemBinding) {
        super.unbindItem(binding)
        binding.root.setOnClickListener(null)
    }
}
