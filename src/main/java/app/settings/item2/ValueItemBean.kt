package app.settings.item2

import com.ixvonex.module.settings_impl.bean.IItemBean
import settings3.ItemLayout

/**
 * Unlike the other item beans here, valueArrayId comes before descArrayId, so a positional call
 * passing both must follow this order.
 */
class ValueItemBean(
        override var title: Int,
        override var summary:Int = 0,
        override var value: String = "",
        private var switchState: Boolean? = null,
        //value数组
        override var valueArrayId: Int = 0,
        //desc数组
        override var descArrayId: Int = 0
) : IItemBean {



    override val itemLayout: Int = ItemLayout.valueItem
    /**
     * Backed by switchState, which defaults to null.
     */
    override var switch: Boolean?
        get() = switchState
        set(value) {
            switchState = value
        }



}
