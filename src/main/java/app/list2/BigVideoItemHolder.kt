/*
 * Binds a big video feed item whose only wired control is an undo button that calls the supplied
 * undo callback.
 */
package app.list2

import android.view.View
import app.adapter.AdapterHost
import app.databinding.BigVideoItemBinding
import app.recycler.BaseGroupAdapter
import app.recycler.ViewBindingAdapter
import app.res.BaseListLayout
import click.ItemModel

internal class BigVideoItemHolder(
    bigVideoItem: FeedVideoItem,
    val undo: () -> Unit
) : ViewBindingAdapter<BigVideoItemBinding>(), AdapterHost {

    override val dataSource: FeedVideoItem = bigVideoItem
    override fun getViewType(): Int = BaseListLayout.bigVideoItem
    override fun createBinding(itemView: View): BigVideoItemBinding = BigVideoItemBinding.bind(itemView)
    override fun bind(binding: BigVideoItemBinding, position: Int, payloads: List<Any>) {
        binding.btnUndo.setOnClickListener { undo() }
    }

    override fun unbind(binding: BigVideoItemBinding) {
        // Removing the undo listener means a recycled view can no longer call this holder's
        // callback.
        binding.release()
        binding.btnUndo.setOnClickListener(null)
    }

    override fun bindAdapter(position: Int, adapter: BaseGroupAdapter<ItemModel>) {
        // The holder is registered first, and only then is dataSource stored at the given position
        // of the group adapter.
        adapter.register(this)
        adapter.setItem(position, dataSource)
    }

}
