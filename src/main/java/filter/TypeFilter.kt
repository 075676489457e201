/*
 * Lists the result-type choices with codes 20 to 24 and their string resources. Each reports
 * SearchFilterType.Type as its group, so it is laid out as a fixed-size chip.
 */
package filter

import androidx.annotation.StringRes
import app.searchfilter.FilterCategory
import app.searchfilter.SearchFilterType
import res.TextResIds

enum class TypeFilter(override val code: Int, @StringRes private val textRes: Int) : FilterOption {
    All(20, TextResIds.filter_all),
    Video(21, TextResIds.filter_video),
    Channel(22, TextResIds.filter_channel),
    Playlist(23, TextResIds.filter_playlist),
    Movie(24, TextResIds.filter_movie);

    override fun getTextRes(): Int = textRes

    override fun getGroup(): FilterCategory = SearchFilterType.Type

}
