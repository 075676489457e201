/*
 * Holds one settings row drawn with the choice layout: title, value and both array ids are
 * required, while summary defaults to 0.
 */
package app.settings.item2

import com.ixvonex.module.settings_impl.bean.IItemBean
import settings3.ItemLayout

class ChoiceItemBean(
        override var title: Int,
        override var value: String,
        override var descArrayId: Int,
        override var valueArrayId: Int,
        override var summary: Int = 0,
        private var switchState: Boolean? = null
) : IItemBean {

    /**
     * Reads and writes the private switchState, so it stays null unless a state is passed or set.
     */
    override var switch: Boolean?
        get() = switchState
        set(value) {
            switchState = value
        }

    override val itemLayout: Int = ItemLayout.choiceItem
}
