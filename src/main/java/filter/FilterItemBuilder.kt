/*
 * Builds Normal FilterItems for a category's options, skipping FeatureFilter.Default. It can later
 * mark items whose option is in a given set as Disable and reset the others to Normal.
 */
package filter

import app.searchfilter.FilterCategory

class FilterItemBuilder {
    fun createItems(tid: FilterCategory): List<FilterItem> = tid.getOptions().filter { it != FeatureFilter.Default }.map {
        FilterItem(it, FilterState.Normal)
    }

    fun applyDisableState(list: List<FilterItem>, disableSet: Set<FilterOption>) {
        list.forEach {
            it.setState(if (it.getFilter() in disableSet) FilterState.Disable else FilterState.Normal)
        }
    }

}
