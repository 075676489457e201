/*
 * Backs the search page's toolbar: it holds the query and display state as observable fields and
 * forwards submits, filter-panel opens, back presses and focus changes to the current page's
 * SearchViewModel. resumedFlag serves as the toolbar's visibility flag. onResume sets it true only
 * while it is still unset, and pausing, opening the filter panel or the bottom sheet expanding
 * each set it false. onCreate collects the shared bottom sheet state flow in the view model's
 * scope and passes on only its expanded values.
 */
package com.ixvonex.module.search_impl.search.toolbar

import app.analytics2.LanvoTixParams
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvera.module.video_detail_interface.IVideoDetailBottomSheet
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.search_impl.search.SearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lifecycle.ObservableField
import lifecycle.ViewModelScope
import searchconfig.SearchDefaults

class SearchToolbarViewModel : PageViewModel() {

    private val searchViewModelLazy =
        lazy { getCurrentPageViewModel(SearchViewModel::class.java) }

    val searchViewModel: SearchViewModel
        get() = searchViewModelLazy.value

    val toolbarIconRes = ObservableField<Int>(SearchDefaults.toolbarIcon)

    /**
     * Null until the first onResume, which sets it true; later resumes leave it as it is.
     */
    val loadingVisible = ObservableField<Boolean?>(null)

    val resumedFlag = ObservableField<Boolean?>(null)

    val queryText = ObservableField("")

    val suggestionText = ObservableField("")

    private val inputType = SearchDefaults.inputType

    val defaultInputType
        get() = inputType

    var searchEnabled = true

    /**
     * Submits on the keyboard's search key (no key event) and on an Enter key (its key event); the
     * search key's action is consumed, so no Enter key follows it, and a key's stays unconsumed.
     */
    val editorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        when (actionId) {
            EditorInfo.IME_NULL, EditorInfo.IME_ACTION_SEARCH -> {
                searchViewModel.performSearch(v)
                return@OnEditorActionListener event == null
            }
        }
        false
    }

    val visibilityFlag
        get() = resumedFlag

    /**
     * Hides the toolbar before showing the parent's dialog.
     */
    fun openFilterPanel() {
        LanvoTixParams.trackSearch(
            LanvoTixParams.pairType("filter"),
            LanvoTixParams.pairFilterAction("open")
        )
        resumedFlag.set(false)
        searchViewModel.showDialog()
    }

    override fun onCreate() {
        // Every expanded state that gets through hides the toolbar; flowOn makes the onEach step
        // above it run on Main.
        BottomSheetStateFlow(IVideoDetailBottomSheet.bottomSheetFlow).onEach {
            resumedFlag.set(false)
        }.flowOn(Dispatchers.Main)
            .launchIn(ViewModelScope.of(this))
    }

    override fun onPause() {
        resumedFlag.set(false)
    }

    override fun onResume() {
        super.onResume()
        // The null checks apply these defaults only once, so a false set by onPause stays false
        // here.
        if (loadingVisible.get() == null) {
            loadingVisible.set(true)
        }
        if (resumedFlag.get() == null) {
            resumedFlag.set(true)
        }
    }

    fun refreshSearch() {
        searchViewModel.notifyBackPressed()
    }

    fun clearQueryText() {
        queryText.set("")
    }

    fun emitFocusChange(focus: Boolean) {
        searchViewModel.searchFlow.tryEmit(focus)
    }

    /**
     * Passes on only the expanded state of the bottom sheet flow.
     */
    private class BottomSheetStateFlow (private val flow: MutableStateFlow<Int>): Flow<Int> {

        /**
         * Each collect starts its own collection of the wrapped state flow. A state flow skips
         * repeats of an equal value, so the sheet must leave the expanded state before it triggers
         * again.
         */
        override suspend fun collect(collector: FlowCollector<Int>) {
            flow.collect(FilterActionCollector(collector, this))
        }

        private class FilterActionCollector(private val collector: FlowCollector<Int>,
                                    private val owner: BottomSheetStateFlow
        ): FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                if(value == BottomSheetBehavior.STATE_EXPANDED) {
                    collector.emit(value)
                }
            }
        }
    }
}
