/*
 * Keeps a ViewGroup's children in step with a list of BindingItem entries by inflating, rebinding,
 * unbinding and removing data-bound views. bindItems drives the work: inflateItem creates each
 * view and stores its binding as a tag, getItemData reads that tag back on later passes, and
 * bindItem or unbindItem attach or detach item data.
 */
package app.selvotro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common.BR
import app.common.Group
import app.image.ViewRequestManagers
import app.paging.BindingItem

object ItemBinder {

    @JvmStatic
    fun <T : ViewDataBinding> bindItems(
        view: ViewGroup,
        oldInsertItems: List<BindingItem<T>>?,
        newInsertItems: List<BindingItem<T>>?,
    ) {
        // Null lists count as empty, so a null newInsertItems removes every child on either path.
        val oldItems = oldInsertItems.orEmpty()
        val newItems = newInsertItems.orEmpty()
        val childCount = view.childCount

        // 1、清空所有item
        if (childCount != oldItems.size) {
            // A child count that differs from the old list means views cannot be matched to old
            // items by index, so all are rebuilt; e.g. 3 children with 2 old items discards all 3.
            view.removeAllViews()
            // 2、重新绘制
            val inflater = LayoutInflater.from(view.context)
            var i = 0
            val listSize = newItems.size
            while (i < listSize) {
                val newItem = newItems[i]
                val pair = inflater.inflateItem(newItem, view)
                val itemView = pair.first
                val binding = pair.second
                itemView.bindItem(binding, newItem, i)
                view.addView(itemView)
                i++
            }
            // The incremental path below assumes child i belongs to oldItems[i].
            return
        }

        // 1、绑定已存在的
        val count = oldItems.size.coerceAtMost(newItems.size)
        // Only the first min(old, new) children are reused; 5 old and 3 new reuses children 0 to
        // 2.
        for (i in 0 until count) {
            val itemView = view.getChildAt(i)
            val binding = itemView.getItemData<T>()
            // Items equal by equals are rebound in place; others are unbound from the old item
            // first.
            if (oldItems[i] == newItems[i]) {
                    itemView.bindItem(binding, newItems[i], i)
            } else {
                itemView.unbindItem(binding, oldItems[i])
                itemView.bindItem(binding, newItems[i], i)
            }
        }

        // 2、解绑无用的（每次处理第一个，之后的会补齐）
        if (oldItems.size > count) {
            for (i in count until oldItems.size) {
                // Index count is read on each pass because each removal shifts later children
                // down; with 5 old and 3 new, child 3 is removed twice.
                val itemView = view.getChildAt(count)
                val binding = itemView.getItemData<T>()
                view.removeViewAt(count)
                itemView.unbindItem(binding, oldItems[i])
            }
        }
        // 3、绘制新的
        else if (newItems.size > count) {
            // At most one of these branches runs, since count is the smaller size; new views are
            // appended after the reused ones.
            val inflater = LayoutInflater.from(view.context)
            for (i in count until newItems.size) {
                val newItem = newItems[i]
                val pair = inflater.inflateItem(newItem, view)
                val itemView = pair.first
                val binding = pair.second
                itemView.bindItem(binding, newItem, i)
                view.addView(itemView)
            }
        }
    }

    /**
     * Sets position, item and a null presenter, runs the item's own bindItem, then executes
     * pending bindings so the values apply at once; a view without a data binding gets only the
     * item's bindItem call.
     */
    fun <T : ViewDataBinding> View.bindItem(
        binding: T,
        item: BindingItem<T>,
        position: Int
    ) {
        val dataBinding: ViewDataBinding? = androidx.databinding.DataBindingUtil.getBinding(this)
        if (dataBinding != null) {
            // Set item data
            dataBinding.setVariable(BR.position, position)
            dataBinding.setVariable(BR.item, item)
            dataBinding.setVariable(BR.presenter, null)

            // Custom bindItem
            item.bindItem(binding, position, null)
            dataBinding.executePendingBindings()
        } else {
            item.bindItem(binding, position, null)
        }
    }

    fun <T : ViewDataBinding> LayoutInflater.inflateItem(
        item: BindingItem<T>,
        parent: ViewGroup
    ): Pair<View, T> {
        // Not attached to the parent here, so the caller adds it; the tag lets later passes reuse
        // the binding.
        val binding: ViewDataBinding =
            androidx.databinding.DataBindingUtil.inflate(this, item.itemLayout, parent, false)
        val itemView = binding.root
        ViewRequestManagers.bindParent(itemView, parent)
        val itemData = item.createBinding(itemView)
        item.onBindingCreated(itemData)
        itemView.setTag(Group.itemBindingTag, itemData)
        return itemView to itemData
    }
    fun <T : ViewDataBinding> View.getItemData(): T {
        return getTag(Group.itemBindingTag) as T
    }
    fun <T : ViewDataBinding> View.unbindItem(binding: T, oldItem: BindingItem<T>) {
        val dataBinding: ViewDataBinding? = androidx.databinding.DataBindingUtil.getBinding(this)
        if (dataBinding != null) {
            dataBinding.unbind()
        }
    }
}
