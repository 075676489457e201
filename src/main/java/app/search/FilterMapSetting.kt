package app.search

import app.function.SectionFunction
import com.google.gson.reflect.TypeToken

abstract class FilterMapSetting(
    override val sectionKey: String,
    override val functionKey: String
) : SectionFunction(sectionKey, functionKey) {
    abstract fun getDefaultFilterMap(): Map<String, String>
    /**
     * Cached on first use. Falls back to the default map when nothing is stored, so
     * getDefaultFilterMap may run twice.
     */
    private val filterMapLazy: Lazy<Map<String, String>> = lazy {
        function.getObject(FILTER_MAP, object : TypeToken<Map<String, String>>() {}.type, getDefaultFilterMap())
            ?: getDefaultFilterMap()
    }

    val filterMap by filterMapLazy

    companion object {
        const val FILTER_MAP = "filter_map"
    }
}
