/*
 * Drives a single-choice strip of type filters over the search page and applies a pick to the
 * parent SearchViewModel's filter state. The strip's entries come from SearchLittleFilterLoader at
 * construction. The filter groups and the sort table are read from the parent, but only on first
 * access. onCreate fills the groups from SearchFilterFactory when the parent has none, then
 * mirrors the Type group's selection. A click writes the choice into that group, builds a key from
 * every selected option, stores the mapped parameter as the parent's search text and starts a
 * search.
 */
package com.ixvonex.module.search_impl.search.filter.little

import app.analytics2.LanvoTixParams
import android.view.View
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.search_impl.search.SearchViewModel
import app.ext.joinToString
import filter.TypeFilter
import lifecycle.ObservableField
import search.filter.SearchLittleFilterEntity
import search.filter.SearchLittleFilterLoader
import logging.Logger
import app.ui.overlay.OverlayStateSource
import app.searchfilter.SearchFilterEntity
import app.searchfilter.SearchFilterFactory
import app.searchfilter.SearchFilterType
import app.searchfilter.SearchSortManager
import app.flexbox.SelectableItemEvent

class SearchLittleFilterViewModel : PageViewModel(), OverlayStateSource,
    SelectableItemEvent<SearchLittleFilterEntity> {

    /**
     * Set true on each item click and exposed through OverlayStateSource; observeCancel is set
     * instead by requestDismiss.
     */
    val observeDismiss = ObservableField<Boolean>()

    val observeCancel = ObservableField<Boolean>()

    override fun observeDismiss() = observeDismiss

    override fun observeCancel() = observeCancel

    val defaultFilterBuilder = SearchLittleFilterLoader()

    val fallbackFilterBuilder = SearchFilterFactory()

    val filterList = ObservableField<List<SearchLittleFilterEntity>>()

    val selectedFilters = ObservableField<Set<SearchLittleFilterEntity>>()

    /**
     * Runs after the fields declared above it, so defaultFilterBuilder is already built here.
     */
    init {
        filterList.set(defaultFilterBuilder.getFilterEntities())
    }

    /**
     * The parent is looked up on first read, and filterGroups and sortOption go through this same
     * lookup.
     */
    private val searchViewModelLazy = lazy {
        getParentPageViewModel(SearchViewModel::class.java)
    }

    val searchViewModel: SearchViewModel
        get() = searchViewModelLazy.value

    private val filterGroupsLazy = lazy {
        searchViewModel.itemsLiveData
    }

    val filterGroups: ObservableField<List<SearchFilterEntity>>
        get() = filterGroupsLazy.value

    private val sortOptionLazy = lazy {
        searchViewModel.dialogManager
    }

    val sortOption: SearchSortManager
        get() = sortOptionLazy.value

    override fun onCreate() {
        super.onCreate()
        //Check if filter is loaded, if not load local filter instead
        if (filterGroups.get() == null) {
            filterGroups.set(fallbackFilterBuilder.createFilters())
        }

        // Becomes null when there is no Type group; options that aren't TypeFilter are dropped,
        // and duplicates collapse in the set.
        selectedFilters.set(
            filterGroups.get()?.firstOrNull { it.tid == SearchFilterType.Type }
                ?.selectedOptions?.filterIsInstance<TypeFilter>()?.map { SearchLittleFilterEntity(it) }?.toSet()
        )
    }

    override fun onItemViewClick(view: View, item: SearchLittleFilterEntity) {
        observeDismiss.set(true)
        // Nothing below runs when the item has no tfid, though the overlay has already been told
        // to dismiss.
        item?.tfid?.let { filter ->
            //Just set Type Filter any the filter is applied
            //Cause the little filter is single selection rule
            selectedFilters.set(setOf(item))
            // Mutates the parent's collection in place, so the Type group ends with this option
            // alone.
            filterGroups.get()
                ?.firstOrNull { it.tid == SearchFilterType.Type }
                ?.selectedOptions?.apply {
                    clear()
                    add(filter)
                }

            // Example: if the selected options across all groups have codes 3 and 1, the key is
            // 1_3, so group order doesn't change it; a key with no entry stores an empty search
            // text.
            filterGroups.get()?.let { groups ->
                // All options selected across the filter groups
                groups.map { it.selectedOptions }.flatten().toSet().let { selected ->

                    //Count the group IDs to get what the key should be for dialog sort parameter
                    val key = selected.map { it.code }.sortedBy { it }.map { it.toString() }.joinToString("_")

                    //Search with specific params if available
                    applySortKey(sortOption.sortParams[key] ?: "")

                    // filterParam reads back the text just stored, so this logs when the key had
                    // no entry or a blank one; the search still runs.
                    if (filterParam.isNullOrBlank()) {
                        Logger.error(
                            Throwable(
                                "filterParam : $filterParam," +
                                        "key : $key," +
                                        "sortByFID : ${sortOption.sortOrder.name}," +
                                        " mapSize : ${sortOption.sortParams.size}"
                            )
                        )
                    }

                    searchViewModel.performSearch()
                    searchViewModel.refreshToolbarFilterState()
                    LanvoTixParams.trackSearch(
                        LanvoTixParams.pairType("little_filter"),
                        LanvoTixParams.pairFilterAction("apply"),
                        Pair("filter_list", selected.toString())
                    )
                }
            }
        }
    }

    val filterParam
        get() = searchViewModel.getSearchText()


    fun requestDismiss() {
        observeCancel.set(true)
    }

    fun applySortKey(key:String){
        searchViewModel.setSearchText(key)
    }
}
