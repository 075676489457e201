/*
 * Common contract for the filter enums: a numeric code, a string resource and a category.
 * getAllOptions gathers the options of all categories from FilterCategory.getAll into one mutable
 * set.
 */
package filter

import androidx.annotation.StringRes
import app.searchfilter.FilterCategory
import java.io.Serializable

interface FilterOption : Serializable {

    val code: Int

    @StringRes
    fun getTextRes(): Int

    fun getGroup(): FilterCategory

    companion object {
        fun getAllOptions(): MutableSet<FilterOption> = mutableListOf<FilterOption>().apply {
            FilterCategory.getAll().forEach { addAll(it.getOptions()) }
        }.toMutableSet()
    }
}
