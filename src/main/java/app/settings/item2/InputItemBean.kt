/*
 * Holds one settings row drawn with the input layout. It keeps descHint and maxLength private, so
 * callers read them only through the two getters.
 */
package app.settings.item2

import com.ixvonex.module.settings_impl.bean.IItemBean
import settings3.ItemLayout

class InputItemBean(
        override var title: Int,
        override var value: String,
        private val descHint: Int,
        private val maxLength: Int) : IItemBean {
    /**
     * The array ids and summary are not constructor parameters, so they start at 0 here.
     */
    override var descArrayId: Int = 0
    override var summary: Int = 0
    override var valueArrayId: Int = 0
    override val itemLayout: Int = ItemLayout.inputItem

    /**
     * Unlike the other item beans here, the switch state starts false rather than null.
     */
    private var switchState: Boolean? = false

    override var switch: Boolean?
        get() = switchState
        set(value) {
            switchState = value
        }

    fun getDescHint() = descHint

    fun getMaxLength() = maxLength



}
