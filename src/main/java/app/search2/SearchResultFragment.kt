/*
 * Shows search results in a RecyclerView backed by a paging view model, which comes from a parent
 * ActivityViewModelOwner when there is one. onPageCreate sets up the list, the divider decoration,
 * slide tracking and video preview. It then observes the view model for item swaps, login
 * refreshes, the blacklist footer state and subscription changes. A footer adapter acts as the
 * empty item and retries by refreshing the page data. An upgrade guide child fragment, tagged
 * "upgrade", is added, shown, notified and hidden as loading state and quaneLixVisible change.
 */
package app.search2

import ad.scene.Scene
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterProvider
import app.feed.ExposureAdapter
import app.floatingball2.MainTab
import app.floatingball2.bindSlideTracking
import app.list2.ChannelItemHolder
import app.mvvm.page.BasePageFragment
import app.paging2.LoadType
import app.paging2.PageEndResult
import app.paging2.PageLceViewModel
import app.paging2.PageLoading
import app.paging2.bindVideoPreview
import app.scroll.ScrollableHost
import app.search.databinding.SearchRefreshBinding
import res.BindingKeys
import searchlayout.LayoutIdConstants
import app.search2.res.ViewIds
import app.subscription.event.ChannelEvent
import app.util.callback.ActionCallback
import click.ItemModel
import click.ListItem
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.search_impl.search.result.SearchResultViewModel
import com.ixvonex.module.subscription_interface.ISubscriptionComponent
import com.ixvonex.module.upgrade_guide_interface.IQuaneLixComponent
import com.ixvonex.page.list_business_interface.ytb_item.IYtbItemProvider
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.viewmodel.ActivityViewModelOwner

/**
 * Search result fragment
 */
class SearchResultFragment : BasePageFragment<SearchResultViewModel>(), ScrollableHost {

    /**
     * Binding and adapter follow the view's lifetime: the delegate clears them along with the
     * view, unbinding or clearing the old value, which is why onPageCreate assigns them again.
     */
    private var binding: SearchRefreshBinding by autoCleaned { unbind() }
    private var groupAdapter: ExposureAdapter<ItemModel> by autoCleaned { clear() }
    private val transmit = ILanvoTixTransmitManager.createTransmit("search_result")
    /**
     * This adapter belongs to the fragment rather than the view, so its blacklist flag outlives
     * view recreation; its retry forces a refresh of the page data.
     */
    private val footerAdapter = ChannelFooterAdapter(transmit, false) {
        vm.pageData.refresh(true)
    }
    /**
     * Built on first use in onPageCreate, with vm.pageData as its source and the footer as its
     * empty item; afterwards it is kept for the rest of the fragment's life.
     */
    private val concatAdapter by lazy {
        PageLceViewModel<ListItem>(
            lanvoTixTransmit = transmit,
            pageData = vm.pageData,
            emptyItem = footerAdapter
        )
    }

    // value cleared together with the view, running onClear on the old value
    private inline fun <reified T : Any> autoCleaned(noinline onClear: T.() -> Unit) =
        AutoClearedValue(T::class, this, true, onClear)

    override fun createMainViewModel(): SearchResultViewModel {
        // Falls back to this fragment when the parent is not an ActivityViewModelOwner.
        val viewModelOwner = (parentFragment as? ActivityViewModelOwner) ?: this
        return viewModelOwner.getCurrentPageViewModel(SearchResultViewModel::class.java)
    }

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    private fun addQuaneLix(): Fragment {
        // The "upgrade" tag must match the lookups in observeQuaneLix, or each load would add
        // another guide.
        return IQuaneLixComponent.getQuaneLixFragment2(IQuaneLixComponent.QuaneLixType.SEARCH)!!.also {
            childFragmentManager.beginTransaction()
                .add(ViewIds.quaneLixContainer, it, "upgrade")
                .commit()
            childFragmentManager.executePendingTransactions()
        }
    }

    /**
     * observe upgrade guide
     */
    private fun observeQuaneLix() {
        // Only loads started as LoadType.Loading matter here. Collection follows the view's
        // lifecycleScope.
        vm.pageData.loadingFlow.onEach {
            // At the start of a Loading-type load, the guide is added if absent and shown, but
            // only when checkShowTeltaNix allows it.
            if (it is PageLoading<*> && it.startType == LoadType.Loading) {
                if (IQuaneLixComponent.checkShowTeltaNix(IQuaneLixComponent.QuaneLixType.SEARCH)) {
                    val guide = childFragmentManager.findFragmentByTag("upgrade") ?: addQuaneLix()
                    childFragmentManager.beginTransaction().show(guide).commit()
                }
            }
            // When such a load ends, an existing guide is notified, and the cast requires the
            // tagged fragment to implement ActionCallback.
            if (it is PageEndResult<*> && it.startType == LoadType.Loading) {
                val guide = childFragmentManager.findFragmentByTag("upgrade")
                if (guide != null) (guide as ActionCallback).notifyChanged()
            }
        }.flowOn(Dispatchers.Main).launchIn(viewLifecycleOwner.lifecycleScope)

        vm.quaneLixVisible.observe(viewLifecycleOwner) {
            // Only true hides the guide; false leaves it as it is.
            if (it) {
                childFragmentManager.findFragmentByTag("upgrade")?.let { fragment ->
                    childFragmentManager.beginTransaction().hide(fragment).commit()
                }
            }
        }
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(LayoutIdConstants.FRAGMENT_SEARCH_RESULT, BindingKeys.viewModel)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible again runs observeLoginCookie.
        if (!hidden) {
            vm.observeLoginCookie()
        }
    }

    override fun onPageCreate() {
        binding = dataBinding as SearchRefreshBinding
        binding.root.contentDescription = "search_result"
        groupAdapter = ExposureAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = groupAdapter
            addItemDecoration(FeedItemDecoration())
        }
        // track feed list slide event
        binding.recyclerView.bindSlideTracking(
            scene = Scene.SearchResult,
            tabName = MainTab.Search
        )
        concatAdapter.bindVideoPreview(
            Scene.SearchResult,
            binding.swipeRefresh,
            binding.recyclerView,
            true
        )

        vm.resultStatus.observe(viewLifecycleOwner, {
            // resultStatus pairs a position with a channel; for example (3, c) replaces item 3
            // only if there are more than 3 items and item 3 wraps a source with c's id.
            if (it != null && groupAdapter.getItemCount() > it.first) {
                val item = groupAdapter.getItem(it.first)
                if (item is AdapterProvider && item is ListItem && item.sourceAdapter.id == it.second.id) {
                    // Removing and then inserting at the same index swaps in a newly built channel
                    // item in place.
                    groupAdapter.remove(item)
                    groupAdapter.add(
                        it.first,
                        IYtbItemProvider.createChannelItem(it.second, vm.getTransmit(), vm::channelEvent)
                    )
                }
            }
        })

        vm.needsRefresh.observe(viewLifecycleOwner, {
            // Skipped while hidden, because onHiddenChanged runs the same call once the fragment
            // is shown again.
            if (it == true && !isHidden) {
                vm.observeLoginCookie()
            }
        })

        vm.blacklistVisible.observe(viewLifecycleOwner, {
            // Null counts as false.
            footerAdapter.setBlacklist(it ?: false)
        })

        observeQuaneLix()

        // When the component returns no flow, nothing is collected.
        ISubscriptionComponent.getSubscriptionEventFlow()?.onEach { event ->
            when (event) {
                is ChannelEvent.SubscriptionChanged -> {
                    // Matching holders in the current item snapshot are updated in place, with no
                    // page reload.
                    val items = concatAdapter.items.value
                    items.filterIsInstance<ChannelItemHolder>().forEach {
                        if (it.sourceAdapter.id == event.channelId) {
                            it.sourceAdapter.haveSubscribed = event.isSubscribed
                            it.notifyChanged()
                        }
                    }
                }
            }
        }?.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
