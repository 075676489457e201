/*
 * Backs one category page inside the search filter drawer, with the category read from the page
 * bundle under SEARCH_TYPE_KEY. It keeps a selection of at most one item in selectedConditions and
 * syncs it with the matching group in SearchFilterViewModel.groupsSource. Clicks write straight
 * into that group, applyEvent reads the group back into the selection, and closeEvent copies the
 * selection into the group's selectedOptions. Changes to the parent's selectedOptions recompute
 * which items are disabled, and the sort category also pushes its choice into sortInfo.sortOrder.
 */
package com.ixvonex.module.search_impl.search.filter.condition

import android.view.View
import livedata.LiveDataBinder
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.search_impl.search.filter.SearchFilterViewModel
import filter.FeatureFilter
import filter.FilterItem
import filter.FilterItemBuilder
import filter.FilterState
import filter.SortFilter
import app.flexbox.SelectableItemEvent
import lifecycle.ObservableField
import app.searchfilter.FilterCategory
import app.searchfilter.SearchFilterType

class FilterConditionViewModel : PageViewModel(), SelectableItemEvent<FilterItem> {

    companion object {
        const val SEARCH_TYPE_KEY = "search_type_key"
    }

    /**
     * Resolved on first use of filterType; a missing argument throws NullPointerException, and a
     * value that is not a FilterCategory fails the cast.
     */
    private val typeLazy = lazy {
        val arguments = bundle.get()
        val tid = arguments?.getSerializable(SEARCH_TYPE_KEY)
            ?: throw NullPointerException("null cannot be cast to non-null type com.ixvonex.module.search_impl.search.filter.TID")
        tid as FilterCategory
    }

    val conditionMapper = FilterItemBuilder()

    val conditionList = ObservableField<List<FilterItem>>()

    val selectedConditions = ObservableField<Set<FilterItem>>()

    private val searchFilterViewModelLazy = lazy {
        getParentPageViewModel(SearchFilterViewModel::class.java)
    }

    override fun onCreate() {
        // Clears and refills the group's existing selectedOptions rather than replacing the set;
        // nothing happens when there is no selection or no group with this tid.
        LiveDataBinder.bind(monitor, searchFilterViewModel.closeEvent) { discard ->
            selectedConditions.get()?.let { items ->
                val filters =  items.map { it.getFilter() }
                searchFilterViewModel.groupsSource.get()?.find { entity ->
                    entity.tid == filterType
                }?.selectedOptions?.run {
                    clear()
                    addAll(filters)
                }
            }
        }
        LiveDataBinder.bind(monitor, searchFilterViewModel.selectedOptions) {
            // Builds this category's items only on the first emission and reuses the stored list
            // afterwards, updating its disable state from the parent's options.
            val list = conditionList.get() ?: conditionMapper.createItems(filterType)
            conditionMapper.applyDisableState(list, it)
            conditionList.set(list)
        }
        LiveDataBinder.bind(monitor, searchFilterViewModel.applyEvent) {
            // Takes only the group's first option and reuses the item in conditionList that wraps
            // it, or wraps it in a new Normal item when none matches. An empty group or a missing
            // source sets null.
            val filters = searchFilterViewModel.groupsSource.get()?.find {
                it.tid == filterType
            }?.selectedOptions?.firstOrNull()?.let { setOf(conditionList.get()?.find { item -> item.getFilter() == it } ?: FilterItem(it, FilterState.Normal)) }
            selectedConditions.set(filters)
        }

        // Only the sort page pushes its pick into sortInfo.sortOrder, and only when the chosen
        // filter is a SortFilter.
        if (filterType == SearchFilterType.SortBy) {
            LiveDataBinder.bind(monitor, selectedConditions) {
                it?.firstOrNull()?.getFilter()?.let { option ->
                    (option as? SortFilter)?.let { sortFilter ->
                        searchFilterViewModel.sortInfo.sortOrder = sortFilter
                    }
                }
            }
        }
    }

    override fun onItemClick(view: View, item: FilterItem?) {
        // Items in any state other than Normal cannot be selected.
        if (item == null || item.getState() != FilterState.Normal) {
            return
        }
        // Feature items toggle on repeated clicks, while other categories simply replace the
        // single selection.
        if (item.getFilter().getGroup() == SearchFilterType.Features) {
            val hasItem =  selectedConditions.get()?.filter { it == item }
            if (hasItem.isNullOrEmpty()) {
                selectedConditions.set(setOf(item))
            } else {//点击已选择的filters时，设置为 无限制（Default)
                selectedConditions.set(setOf(FilterItem(FeatureFilter.Default, FilterState.Normal)))
            }
        } else {
            selectedConditions.set(setOf(item))
        }
        // Writes the new selection into this category's group at once, then republishes the
        // parent's selectedOptions so bound condition pages refresh their disabled items.
        searchFilterViewModel.groupsSource.get()?.find {
            it.tid == filterType
        }?.updateFilters(selectedConditions.get()?.map{ it.getFilter() }?.toSet(), searchFilterViewModel.optionsMap, searchFilterViewModel.sortInfo)
        searchFilterViewModel.updateSelectedOptions()
    }

    val filterType by typeLazy

    val searchFilterViewModel by searchFilterViewModelLazy

}
