/*
 * Binds one mixes item to a MixesItemBinding row. bindView sets the item and selected state, and
 * wires two taps: a root tap opens the mix through IMixesItemEvent and then reports the click, and
 * a thumbnail tap goes only to the ItemClickListener. onBinding later drops the root listener
 * again.
 */
package music.charts.ui

import android.view.View
import app.binding.MixesItemBinding
import app.music.ContentType
import app.music.LayoutIds
import app.recycler.ViewBindingAdapter
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessMixesItem
import com.ixvonex.page.list_business_impl.ytb.listener.IMixesItemEvent
import tracking.LanvoTixReporter

internal class MixesItemBinder(
    private val mixesItem: IBusinessMixesItem,
    private val lanvoTixTransmit: ILanvoTixTransmit,
    private val isLast:Boolean,
    private val listener: ItemClickListener
) : ViewBindingAdapter<MixesItemBinding>() {
    override fun getLayoutId(): Int =
        LayoutIds.mixesItem
    override fun createBinding(
        itemView: View): MixesItemBinding
    {
        return MixesItemBinding.bind(itemView)
    }

    override fun bindView(binding: MixesItemBinding, position: Int, payloads: List<Any>): Unit = with(binding) {
        item = mixesItem
        // selected comes from the isLast flag fixed at construction, never from the position
        // argument.
        selected = isLast
        root.setOnClickListener {
            // Gets lanvoTixTransmit itself, not a cloneAll result, and so does the report
            // below.
            IMixesItemEvent.clickMixesItem(it, mixesItem, lanvoTixTransmit)
            // Sent after the mix is opened, with the position captured at bind time, "small" and
            // the Mixes content type; a row bound at position 4 reports 4 even if it is clicked
            // later.
            LanvoTixReporter.reportClickItem(
                lanvoTixTransmit,position,"small",
                ContentType.Mixes.type,mixesItem.id
            )
        }
        thumbnail.setOnClickListener {
            listener.onItemClick(mixesItem)
        }
    }
    override fun onBinding(binding: MixesItemBinding) {
        super.onBinding(binding)
        // Only the root listener is cleared, after the super call; the thumbnail listener set in
        // bindView stays.
        binding.root.setOnClickListener(null)
    }
}
