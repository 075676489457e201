/*
 * Displays a settings bean through AbstractDividerBinding and attaches no click or long-click
 * handlers, so the row is display-only. The layout resource is read from the bean.
 */
package app.settings.adapter

import android.view.View
import app.settings.binding.AbstractDividerBinding
import com.ixvonex.module.settings_impl.bean.IItemBean
import app.recycler.ViewBindingAdapter
import settings3.ItemClickListener

class PlainItemAdapter(
    private val itemBean: IItemBean,
    private val listener: ItemClickListener
) :
    ViewBindingAdapter<AbstractDividerBinding>() {

    override fun getLayoutRes(): Int = itemBean.itemLayout

    override fun bindView(binding: AbstractDividerBinding, position: Int, payloads: List<Any>) {
        binding.item = itemBean
    }

    override fun createBinding(itemView: View): AbstractDividerBinding =
        AbstractDividerBinding.inflate(itemView)
}
