/*
 * Shows a history list in a RecyclerView fed by a group adapter. A paging controller built on the
 * view model's pageData drives the list, with swipe refresh and video preview. The view model's
 * callbacks are wired here: onClear opens an options dialog, and onItemClick removes an entry and
 * then either refreshes the page or updates the adapter in place. onPageCreate must assign binding
 * and groupAdapter before the RecyclerView and the controller use them.
 */
package app.history

import app.ext.toast
import app.activitystate.ContextLivenessChecker
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import click.ItemModel
import click.ListItem
import historybinding.HistoryInsideListBinding
import com.ixvonex.module.history_impl.page.history_inside.list.HistoryInsideListViewModel
import app.recycler.BaseGroupAdapter
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import ui.dialog.DialogMode
import kotlin.reflect.KClass
import app.mvvm.page.BasePageFragment
import history.option.HistoryInsideOptionDialog
import app.paging2.PageLceViewModel
import app.paging2.bindVideoPreview
import app.recycler.pools.RecycledViewPools
import history.HistoryEventReporter
import app.history4.HistoryBindingVariables
import app.history4.HistoryIds
import app.history4.HistoryMessages
import ad.scene.Scene

class HistoryInsideListFragment : BasePageFragment<HistoryInsideListViewModel>() {

    /**
     * Held through AutoClearedValue; the trailing block calls clear() on the adapter as its
     * cleanup step.
     */
    @Suppress("UNCHECKED_CAST")
    private var groupAdapter: BaseGroupAdapter<ItemModel> by AutoClearedValue(
        BaseGroupAdapter::class as KClass<BaseGroupAdapter<ItemModel>>,
        this,
        true
    ) {
        clear()
    }

    /**
     * Cleanup for this value unbinds the data binding.
     */
    private var binding: HistoryInsideListBinding by AutoClearedValue(
        HistoryInsideListBinding::class,
        this,
        true
    ) {
        unbind()
    }


    /**
     * Lazy, so vm already exists when the controller is first used. A retry clears the search key
     * before forcing a refresh.
     */
    private val pageController: PageLceViewModel<ListItem> by lazy {
        PageLceViewModel(
            lanvoTixTransmit = vm.transmit,
            pageData = vm.pageData,
            retryCall = {
                vm.resetSearchKey()
                vm.pageData.refresh(true)
            }
        )
    }

    override fun createMainViewModel(): HistoryInsideListViewModel {
        val vm = getCurrentPageViewModel(HistoryInsideListViewModel::class.java)
        // The dialog is shown only while the activity is alive and the fragment is added. It
        // receives both options as serializable arguments.
        vm.onClear = {
            if (ContextLivenessChecker.isContextAlive(activity) && isAdded) {
                HistoryInsideOptionDialog().apply {
                    arguments = Bundle().apply {
                        putSerializable("ClearOption", vm.clearOption)
                        putSerializable("OutlinedOption", vm.outlinedOption)
                    }
                }.dispatchShow(
                    listOf(DialogMode.Cover),
                    childFragmentManager
                )
            }
        }
        // Copies the adapter's current groups into a list so removeFromGroups can compute the
        // result. That call returns a pair: either a full reload through pageData or a new group
        // list for update().
        vm.onItemClick = {
            toast(HistoryMessages.history_removed)
            val inputData = arrayListOf<ListItem>()
            for (i in 0 until groupAdapter.getGroupCount()) {
                inputData.add(groupAdapter.getGroup(i))
            }
            val (isFullRefresh, updateData) = vm.removeFromGroups(inputData, it)
            if (isFullRefresh) {
                vm.pageData.refresh(true)
            } else {
                groupAdapter.update(updateData)
            }
        }
        return vm
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(HistoryIds.fragment_history_inside_list, HistoryBindingVariables.viewModel)
    }

    override fun onPageCreate() {
        HistoryEventReporter.reportCreate()
        // Both auto-cleared values are set here, before any code reads them.
        binding = dataBinding as HistoryInsideListBinding
        groupAdapter = BaseGroupAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = groupAdapter
            setRecycledViewPool(RecycledViewPools.shared(requireContext()))
        }
        pageController.bindVideoPreview(
            Scene.TrendingChild,
            binding.swipeRefreshLayout,
            binding.recyclerView,
        ) {
            // The refresh hook clears the search key and returns false.
            vm.resetSearchKey()
            false
        }
    }
}
