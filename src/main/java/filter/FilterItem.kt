/*
 * Holds the display state of one filter chip. It picks a layout mode once at construction from the
 * option's group, and from that mode it picks the size, padding and margin resources that the
 * binding reads through getters. Its FilterState is the only mutable field and is set by
 * FilterItemBuilder.applyDisableState. Together with the selected flag, that state decides the
 * text color resource.
 */
package filter

import app.flexbox.BottomTabItem
import app.searchfilter.SearchFilterType
import res.ColorRes
import res.DimenRes
import res.SearchDefaults
import com.ixvonex.module.search_impl.search_bar.SearchBarApp

class FilterItem(
    private val id: FilterOption,
    private var state: FilterState
) : BottomTabItem {

    /**
     * Features chips use wrap mode, and chips of every other group use the fixed width and height.
     */
    private val layout = if (id.getGroup() == SearchFilterType.Features) {
        LayoutMode.Wrap
    } else {
        LayoutMode.Fixed
    }

    private val spanCount = 2

    /**
     * -1 marks that no fixed size applies in wrap mode.
     */
    private val fixedWidth = if (layout == LayoutMode.Fixed) {
        DimenRes.search_filter_chip_width
    } else -1

    private val fixedHeight = if (layout == LayoutMode.Fixed) {
        DimenRes.search_filter_chip_height
    } else -1

    private val wrapWidth =
        layout.takeIf { it == LayoutMode.Wrap }?.let { DimenRes.search_filter_chip_padding } ?: 0

    private val padding = DimenRes.search_filter_chip_padding
    private val margin = if (layout == LayoutMode.Wrap) {
        DimenRes.search_filter_chip_margin_wrap
    } else {
        DimenRes.search_filter_chip_margin
    }

    // Resolved once when the item is created
    private val textColor = SearchBarApp.app.resources.getColor(ColorRes.search_filter_text_color)

    fun getFilter() = id

    /**
     * Selection wins over state, so a selected chip gets the selected color even when its state is
     * Disable.
     */
    fun getStateTextRes(pitOn: Boolean) = when {
        pitOn -> ColorRes.search_filter_selected
        else -> when (state) {
            FilterState.Disable -> ColorRes.search_filter_disable
            FilterState.Normal -> SearchDefaults.search_filter_normal
        }
    }

    fun drawableFor(pitOn: Boolean) = if (pitOn) {
        ColorRes.search_filter_selected_background
    } else {
        SearchDefaults.search_filter_normal_background
    }

    fun getMargin() = margin
    fun getWrapWidth() = wrapWidth
    fun getPadding() = padding
    fun getFixedHeight() = fixedHeight
    fun getState() = state
    fun getTextColor() = textColor
    fun getFixedWidth() = fixedWidth
    fun setState(state: FilterState) {
        this.state = state
    }

    fun getSpanCount() = spanCount
    fun toFlag(pitOn: Boolean) = if (pitOn) 1 else 0
}
