/*
 * Hosts the search page. It builds the main and toolbar view models from the page's providers and
 * binds both, with the child fragment manager, into the search layout. On attach it stores the
 * transmit read from the arguments and reports an enter event. On page creation it registers a
 * back callback and runs any search word passed in the arguments. Back presses are consumed in
 * order by the keyboard and then the result fragment; otherwise the activity handles them. Several
 * behaviours change when the fragment's tag equals the fixed main-tab tag.
 */
package search

import android.content.Context
import androidx.activity.addCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.analytics2.LanvoTixParams
import app.ext.getActivity
import app.floatingball2.MainTab
import app.floatingball2.TabProvider
import app.mvvm.page.BasePageFragment
import app.scroll.BaseScrollHost
import app.search2.SearchResultFragment
import app.ui.backstack.BackHandler
import app.util.KeyboardUtils
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.search_impl.search.SearchViewModel
import com.ixvonex.module.search_impl.search.toolbar.SearchToolbarViewModel
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import logging.Logger.log
import res.BindingKeys
import searchlayout.LayoutIdConstants

class SearchFragment : BasePageFragment<SearchViewModel>(), BaseScrollHost, TabProvider {
    override fun getTab(): MainTab = MainTab.Search

    /**
     * dataBinding delegates to this holder, which is given a block that unbinds the held binding.
     */
    private val dataBindingHolder =
        AutoClearedValue<ViewDataBinding>(ViewDataBinding::class, this, true) {
            unbind()
        }
    override var dataBinding: ViewDataBinding by dataBindingHolder

    /**
     * Created on first use, at the latest when the binding config is built. Search is disabled
     * only when the tag is the main-tab tag.
     */
    val toolbarViewModel: SearchToolbarViewModel by lazy {
        getCurrentPageViewModel(SearchToolbarViewModel::class.java).also {
            it.bindPage(this, activityViewModelProvider, currentPageViewModelProvider, getParentViewModelProvider(), bundleProvider())
            it.searchEnabled = tag != "MainTabFragmentRealClass|#|RealTag"
        }
    }

    override fun createMainViewModel(): SearchViewModel {
        return getCurrentPageViewModel(SearchViewModel::class.java)
    }

    /**
     * A null or empty word is ignored, so a missing argument starts no search.
     */
    fun searchWithWord(searchWord: String?) {
        if(searchWord.isNullOrEmpty()) return
        vm.onSearchTextChanged(searchWord)
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(LayoutIdConstants.FRAGMENT_SEARCH, BindingKeys.vm).apply {
            addBindingParam(BindingKeys.childFragmentManager, childFragmentManager)
            addBindingParam(BindingKeys.toolbarViewModel, toolbarViewModel)
        }
    }

    /**
     * With any other tag it returns false at once. With the main-tab tag it returns false when no
     * resumed child BackHandler exists.
     */
    override fun handleBackPressed(): Boolean {
        if(this.tag != "MainTabFragmentRealClass|#|RealTag") {
            return false
        }
        // delegate to the first resumed child that can handle back presses
        return childFragmentManager.fragments.filterIsInstance<BackHandler>().firstOrNull {
            (it as Fragment).isResumed
        }?.handleBackPressed() ?: false
    }

    /**
     * With no arguments the transmit becomes null, and the enter event is still reported.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        LanvoTixParams.apply {
            transmit = arguments?.run {
                ILanvoTixTransmitManager.readFromBundle(this)
            }
            trackSearch(pairType("enter"))
        }
    }

    /**
     * Returns true when the press was consumed. An open keyboard is hidden through the toolbar's
     * visibility flag, and that press does not leave the page.
     */
    fun onBackPressed(): Boolean {
        val activity = context?.getActivity()
        if(activity != null && KeyboardUtils.isKeyboardShowing(activity)) {
            vm.toolbarViewModel.visibilityFlag.setValue(false)
            log("onBackPressed-Search-HideKeyBoard")
            return true
        } else {
            // Class.toString gives "class app.search2.SearchResultFragment", and that string is
            // the tag looked up among the children.
            val resultFragmentTag = SearchResultFragment::class.java.toString()
            if(childFragmentManager.findFragmentByTag(resultFragmentTag) == null ||
                vm.searchWord.value == resultFragmentTag) {
                log("onBackPressed-Search-End")
                return false
            } else {
                // While the result fragment exists, emitting false on searchFlow consumes the
                // press.
                vm.searchFlow.tryEmit(false)
                log("onBackPressed-Search-SearchResult")
                return true
            }
        }
    }

    override fun onPageCreate() {
        // The callback is tied to viewLifecycleOwner, so it goes away with the view. Removing it
        // before forwarding keeps the activity's back press from re-entering this callback.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = {
                if (!onBackPressed()) {
                    // remove this callback so the activity handles the back press
                    this.remove()
                    activity?.onBackPressed()
                }
            }
        )
        // Runs the word passed in by the caller under OUTSIDE_SEARCH_WORD_KEY; an absent key gives
        // null, which searchWithWord ignores.
        searchWithWord(arguments?.getString(OUTSIDE_SEARCH_WORD_KEY))
    }

    companion object {
        const val OUTSIDE_SEARCH_WORD_KEY = "outsideSearchWordKey"
    }
}
