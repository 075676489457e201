/*
 * Lists the duration filter choices with codes 60 to 62 and their string resources. Every choice
 * reports SearchFilterType.Duration as its group.
 */
package filter

import androidx.annotation.StringRes
import app.searchfilter.FilterCategory
import app.searchfilter.SearchFilterType
import res.TextResIds

enum class DurationFilter(override val code: Int, @StringRes private val textRes: Int) : FilterOption {
    Any(60, TextResIds.filter_any),
    Short(61, TextResIds.filter_short),
    Long(62, TextResIds.filter_long);

    override fun getTextRes(): Int = textRes

    override fun getGroup(): FilterCategory = SearchFilterType.Duration
}
