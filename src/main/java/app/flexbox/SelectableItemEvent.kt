package app.flexbox

import android.view.View

/** An item handler whose items can be clicked (selected); a click does nothing unless overridden. */
interface SelectableItemEvent<T : BottomTabItem> : ItemEventHandler<T> {
    fun onItemClick(view: View, item: T?) {}
}
