/*
 * Binds one settings bean into a title-value row. Both taps and long presses are reported to the
 * listener with the view, the position and the bean.
 */
package app.settings.adapter

import android.view.View
import app.settings.binding.AbstractTitleValueItemBinding
import com.ixvonex.module.settings_impl.bean.IItemBean
import app.recycler.ViewBindingAdapter
import settings3.ItemClickListener

class LongClickItemAdapter(
    private val itemBean: IItemBean,
    val listener: ItemClickListener
) :
    ViewBindingAdapter<AbstractTitleValueItemBinding>() {

    override fun getLayoutRes() = itemBean.itemLayout

    override fun bindView(binding: AbstractTitleValueItemBinding, position: Int, payloads: List<Any>) {
        binding.item = itemBean
        binding.root.setOnClickListener {
            listener.onItemClick(it, position, itemBean)
        }
        binding.root.setOnLongClickListener {
            // The listener's return value becomes the long-click result, which decides whether the
            // press counts as handled.
            listener.onItemLongClick(it, position, itemBean)
        }
    }

    override fun createBinding(itemView: View): AbstractTitleValueItemBinding =
        AbstractTitleValueItemBinding.inflate(itemView)

}
