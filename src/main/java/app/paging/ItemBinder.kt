/*
 * Declares how a list item gets a binding for its view and binds its data.
 */
package app.paging

import android.view.View

/**
 * 绑定视图与数据元素
 */
interface ItemBinder<T> : ListItem {

    fun createBinding(itemView: View): T

    fun onBindingCreated(binding: T) = Unit

    fun bindItem(binding: T, position: Int, onItemEvent: ItemEventListener<out ListItem>?)

}
