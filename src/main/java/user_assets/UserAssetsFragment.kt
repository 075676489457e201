package user_assets

import ad.scene.Scene
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.floatingball2.MainTab
import app.floatingball2.TabProvider
import app.floatingball2.bindSlideTracking
import app.mvvm.page.BasePageFragment
import app.paging2.PageLceViewModel
import app.paging2.bindVideoPreview
import app.refresh.StateHolder
import app.refresh.StatusListener
import app.scroll.ScrollableHost
import click.ItemModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.bubble_interface.IBubbleConsume
import com.ixvonex.module.bubble_interface.ISubsMergeItemGuideCompat
import com.ixvonex.module.history_interface.local_recent.ILocalRecentManager
import app.userassets.databinding.UserAssetsBindingBase
import com.ixvonex.module.user_assets_impl.page.user_assets.UserAssetsViewModel
import app.recycler.BaseGroupAdapter
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import home.tabs.HomeTab
import home.tabs.TabRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import userassets.LibraryBindingIds
import userassets.LibraryBindingVariables
import videoaction.ActionListener
import kotlin.reflect.KClass

/**
 * Hosts the user-assets page in a RecyclerView. The binding and adapter are rebuilt on each view
 * creation, while the transmit and paging model live as long as the fragment instance.
 */
class UserAssetsFragment: BasePageFragment<UserAssetsViewModel>(), ScrollableHost, TabProvider {

    private val pageType = MainTab.MyVideo

    /**
     * Holds the adapter through AutoClearedValue. When the delegate releases it, the block calls
     * clear() on it, so a recreated view always starts with the fresh adapter assigned in
     * onPageCreate.
     */
    private var groupAdapter by AutoClearedValue<BaseGroupAdapter<ItemModel>>(
        BaseGroupAdapter::class as KClass<BaseGroupAdapter<ItemModel>>, this, true
    ) {
        clear()
    }

    /**
     * Same pattern as the adapter: unbind() runs on the old binding when it is released.
     */
    private var binding by AutoClearedValue(UserAssetsBindingBase::class, this, true) {
        unbind()
    }

    /**
     * Created once per fragment instance under the "user_assets" key and handed to the paging
     * model below.
     */
    private val lanvoTixTransmit = ILanvoTixTransmitManager.createTransmit("user_assets")

    /**
     * Lazy, so vm.pageData is read at the first .value in onPageCreate, not during construction.
     * As a fragment field, the same PageLceViewModel is reused when the view is recreated.
     */
    private val pagingAdapterLazy = lazy {
        PageLceViewModel(
            lanvoTixTransmit,
            vm.pageData
        )
    }


    override fun createMainViewModel() = getCurrentPageViewModel(UserAssetsViewModel::class.java)

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(LibraryBindingVariables.userAssets, LibraryBindingIds.viewModel).apply {
            // Passes the child fragment manager to the layout under the fragmentManager binding
            // id.
            addBindingParam(LibraryBindingIds.fragmentManager, childFragmentManager)
        }
    }

    /**
     * Reads the auto-cleared binding, so it is only usable after onPageCreate has assigned it.
     */
    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override fun getTab(): MainTab {
        return pageType
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the subscription-merge guide together with the view, so it cannot remain once
        // the view is gone.
        ISubsMergeItemGuideCompat.destroy()
    }

    /**
     * The flows collected below only notify the first adapter item that implements the matching
     * listener. They run in the view's lifecycleScope.
     */
    override fun onPageCreate() {
        // Assumes the layout produces UserAssetsBindingBase. Any other binding type makes this
        // cast throw.
        binding = dataBinding as UserAssetsBindingBase
        groupAdapter = BaseGroupAdapter()

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            // The collectors at the end of onPageCreate scan this same adapter instance for
            // listener items.
            adapter       = groupAdapter

            bindSlideTracking(Scene.UserAssets, MainTab.MyVideo)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Every scroll state change dismisses the guide, including the return to idle.
                    ISubsMergeItemGuideCompat.destroy()
                }
            })
        }
        // Connects video preview to the refresh layout and list of the current view.
        pagingAdapterLazy.value.bindVideoPreview(Scene.UserAssets, binding.swipeRefreshLayout, binding.recyclerView)
        vm.refreshEvent.observe(viewLifecycleOwner) {
            // Null refresh events are ignored. Any non-null event shows the guide anchored on the
            // root view.
            if (it == null) return@observe
            ISubsMergeItemGuideCompat.showGuide(binding.root)
        }

        //从这里监听本地记录动作,交给 actionlistener 处理
        ILocalRecentManager.recentActionFlow.onEach { action ->
            (0 until groupAdapter.itemCount)
                .map { groupAdapter.getItemAt(it) }
                .mapNotNull { it as? ActionListener }
                .firstOrNull()
                ?.onAction(action)
        }.flowOn(Dispatchers.Main).launchIn(viewLifecycleOwner.lifecycleScope)

        //从这里做一次代理,把状态交给 statusListener
        StateHolder.numFlow().onEach { status ->
            (0 until groupAdapter.itemCount)
                .map { groupAdapter.getItemAt(it) }
                .mapNotNull { it as? StatusListener }
                .firstOrNull()
                ?.onStatusChanged(status)
        }.flowOn(Dispatchers.Main).launchIn(viewLifecycleOwner.lifecycleScope)

        //切到 Library 标签时消费气泡
        TabRegistry.currentTab
            .filter { it.tab == HomeTab.Library }
            .onEach { state ->
                IBubbleConsume.consumeBubble(state.tab!! to (state.transmit.refer ?: "unknown"))
            }
            .flowOn(Dispatchers.Main)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
