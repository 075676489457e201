/*
 * Binds one mixes row. The data binding receives the mixes item and its position, and taps on the
 * row are routed to a listener or a default handler.
 */
package app.list2

import android.view.View
import app.proxy.MixesProxy
import app.recycler.ViewBindingAdapter
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.page.list_business_impl.ytb.listener.IMixesItemEvent
import listbinding.MixesItemBinding
import listbusiness.R

internal class MixesItem(
    val mixesBean: MixesProxy,
    val transmit: ILanvoTixTransmit,
    val mixesListener: ((View, MixesProxy, Int) -> Boolean)?
) : ViewBindingAdapter<MixesItemBinding>() {

    override fun getLayoutId(): Int = R.layout.mixes_item

    override fun createBinding(itemView: View) = MixesItemBinding.bind(itemView)

    override fun bindView(binding: MixesItemBinding, position: Int, payloads: List<Any>) {
        binding.setItem(mixesBean)
        binding.setPosition(position)
        binding.root.setOnClickListener {
            // A listener that returns true handles the tap. Otherwise the default mixes click
            // handler receives the view, the item and the transmit.
            if (mixesListener?.invoke(it, mixesBean, position) == true) return@setOnClickListener
            IMixesItemEvent.clickMixesItem(it, mixesBean, transmit)
        }
    }
}
