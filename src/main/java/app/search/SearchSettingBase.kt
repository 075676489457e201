/*
 * Base for search settings that passes the fixed "search" key and the subclass's functionKey to
 * SectionFunction.
 */
package app.search

import app.function.SectionFunction

open class SearchSettingBase(override val functionKey: String) : SectionFunction("search", functionKey) {
    companion object
}
