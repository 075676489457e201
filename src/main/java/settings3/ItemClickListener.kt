/*
 * Click callbacks receiving the view, position and IItemBean; the long-click callback returns
 * false unless an implementer overrides it.
 */
package settings3

import android.view.View
import com.ixvonex.module.settings_impl.bean.IItemBean

interface ItemClickListener {
    fun onItemClick(view: View, position: Int, item: IItemBean)

    fun onItemLongClick(view: View, position: Int, item: IItemBean): Boolean {
        return false
    }
}
