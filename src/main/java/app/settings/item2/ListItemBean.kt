/*
 * Holds one settings row drawn with the list layout; only title is required, as value defaults to
 * "", ids to 0 and switch to null.
 */
package app.settings.item2

import com.ixvonex.module.settings_impl.bean.IItemBean
import settings3.ItemLayout

class ListItemBean(
        override var title: Int,
        override var summary: Int = 0,
        override var value: String = "",
        private var switchState: Boolean? = null,
        override var descArrayId: Int = 0,
        override var valueArrayId: Int = 0
) : IItemBean {
    override val itemLayout: Int = ItemLayout.listItem

    override var switch: Boolean?
        get() = switchState
        set(value) {
            switchState = value
        }
}
