/*
 * Coordinates the search page by holding its tab classes, the tab key published in searchWord, and
 * the content, result and toolbar view models of the same page. Typed text in the toolbar's
 * queryText is debounced into content updates. performSearch checks the word, moves to the result
 * page through searchFlow, flags the results for refresh and saves the word to history. The filter
 * items decide which toolbar icon is shown.
 */
package com.ixvonex.module.search_impl.search

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import livedata.LiveDataBinder.bind as bindObserver
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.app_interface.IUrlRouteHelper
import com.ixvonex.module.search_impl.search.content.SearchContentViewModel
import com.ixvonex.module.search_impl.search.result.SearchResultViewModel
import com.ixvonex.module.search_impl.search.toolbar.SearchToolbarViewModel
import search.filter.SearchLittleFilterDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import observable.ObservableClassField
import filter.FilterOption
import res.SearchDefaults
import res.SearchIcons
import search.content.SearchContentFragment
import app.searchfilter.FeatureFlags
import app.searchfilter.SearchFilterDialog
import app.searchfilter.SearchFilterEntity
import app.searchfilter.SearchSortManager
import app.search2.SearchResultFragment

class SearchViewModel : PageViewModel() {

    /**
     * onFirstCreate fills this in order, with the result page first and the content page second.
     */
    val tabClasses = ObservableClassField<List<Class<out Fragment>>>()
    val searchWord = MutableLiveData<String>()

    val contentViewModel: SearchContentViewModel by lazy {
        getCurrentPageViewModel(SearchContentViewModel::class.java)
    }
    val resultViewModel: SearchResultViewModel by lazy {
        getCurrentPageViewModel(SearchResultViewModel::class.java)
    }
    val toolbarViewModel: SearchToolbarViewModel by lazy {
        getCurrentPageViewModel(SearchToolbarViewModel::class.java)
    }

    /**
     * true selects the content page and false selects the result page; because a StateFlow skips
     * equal values, emitting false while it is already false does nothing.
     */
    val searchFlow = MutableStateFlow(false)

    override fun onCreate() {
        super.onCreate()
        searchFlow
            .mapLatest {
                // mapLatest cancels a step still waiting out its 200 ms when a new value arrives,
                // so a quick true then false sets only the result page.
                delay(200)
                if (it) {
                    searchWord.setValue(SearchContentFragment::class.java.toString())
                } else {
                    searchWord.setValue(SearchResultFragment::class.java.toString())
                }
            }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }

    override fun onFirstCreate() {
        arrayOf(
            SearchResultFragment::class.java,
            SearchContentFragment::class.java,
        ).forEach {
            // The content page's class string is set last, so searchWord ends on that value.
            searchWord.setValue(it.toString())
            // Each pass copies the current list, or starts an empty one when it is unset, appends
            // the class and sets the new list.
            val toMutableList = tabClasses.get()?.toMutableList() ?: mutableListOf()
            toMutableList.add(it)
            tabClasses.set(toMutableList)
        }

        // The sort manager is reset off the main thread; this is also its first use in this class.
        viewModelScope.launch(Dispatchers.Default) {
            dialogManager.resetAll()
        }
        bindObserver(monitor, toolbarViewModel.queryText, object : Observer<String> {
            override fun onChanged(t: String) {
                // Debounce: after 500 ms the content updates only if queryText still equals this
                // value, so typing "a" then "ab" within 500 ms updates once, with "ab".
                viewModelScope.launch {
                    delay(500)
                    val searchText = toolbarViewModel.queryText.value
                    if (searchText == t) {
                        contentViewModel.updateSearch(searchText ?: "")
                    }
                }
            }
        })
        refreshToolbarFilterState()
    }

    fun onSearchTextChanged(text: String) {
        toolbarViewModel.suggestionText.setValue(text)
        performSearch(searchWord = text)
    }

    fun refreshToolbarFilterState() {
        // With no items, or an unset value, firstOrNull gives null and the default icon shows;
        // each item's getOptions() must hold at least one option.
        toolbarViewModel.toolbarIconRes.setValue(
            // the icon shows the default state only while every filter keeps its first option
            if (itemsLiveData.value?.firstOrNull {
                    !it.selectedOptions.contains(it.tid.getOptions()[0])
                } == null) {
                SearchDefaults.notFilteredIcon
            } else {
                SearchIcons.filteredIcon
            }
        )
    }

    fun showDialog() {
        // The flag chooses the compact dialog over the full one, and the second part of the pair
        // is always null.
        onShowDialogEvent.setValue(if (FeatureFlags.enabled) {
            SearchLittleFilterDialog()
        } else {
            SearchFilterDialog()
        } to null)
    }

    /**
     * Kept apart from the toolbar's queryText and read only through getSearchText.
     */
    private var searchText: String = ""

    fun getSearchText() = searchText

    fun setSearchText(text: String) {
        searchText = text
    }

    fun updateSearchText(text: String) {
        toolbarViewModel.suggestionText.setValue(text)
    }

    /**
     * Despite its name, this reads the toolbar's queryText, not searchWord or searchText.
     */
    val getSearchWord: String?
        get() = toolbarViewModel.queryText.value

    fun notifyBackPressed() {
        onBackPressedEvent.setValue(true)
    }

    fun performSearch(
        view: View? = null,
        searchWord: String? = null,
    ) {
        // An explicit word wins over the toolbar text. A null or blank word keeps the search
        // input in editing focus and stops before any search or history write; a real search
        // clears the focus and hides the keyboard.
        val word = searchWord ?: toolbarViewModel.queryText.value
        if (word.isNullOrBlank()) {
            toolbarViewModel.loadingVisible.setValue(true)
            return
        }
        toolbarViewModel.loadingVisible.setValue(false)
        // When a view is given and navigate reports true, the word is handled as a route: no
        // result switch, refresh or history write follows.
        if (view != null && IUrlRouteHelper.navigate(
                view,
                word,
                ILanvoTixTransmitManager.createTransmit("search")
            )
        ) {
            return
        }
        // Switches to the result page; if searchFlow is already false, searchWord is left as it
        // is.
        searchFlow.tryEmit(false)
        resultViewModel.needsRefresh.setValue(true)
        // History is saved with the word exactly as given, after the refresh has been flagged.
        contentViewModel.saveHistory(word)
    }

    val itemsLiveData = lifecycle.ObservableField<List<SearchFilterEntity>>()
    val relations = mutableMapOf<FilterOption, MutableSet<FilterOption>>()
    /**
     * Created on first access, which is the resetAll call in onFirstCreate.
     */
    val dialogManager by lazy {
        SearchSortManager()
    }
}
