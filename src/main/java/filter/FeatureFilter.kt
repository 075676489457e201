/*
 * Lists the feature filter choices with codes 80 to 91, their string resources and the
 * SearchFilterType.Features group, which FilterItem lays out in wrap mode.
 */
package filter

import androidx.annotation.StringRes
import app.searchfilter.FilterCategory
import app.searchfilter.SearchFilterType
import res.TextResIds

enum class FeatureFilter(override val code: Int, @StringRes private val textRes: Int) : FilterOption {
    /**
     * Default has no string resource (-1), and FilterItemBuilder.createItems drops it, so it never
     * becomes a chip.
     */
    Default(80, -1),
    Live(81, TextResIds.filter_live),
    _4K(82, TextResIds.filter_4k),
    HD(83, TextResIds.filter_hd),
    Subtitles_CC(84, TextResIds.filter_subtitles_cc),
    CreativeCommons(85, TextResIds.filter_creative_commons),
    _360(86, TextResIds.filter_360),
    VR180(87, TextResIds.filter_vr180),
    _3D(88, TextResIds.filter_3d),
    HDR(89, TextResIds.filter_hdr),
    Location(90, TextResIds.filter_location),
    Purchased(91, TextResIds.filter_purchased);

    override fun getTextRes(): Int = textRes

    override fun getGroup(): FilterCategory = SearchFilterType.Features
}
