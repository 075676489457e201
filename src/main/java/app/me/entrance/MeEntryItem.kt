/*
 * Provides a fixed-id entry row whose click opens the fans entry page, with a "me" transmit bundle
 * as its arguments, and then runs the caller's callback.
 */
package app.me.entrance

import android.view.View
import app.databinding.ContainerBaseBinding
import app.recycler.ViewBindingAdapter
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import fans3.FansEnterPage
import fission.LayoutIds

class MeEntryItem(val clickCall: () -> Unit) : ViewBindingAdapter<ContainerBaseBinding>() {
    override fun getLayout(): Int =
        LayoutIds.containerBase

    /**
     * A constant id keeps this row's identity the same across rebinds.
     */
    override fun getItemId(): Long =
        2101097028L

    override fun createBinding(itemView: View): ContainerBaseBinding {
        return ContainerBaseBinding.inflate(itemView)
    }

    override fun bind(binding: ContainerBaseBinding, position: Int, payloads: List<Any>) {
        binding.root.setOnClickListener {
            FansEnterPage().apply {
                arguments = ILanvoTixTransmitManager.createBundle("me")
            }.dispatchShow()
            clickCall()
        }
    }

    override fun unbind(binding: ContainerBaseBinding) {
        super.unbind(binding)
        // Removing the listener releases the click closure when the view is unbound.
        binding.root.setOnClickListener(null)
    }
}
