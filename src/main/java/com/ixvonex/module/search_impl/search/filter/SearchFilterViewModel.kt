/*
 * Drives the search filter drawer as a child page of SearchViewModel. It lazily reads the parent's
 * item list, relations and dialog manager as groupsSource, optionsMap and sortInfo. Filter groups
 * are seeded from SearchFilterFactory, re-applied through updateFilters, and flattened into
 * selectedOptions, which condition pages observe. Closing fires closeEvent, builds a lookup key
 * from the selected option codes, stores the looked-up value as the parent's search text, reruns
 * the search and records an analytics event. closeLiveData switches depending on whether
 * closeDrawer or resetDrawerState closed the drawer.
 */
package com.ixvonex.module.search_impl.search.filter

import app.analytics2.LanvoTixParams
import android.view.Gravity
import androidx.databinding.ObservableInt
import androidx.drawerlayout.widget.DrawerLayout
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.search_impl.search.SearchViewModel
import app.ext.joinToString
import filter.FilterOption
import app.flexbox.SelectableItemEvent
import lifecycle.ObservableField
import logging.Logger
import searchconfig.SearchDefaults
import app.ui.overlay.OverlayStateSource
import app.searchfilter.SearchFilterEntity
import app.searchfilter.DrawerCloseListener
import app.searchfilter.SearchFilterFactory

class SearchFilterViewModel : PageViewModel(), SelectableItemEvent<SearchFilterEntity>, DrawerCloseListener {

    val spanCount = 2

    /**
     * Holds the drawer passed to onDrawerPrepareClose and stays null until then, so closeDrawer
     * and resetDrawerState can only close it after that callback.
     */
    var drawerLayout: DrawerLayout? = null

    override fun onDrawerPrepareClose(drawer: DrawerLayout) {
        drawerLayout = drawer
    }

    private val closedState = ObservableField(false)

    private val openState = ObservableField(false)

    private val filterParamsBuilder = SearchFilterFactory()

    private val selectedEntities = ObservableField<Set<SearchFilterEntity>>()

    val selectedOptions = ObservableField<Set<FilterOption>>()

    val sortPosition = ObservableInt(SearchDefaults.DEFAULT_SORT_FID_POSITION)

    val defaultSortPosition = SearchDefaults.SORT_BY_UPLOAD_DATE_POSITION

    private val searchViewModelLazy = lazy {
        getParentPageViewModel(SearchViewModel::class.java)
    }

    val closeEvent = ObservableField<Unit>()

    val applyEvent = ObservableField<Unit>()

    private val groupsSourceLazy = lazy { searchViewModel.itemsLiveData }

    private val sortInfoLazy = lazy { searchViewModel.dialogManager }

    private val optionsMapLazy = lazy { searchViewModel.relations }

    /**
     * Re-runs updateFilters on every group with its current selections and the shared optionsMap
     * and sortInfo. It then fires applyEvent so condition pages reselect from the groups, and
     * finally republishes selectedOptions. When groupsSource holds null the groups are untouched,
     * but the event still fires.
     */
    fun applyFilters() {
        groupsSource.get()?.forEach {
            it.updateFilters(it.selectedOptions, optionsMap, sortInfo)
        }
        applyEvent.set(Unit)
        updateSelectedOptions()
    }

    /**
     * Replaces all groups with fresh ones from the factory before applying, so every earlier
     * selection is dropped; logging the reset also reruns the search.
     */
    fun resetFilters() {
        groupsSource.set(filterParamsBuilder.createFilters())
        applyFilters()
        logFilterChange {
            LanvoTixParams.trackSearch(
                    LanvoTixParams.pairType("filter"),
                    LanvoTixParams.pairFilterAction("reset"),
            )
        }
    }

    override fun observeCancel() = cancelRequested

    override fun observeDismiss() = dismissRequested

    val cancelRequested: ObservableField<Boolean>
        get() = openState

    val dismissRequested: ObservableField<Boolean>
        get() = closedState

    /**
     * Starts as dismissRequested; closeDrawer points it at cancelRequested and resetDrawerState
     * points it back.
     */
    override var closeLiveData: ObservableField<Boolean> = dismissRequested

    override fun onCreate() {
        // Keeps groups the parent already holds, so reopening the drawer keeps earlier selections;
        // only an empty source is seeded.
        if (groupsSource.get() == null) {
            groupsSource.set(filterParamsBuilder.createFilters())
        }
        applyFilters()
    }

    /**
     * 关闭侧滑窗
     */
    fun closeDrawer() {
        // Fired before logFilterChange reads the groups; FilterConditionViewModel binds this event
        // to copy its selected items into the matching group's selectedOptions.
        closeEvent.set(Unit)
        logFilterChange {
            LanvoTixParams.trackSearch(
                    LanvoTixParams.pairType("filter"),
                    LanvoTixParams.pairFilterAction("apply"),
                    Pair("filter_list", it.toString()),
            )
        }
        closeLiveData = cancelRequested
        drawerLayout?.closeDrawer(Gravity.END)
    }

    /**
     * Collects the selected options of every group and builds a key from their codes, sorted and
     * joined by underscores; for example, codes 3 and 1 give 1_3. The key is looked up in
     * sortInfo.sortParams, and the result, or an empty string when the key is absent, becomes the
     * parent's search text. A blank value is logged as an error, but the search still runs.
     * logCall receives the option set last, and the whole method is skipped when groupsSource
     * holds null.
     */
    fun logFilterChange(logCall: (Set<FilterOption>) -> Unit) {
        groupsSource.get()?.let {
            val filters = it.flatMap { entity -> entity.selectedOptions }.toSet()
            val keys = filters.map { option -> option.code }.sortedBy { code -> code }.map { code -> code.toString() }.joinToString("_")
            filterParam = sortInfo.sortParams[keys] ?: ""
            if (filterParam.isNullOrBlank()) {
                Logger.error(Throwable("filterParam : $filterParam,key : $keys,sortByFID : ${sortInfo.sortOrder.name}, mapSize : ${sortInfo.sortParams.size}"))
            }
            searchViewModel.performSearch()
            searchViewModel.refreshToolbarFilterState()
            logCall.invoke(filters)
        }
    }

    fun updateSelectedOptions() {
        // Publishes each group's filterOptions, not its selectedOptions, as one set; condition
        // pages bind to it to recompute which items are disabled.
        selectedOptions.set(groupsSource.get()?.flatMap { it.filterOptions }?.toMutableSet())
    }

    fun resetDrawerState() {
        closeLiveData = dismissRequested
        drawerLayout?.closeDrawer(Gravity.END)
    }

    val groupsSource by groupsSourceLazy

    val optionsMap by optionsMapLazy

    val sortInfo by sortInfoLazy

    /**
     * Backed by the parent's search text; null is written as an empty string.
     */
    var filterParam: String?
        get() = searchViewModel.getSearchText()
        set(value) {
            searchViewModel.setSearchText(value ?: "")
        }

    val searchViewModel by searchViewModelLazy

}
