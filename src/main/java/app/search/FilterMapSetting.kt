/*
 * Reads a string-to-string filter table from its settings section once, on first use of filterMap,
 * and falls back to the subclass's defaultFilterMap when nothing is stored. buildParams returns
 * that same cached table.
 */
package app.search

import app.function.SectionFunction
import com.google.gson.reflect.TypeToken

abstract class FilterMapSetting(
    prefKey: String,
    filterPrefix: String
) : SectionFunction(prefKey, filterPrefix) {
    abstract val defaultFilterMap: Map<String, String>
    /**
     * The abstract defaultFilterMap is read only inside this lazy block, so a subclass's override
     * is used after construction rather than while the base constructor runs.
     */
    private val filterMapLazy: Lazy<Map<String, String>> = lazy {
        function.getObject(FILTER_MAP, object : TypeToken<Map<String, String>>() {}.type, defaultFilterMap)
            ?: defaultFilterMap
    }

    val filterMap by filterMapLazy

    /** The table the current sort order searches with. */
    fun buildParams(): Map<String, String> = filterMap

    companion object {
        const val FILTER_MAP = "filter_map"
    }
}
