/*
 * Wraps one settings bean as a card row. The binding shows the bean, a tap on the row goes to the
 * listener with the bound position, and updateValue changes the value shown.
 */
package app.settings.adapter

import android.view.View
import app.settings.binding.SettingsCardBinding
import com.ixvonex.module.settings_impl.bean.IItemBean
import app.recycler.ViewBindingAdapter
import settings3.ItemClickListener

class ClickCardItemAdapter(
    private val itemBean: IItemBean,
    val listener: ItemClickListener
) : ViewBindingAdapter<SettingsCardBinding>() {

    /**
     * The layout comes from the bean, so this one adapter class serves whatever layout the bean
     * names.
     */
    override fun getLayoutRes() = itemBean.itemLayout

    override fun bindView(binding: SettingsCardBinding, position: Int, payloads: List<Any>) {
        binding.item = itemBean
        binding.root.setOnClickListener {
            listener.onItemClick(it, position, itemBean)
        }
    }

    /** Shows a newly chosen value: the bean keeps it and the row is bound again. */
    fun updateValue(value: String) {
        itemBean.value = value
        notifyChanged()
    }

    override fun createBinding(itemView: View): SettingsCardBinding =
        SettingsCardBinding.inflate(itemView)
}
