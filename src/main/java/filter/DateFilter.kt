/*
 * Lists the upload-date filter choices, each with a numeric code from 40 to 45 and a string
 * resource. Every choice reports SearchFilterType.UploadDate as its group.
 */
package filter

import androidx.annotation.StringRes
import app.searchfilter.FilterCategory
import app.searchfilter.SearchFilterType
import res.TextResIds

enum class DateFilter(override val code: Int, @StringRes private val textRes: Int) : FilterOption {
    Anytime(40, TextResIds.filter_anytime),
    LastHour(41, TextResIds.filter_last_hour),
    Today(42, TextResIds.filter_today),
    ThisWeek(43, TextResIds.filter_this_week),
    ThisMonth(44, TextResIds.filter_this_month),
    ThisYear(45, TextResIds.filter_this_year);

    override fun getTextRes(): Int = textRes

    override fun getGroup(): FilterCategory = SearchFilterType.UploadDate

}
