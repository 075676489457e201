/*
 * Base for list rows that builds a typed binding once per row view and keeps it in the holder, so
 * subclasses work with the binding instead of the raw View. Binding goes bindView, then bindItem,
 * then bind; recycling goes unbind, then unbindItem, then onViewRecycled. A subclass overrides any
 * one level, and the levels below it run only if the override calls super. onBinding runs each
 * time bindHolder is called, after the superclass's own work.
 */
package app.recycler

import android.view.View
import click.AdapterItem
import click.ItemModel

abstract class ViewBindingAdapter<T : Any> : AdapterItem<ViewBindingAdapter.ViewBindingHolder<T>>() {

    override fun createViewHolder(itemView: View): ViewBindingHolder<T> {
        // createBinding is called only when a holder is created, not on every bind.
        val binding = createBinding(itemView)
        return ViewBindingHolder(
            root = itemView,
            binding = binding
        )
    }

    /**
     * Runs after the superclass bindHolder, with the holder's existing binding.
     */
    open fun onBinding(binding: T) {

    }

    abstract fun createBinding(itemView: View): T

    /** Rows override bindView, bindItem or bind. */
    open fun bindView(binding: T, position: Int, payloads: List<Any>) = bindItem(binding, position, payloads)

    open fun bindItem(binding: T, position: Int, payloads: List<Any>) = bind(binding, position, payloads)

    open fun bind(binding: T, position: Int, payloads: List<Any>) {
    }

    override fun bindHolder(holder: ViewBindingHolder<T>) {
        super.bindHolder(holder)
        onBinding(holder.binding)
    }


    override fun bindItem(holder: ViewBindingHolder<T>, position: Int) {
        // A bind without payloads passes an empty list, so bindView handles both kinds of bind.
        bindView(holder.binding, position, emptyList())
    }

    override fun bindItemWithPayloads(holder: ViewBindingHolder<T>, position: Int, payloads: List<Any>) {
        bindView(holder.binding, position, payloads)
    }

    /** Called when the row's view is recycled; rows override one of the three names. */
    open fun unbind(binding: T) = unbindItem(binding)

    open fun unbindItem(binding: T) = onViewRecycled(binding)

    open fun onViewRecycled(binding: T) {
    }

    override fun unbindItem(holder: ViewBindingHolder<T>) {
        // Subclass cleanup runs before the superclass unbinds the holder.
        unbind(holder.binding)
        super.unbindItem(holder)
    }

    class ViewBindingHolder<T : Any>(
        root: View,
        val binding: T
    ) : ItemModel(root = root)

}
