/*
 * Shows one settings bean in a summary row, and a tap anywhere on the row passes the view, bound
 * position and bean to the listener. It differs from ClickItemAdapter only in the binding class it
 * inflates.
 */
package app.settings.adapter

import android.view.View
import app.settings.binding.SettingsItemSummaryBinding
import com.ixvonex.module.settings_impl.bean.IItemBean
import app.recycler.ViewBindingAdapter
import settings3.ItemClickListener

class ClickRowItemAdapter(
    private val itemBean: IItemBean,
    val listener: ItemClickListener
) :
    ViewBindingAdapter<SettingsItemSummaryBinding>() {

    override fun getLayoutRes() = itemBean.itemLayout

    override fun bindView(
        binding: SettingsItemSummaryBinding,
        position: Int,
        payloads: List<Any>
    ) {
        binding.item = itemBean
        binding.root.setOnClickListener {
            listener.onItemClick(it, position, itemBean)
        }
    }

    override fun createBinding(itemView: View): SettingsItemSummaryBinding =
        SettingsItemSummaryBinding.inflate(itemView)

}
