/*
 * A multi-type RecyclerView adapter whose view type for each row is the item's own itemLayout,
 * with each layout registered once at construction. Every bind first attaches the row view to the
 * list through ViewRequestManagers. convert then pushes the position, the item and the event
 * listener into the row's data binding, and for ItemBinder items also a binding object cached in
 * the view tag. On recycle it clears the chosen image views through Glide and unbinds rows that
 * held ItemBinder items. Subclasses supply the binding variable ids and the image ids to clear.
 */
package app.paging

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import adapter.base.MultiTypeBaseAdapter
import androidx.databinding.DataBindingUtil as BindingUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate as MultiTypeDelegate
import app.ext.getActivity
import app.image.ViewRequestManagers
import com.chad.library.adapter.base.module.LoadMoreModule as LoadMoreItems
import free.tube.premium.dzapk.R

abstract class EventListAdapter(
	itemLayouts: IntArray, val events: ItemEventListener<out ListItem>?
) : MultiTypeBaseAdapter<ListItem, BaseViewHolder>(), LoadMoreItems {
	/**
	 * The type comes straight from the item, so every itemLayout in the data must be one of the
	 * layouts passed to the constructor.
	 */
	class ItemTypeResolver : MultiTypeDelegate<ListItem>() {
		override fun getItemType(data: List<ListItem>, position: Int): Int {
			return data[position].itemLayout
		}
	}

	init {
		setMultiTypeDelegate(ItemTypeResolver())
		getMultiTypeDelegate()?.apply {
			itemLayouts.forEach {
				// Type and layout share one value: a layout id passed in is also its own view
				// type.
				addItemType(it, it)
			}
		}
	}

	override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
		if (payloads.isNotEmpty()) {
			holder.itemView.apply {
				ViewRequestManagers.bindParent(this, recyclerView)
			}
		}
		super.onBindViewHolder(holder, position, payloads)
	}

	override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
		holder.itemView.apply {
			ViewRequestManagers.bindParent(this, recyclerView)
		}
		super.onBindViewHolder(holder, position)
	}

	abstract val itemBindingId: Int
	abstract val recycleImageIds: IntArray
	abstract val positionBindingId: Int
	abstract val eventBindingId: Int

	override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
		// Creates the data binding once per holder so that convert can find it later with
		// findBinding.
		BindingUtils.bind<ViewDataBinding>(viewHolder.itemView)
	}

	/**
	 * Walks the view tree depth first and clears only ImageViews whose id is in recycleImageIds;
	 * other non-group views end the recursion at the safe cast.
	 */
	fun recycleImages(view: View) {
		(view as? ViewGroup)?.apply {
			arrayListOf<View>().also { list ->
				(0 until childCount).forEach { list.add(getChildAt(it)) }
			}.forEach {
				if (it is ImageView) {
					if (it.id in recycleImageIds) {
						// Clearing is skipped when no activity is found or it is destroyed,
						// because Glide.with rejects a destroyed activity.
						it.context.getActivity()?.let { activity ->
							if (activity.isDestroyed)
								null
							else
								activity
						}?.let { activity ->
							it.setImageDrawable(null)
							Glide.with(activity).clear(it)
						}
					}
				} else {
					recycleImages(it)
				}
			}
		}
	}

	override fun convert(holder: BaseViewHolder, item: ListItem) {
		// Unchecked cast; items that are not ItemBinder leave both itemBinder and itemBinding
		// null.
		val itemBinder = item as? ItemBinder<Any>
		// Per-view binding object of an ItemBinder, cached in the view's tag
		val itemBinding: Any? = itemBinder?.let { binder ->
			holder.itemView.getTag(R.id.tag_item_binding) ?: binder.createBinding(holder.itemView).also {
				holder.itemView.setTag(R.id.tag_item_binding, it)
				binder.onBindingCreated(it)
			}
		}
		// Kept so that onViewRecycled can tell whether the row held an ItemBinder.
		holder.itemView.setTag(R.id.tag_item, item)
		BindingUtils.findBinding<ViewDataBinding>(holder.itemView)?.apply {
			setVariable(positionBindingId, holder.adapterPosition)
			setVariable(itemBindingId, item)
			setVariable(eventBindingId, events)
			itemBinder?.apply {
				itemBinding?.let {
					bindItem(it, holder.adapterPosition, events)
				}
			}
			// Applies the new variables at once so the row shows the new item before the next
			// layout.
			executePendingBindings()
		} ?: itemBinder?.run {
			itemBinding?.let {
				bindItem(it, holder.adapterPosition, events)
			}
		}
	}

	override fun onViewRecycled(holder: BaseViewHolder) {
		holder.itemView.apply {
			recycleImages(this)
			val item = getTag(R.id.tag_item) as? ListItem
			if (item is ItemBinder<*>) {
				BindingUtils.findBinding<ViewDataBinding>(holder.itemView)?.unbind()
			}
			setTag(R.id.tag_item, null)
		}
	}
}
