/*
 * Reads the quick_search switch flag once, on first access, and defaults to true.
 */
package app.search

class QuickSearchSetting : SearchSettingBase("quick_search") {

    private val switchLazy: Lazy<Boolean> = lazy { function.getBoolean("switch", true) }

    val switch by switchLazy

    companion object
}
