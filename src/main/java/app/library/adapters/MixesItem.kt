/*
 * Binds one mixes entry into a list row. It supplies the row layout and wraps the view in its
 * binding. It then pushes the proxy and row position into that binding and sends taps, with a
 * transmit labelled "user_assets_mixes", to the mixes click handler.
 */
package app.library.adapters

import android.view.View
import listbinding.MixesItemBinding
import app.proxy.MixesProxy
import app.recycler.ViewBindingAdapter
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.page.list_business_impl.ytb.listener.IMixesItemEvent
import res.LayoutIds

class MixesItem(
    private val mixesBean: MixesProxy,
) : ViewBindingAdapter<MixesItemBinding>() {

    override fun getLayoutId(): Int = LayoutIds.layout_mixes_item

    override fun createBinding(itemView: View): MixesItemBinding =
        MixesItemBinding.bind(itemView)

    override fun bindView(binding: MixesItemBinding, position: Int, payloads: List<Any>) {
        binding.setItem(mixesBean)
        binding.setPosition(position)

        // Each bind replaces the listener, so a recycled row reacts only for its current entry.
        binding.root.setOnClickListener { IMixesItemEvent.clickMixesItem(it, mixesBean,
            ILanvoTixTransmitManager.createTransmit("user_assets_mixes")) }
    }
}
