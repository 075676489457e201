/*
 * Click and long-click callbacks for list items; both do nothing by default.
 */
package app.paging

import android.view.View

interface ItemEventListener<T : ListItem?> {

    fun onItemClick(view: View, item: T) = Unit

    fun onItemLongClick(view: View, item: T) = Unit

}
