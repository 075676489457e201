/*
 * Displays search results as a paged list and sets up the dialog for removing a search-history
 * keyword. The view model comes from the parent fragment when that is an ActivityViewModelOwner,
 * otherwise from this fragment. It also receives a showRemoveHistoryDialogFunction that shows
 * RemoveHistoryFragment. onPageCreate stores the binding, creates the adapter, and configures the
 * RecyclerView with a shared view pool and slide tracking. It then binds paging through
 * bindVideoPreview without a swipe-refresh view. Every resume writes a fresh random UUID into
 * vm.uuid.
 */
package search.content

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.floatingball2.MainTab
import app.floatingball2.bindSlideTracking
import app.mvvm.page.BasePageFragment
import app.viewmodel.ActivityViewModelOwner
import app.paging2.PageLceViewModel
import app.paging2.bindVideoPreview
import app.removehistory.RemoveHistoryFragment
import ad.scene.Scene
import click.ItemModel
import click.ListItem
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.search_impl.BR
import com.ixvonex.module.search_impl.R
import app.search.databinding.SearchResultsBinding as FragmentSearchContentBinding
import com.ixvonex.module.search_impl.search.content.SearchContentViewModel
import app.recycler.BaseGroupAdapter
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import app.recycler.pools.RecycledViewPools.shared as sharedViewPool
import ui.dialog.DialogMode
import java.util.UUID

class SearchContentFragment : BasePageFragment<SearchContentViewModel>() {

    private var groupAdapter: BaseGroupAdapter<ItemModel> by AutoClearedValue(BaseGroupAdapter::class as kotlin.reflect.KClass<BaseGroupAdapter<ItemModel>>, this, true) {
        clear()
    }

    /**
     * Like the adapter, held through AutoClearedValue, here with a block that calls unbind().
     */
    private var binding: FragmentSearchContentBinding by AutoClearedValue(FragmentSearchContentBinding::class, this, true) {
        unbind()
    }

    /**
     * Created when the fragment is constructed and keyed by the SearchContent scene name; the
     * paging model and all three SearchContentItem instances share it.
     */
    private val transmit: ILanvoTixTransmit = ILanvoTixTransmitManager
        .createTransmit(Scene.SearchContent.sceneName)

    /**
     * Lazy, so it is first built in onPageCreate when bindVideoPreview reads it, after vm exists.
     */
    private val pagedGroupAdapter: PageLceViewModel<ListItem> by lazy {

        // The same empty-layout item type fills the positional slot, the empty state and the error
        // state, so all three look alike.
        PageLceViewModel(
            transmit, vm.pageData, SearchContentItem(transmit),
            emptyItem = SearchContentItem(transmit),
            errorItem = SearchContentItem(transmit)
        )
    }

    override fun createMainViewModel(): SearchContentViewModel {
        // When the parent is not an ActivityViewModelOwner, the fragment itself serves as the
        // owner that supplies the view model.
        return (parentFragment as? ActivityViewModelOwner
            ?: this).getCurrentPageViewModel(SearchContentViewModel::class.java).apply {
            // The keyword is passed under the "#SearchKey" argument, and the dialog is shown in
            // Cover mode on this fragment's child fragment manager.
            showRemoveHistoryDialogFunction = { keyword ->
                RemoveHistoryFragment().apply {
                    arguments = Bundle().apply {
                        putString("#SearchKey", keyword)
                    }
                }.dispatchShow(listOf(DialogMode.Cover), childFragmentManager)
            }
        }
    }

    /**
     * Children get the parent's provider when one exists, otherwise this fragment.
     */
    override fun getProviderToChild() = getParentProvider() ?: this

    override fun createDataBindingConfig() =
        DataBindingConfig(R.layout.fragment_search_content, BR.vm)

    override fun onPageCreate() {
        // The generic dataBinding is cast once and stored; the cast throws if the layout produced
        // another binding type.
        binding = dataBinding as FragmentSearchContentBinding
        groupAdapter = BaseGroupAdapter()

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = groupAdapter

            // The pool is obtained from a shared source for this context instead of a per-list
            // pool.
            setRecycledViewPool(sharedViewPool(requireContext()))
            bindSlideTracking(Scene.SearchContent, MainTab.Search)
        }

        pagedGroupAdapter.bindVideoPreview(
            Scene.SearchContent,
            null,
            binding.recyclerView
        )
    }

    override fun onResume() {
        super.onResume()
        // A new value is generated on every resume, so each return to the page yields a UUID
        // different from the previous one.
        vm.uuid.setValue(UUID.randomUUID().toString())
    }
}
