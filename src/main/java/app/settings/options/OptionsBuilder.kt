/*
 * Turns a settings item's paired title and value string arrays into option rows. The first row
 * whose value matches the item's current value is marked checked, and its index is remembered in
 * compare.
 */
package app.settings.options

import com.ixvonex.base_impl.init.BaseApp
import com.ixvonex.module.settings_impl.bean.IItemBean
import settings3.LayoutRes

class OptionsBuilder {

    // Index of the first option matching the current value, -1 until one is found
    var compare = -1
        private set

    fun buildOptions(itemBean: IItemBean): List<OptionsEntity> {
        val titles = readStringArray(itemBean.descArrayId)
        val values = readStringArray(itemBean.valueArrayId)
        // Titles and values pair by index, so arrays of unequal length are rejected.
        if (titles.size != values.size) {
            throw RuntimeException("size must be equal")
        } else {
            val dataValue = itemBean.value
            return ArrayList<OptionsEntity>().apply {
                for (index in values.indices) {
                    var layout = LayoutRes.unchecked
                    // A value matches when it equals or contains the current value, so "1" also
                    // matches "10"; the compare < 0 check keeps only the first match checked.
                    if ((dataValue == values[index] || values[index].contains(dataValue)) && compare < 0) {
                        compare = index
                        layout = LayoutRes.checked
                    }

                    add(
                        OptionsEntity(
                            itemBean.title,
                            layout,
                            titles[index],
                            values[index]
                        )
                    )
                }
            }
        }
    }

    fun readStringArray(arrayId: Int): List<String> {
        return BaseApp.app.resources.getStringArray(arrayId).toMutableList()
    }
}
