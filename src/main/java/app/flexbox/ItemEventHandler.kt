/*
 * Handles clicks on flex items, doing nothing by default, and supplies the binding variable ids
 * that FlexboxBinder sets on each inflated item.
 */
package app.flexbox

import android.view.View
import page.MonitorHolder

interface ItemEventHandler<T : BottomTabItem> : MonitorHolder {
    fun onItemViewClick(view: View, item: T) {}

    val eventVariableId: Int
        get() = FlexboxVariables.event

    val itemVariableId: Int
        get() = FlexboxVariables.item

    val pitchVariableId: Int
        get() = FlexboxVariables.pitchOn

    val fragmentManagerVariableId: Int
        get() = FlexboxVariables.fragmentManager
}
