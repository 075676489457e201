/*
 * Lists the sort-order choices with codes 0 to 3 and their string resources. Each reports
 * SearchFilterType.SortBy as its group, so FilterItem gives it a fixed-size chip.
 */
package filter

import androidx.annotation.StringRes
import app.searchfilter.FilterCategory
import app.searchfilter.SearchFilterType
import res.TextResIds

enum class SortFilter(override val code: Int, @StringRes private val textRes: Int) : FilterOption {
    Relevance(0, TextResIds.filter_relevance),
    UploadDate(1, TextResIds.filter_upload_date),
    ViewCount(2, TextResIds.filter_view_count),
    Rating(3, TextResIds.filter_rating);

    override fun getTextRes(): Int = textRes

    override fun getGroup(): FilterCategory = SearchFilterType.SortBy
}
