/*
 * Holds one settings row drawn with the switch layout. The switch state has no default, so every
 * caller passes one, though null is allowed.
 */
package app.settings.item2

import com.ixvonex.module.settings_impl.bean.IItemBean
import settings3.ItemLayout

class SwitchItemBean(
    override var title: Int,
    override var summary: Int = 0,
    private var switchState: Boolean?,
    override var value: String = "",
    override var descArrayId: Int = 0,
    override var valueArrayId: Int = 0
) : IItemBean {

    override var switch: Boolean?
        get() = switchState
        set(value) {
            switchState = value
        }

    override val itemLayout: Int = ItemLayout.switchItem
}
