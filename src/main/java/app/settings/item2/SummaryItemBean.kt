/*
 * Holds one settings row drawn with the summary layout; title and value are required, while the
 * array ids and summary default to 0.
 */
package app.settings.item2

import com.ixvonex.module.settings_impl.bean.IItemBean
import settings3.ItemLayout

class SummaryItemBean(
        override var title: Int,
        override var value: String,
        override var descArrayId: Int = 0,
        override var valueArrayId: Int = 0,
        override var summary: Int = 0,
        private var switchState: Boolean? = null
) : IItemBean {

    /**
     * Backed by switchState, which defaults to null.
     */
    override var switch: Boolean?
        get() = switchState
        set(value) {
            switchState = value
        }

    override val itemLayout: Int = ItemLayout.summaryItem
}
