/*
 * Home page fragment that shows the tabs from the activity-scoped HomeViewModel in a ViewPager2
 * with a matching TabLayout. Each homeItems emission is diffed against the adapter's current tabs.
 * The adapter's list is then replaced, and the diff is sent through diffListener, which notifies
 * the adapter and logs each change. The TabLayoutMediator is rebuilt after every update so the tab
 * titles match the new pages. Back presses, and reselecting the current tab, go to the first
 * resumed child fragment that implements BackHandler.
 */
package featured.home

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ext.fontWeight as setupBoldSelectedTab
import app.floatingball2.MainTab
import app.floatingball2.TabProvider
import app.mvvm.page.BasePageFragment
import app.ui.backstack.BackHandler
import app.ui.backstack.BackHandler as ChildBackHandler
import com.google.android.material.tabs.TabLayout
import com.ixvonex.memory_interface.IMemoryComponent
import app.featured.databinding.FeaturedHomeBinding as FragmentHomeBinding
import com.ixvonex.module.featured_impl.home.HomeViewModel
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import androidx.recyclerview.widget.ListUpdateCallback as DiffListener
import logging.Logger
import featuredres.FeaturedBindingIds
import featuredres.FeaturedLayouts
import ui.tabs.HomeTabAdapter
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 首页
 */
class FeaturedHomeFragment : BasePageFragment<HomeViewModel>(), BackHandler, TabProvider {

    private val pageType = MainTab.Home

    private var binding by AutoClearedValue(FragmentHomeBinding::class, this, true) {
        unbind()
    }

    /**
     * The adapter starts with no tabs; setTabs fills it on each homeItems emission.
     */
    private val adapter by lazy {
        HomeTabAdapter(this, emptyList())
    }

    /**
     * The mediator is kept so the previous one can be detached before a new one is attached;
     * otherwise two mediators would drive the same TabLayout.
     */
    private var mediator: TabLayoutMediator? = null

    override fun getTab(): MainTab {
        return pageType
    }

    override fun createMainViewModel(): HomeViewModel {
        return getActivityViewModel(HomeViewModel::class.java)
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(FeaturedLayouts.fragmentHome, FeaturedBindingIds.viewModel)
        config.addBindingParam(FeaturedBindingIds.fragmentManager, childFragmentManager)
        return config
    }

    override fun onPageCreate() {
        binding = dataBinding as FragmentHomeBinding
        binding.tabLayout.setupBoldSelectedTab()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            // Reselecting the current tab runs the same child back handling as a back press, and
            // the result is ignored.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                handleBackPressed()
            }
        })
        (binding.viewPager.getChildAt(0) as RecyclerView).setItemViewCacheSize(if (!IMemoryComponent.lowMemory) 2 else 0)
        binding.viewPager.adapter = adapter
        vm.homeItems.observe(viewLifecycleOwner) { tabList ->
            tabList ?: return@observe
            // The current list is copied before setTabs replaces it, so the diff compares the old
            // contents with the new ones.
            val oldTabList = adapter.tabs.toList()
            val newTabList = tabList.toList()
            val diffCallback = object : DiffUtil.Callback() {

                override fun getOldListSize(): Int {
                    return oldTabList.size
                }

                override fun getNewListSize(): Int {
                    return newTabList.size
                }

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return oldTabList[oldItemPosition] == newTabList[newItemPosition]
                }

                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    // Contents count as unchanged when the hash codes match, so two different tabs
                    // with equal hashes raise no change notification.
                    return oldTabList[oldItemPosition].hashCode() == newTabList[newItemPosition].hashCode()
                }
            }
            // With move detection off, a reordered tab is reported as a removal plus an insertion,
            // not as onMoved.
            val diff = DiffUtil.calculateDiff(diffCallback, false)
            // The new list is set before the updates are dispatched, so the adapter's item count
            // already matches when the notify calls arrive.
            adapter.setTabs(newTabList)
            diff.dispatchUpdatesTo(diffListener)
            mediator?.detach()
            // autoRefresh is true and smoothScroll is false: the tabs follow later adapter
            // changes, and tapping a tab jumps without animation. A null page title gives an empty
            // tab label.
            mediator = TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                true,
                false,
                TabLayoutMediator.TabConfigurationStrategy {
                        tab: TabLayout.Tab,
                        position: Int -> tab.setText(adapter.getPageTitle(position) ?: "") })
            mediator?.attach()
        }
    }

    /**
     * Returns false when no resumed child implements BackHandler; otherwise it returns the result
     * of the first such child in the fragment manager's order.
     */
    override fun handleBackPressed(): Boolean {
        // 交给已恢复的子页面处理返回事件
        val childHasPage =
            childFragmentManager.fragments.find { it is ChildBackHandler && it.isResumed }
        val back = (childHasPage as? ChildBackHandler)?.handleBackPressed() ?: false
        return back
    }

    /**
     * This property is set when the fragment is constructed, so it already exists when the
     * observer in onPageCreate first dispatches.
     */
    private val diffListener = object : DiffListener {
        override fun onInserted(position: Int, count: Int) {
            adapter.notifyItemRangeInserted(position, count)
            Logger.tag("diffUtilCallbacks").debug("onInserted:$position")
        }

        override fun onRemoved(position: Int, count: Int) {
            adapter.notifyItemRangeRemoved(position, count)
            Logger.tag("diffUtilCallbacks").debug("onRemoved:$position")
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            adapter.notifyItemRangeChanged(position, count, payload)
            Logger.tag("diffUtilCallbacks").debug("onChanged")
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            adapter.notifyItemMoved(fromPosition, toPosition)
            Logger.tag("diffUtilCallbacks").debug("onMoved")
        }
    }
}
