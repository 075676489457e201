/*
 * Binds a single settings bean into a two-text row and passes taps on the whole row to the
 * listener, along with the bean and the bound position. The layout resource is taken from the
 * bean.
 */
package app.settings.adapter

import android.view.View
import app.settings.binding.SettingsItemTwoTextBinding
import com.ixvonex.module.settings_impl.bean.IItemBean
import app.recycler.ViewBindingAdapter
import settings3.ItemClickListener

class ClickItemAdapter(
    private val itemBean: IItemBean,
    val listener: ItemClickListener
) :
    ViewBindingAdapter<SettingsItemTwoTextBinding>() {

    override fun getLayoutRes() = itemBean.itemLayout

    override fun bindView(binding: SettingsItemTwoTextBinding, position: Int, payloads: List<Any>) {
        binding.item = itemBean
        binding.root.setOnClickListener {
            listener.onItemClick(it, position, itemBean)
        }
    }

    override fun createBinding(itemView: View): SettingsItemTwoTextBinding = SettingsItemTwoTextBinding.inflate(itemView)

}
