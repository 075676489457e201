/*
 * Gives the same tap and long-press routing as LongClickItemAdapter but inflates
 * SettingsItemBinding, and the layout resource still comes from the bean.
 */
package app.settings.adapter

import android.view.View
import app.settings.binding.SettingsItemBinding
import com.ixvonex.module.settings_impl.bean.IItemBean
import app.recycler.ViewBindingAdapter
import settings3.ItemClickListener

class LongClickRowItemAdapter(
    private val itemBean: IItemBean,
    val listener: ItemClickListener
) :
    ViewBindingAdapter<SettingsItemBinding>() {

    override fun getLayoutRes() = itemBean.itemLayout

    override fun bindView(binding: SettingsItemBinding, position: Int, payloads: List<Any>) {
        binding.item = itemBean
        // The click lambda captures the position passed to this bind, so it stays fixed until the
        // row is bound again.
        binding.root.setOnClickListener {
            listener.onItemClick(it, position, itemBean)
        }
        binding.root.setOnLongClickListener {
            // Long presses are consumed or passed on according to what onItemLongClick returns.
            listener.onItemLongClick(it, position, itemBean)
        }
    }

    override fun createBinding(itemView: View): SettingsItemBinding = SettingsItemBinding.inflate(itemView)

}
