/*
 * Shows the featured feed as a paged RecyclerView list and reports the user's scrolling to the
 * view models. The base page hooks supply the main view model and the data binding layout.
 * onPageCreate then stores the binding and builds the exposure adapter. It also wires the layout
 * manager, the shared view pool and the video preview paging, and starts observing not-interested
 * results. A scroll listener estimates the list offset on each scroll state change and sets the
 * container's tabEnabled flag from the scroll direction.
 */
package app.featured

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ad.scene.Scene
import app.feed.ExposureAdapter
import app.featured.databinding.FeaturedListBinding
import featuredres.FeaturedBindingIds
import featuredres.FeaturedLayouts
import app.floatingball2.MainTab
import app.floatingball2.bindSlideTracking
import logging.Logger
import app.mvvm.page.BasePageFragment
import app.paging2.PageLceViewModel
import app.paging2.bindVideoPreview
import app.recycler.pools.RecycledViewPools
import app.scroll.ScrollableHost
import app.text.intDpToPx
import click.ItemModel
import click.ListItem
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.featured_impl.container.FeaturedContainerViewModel
import com.ixvonex.module.featured_impl.featured.FeaturedViewModel
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import kotlin.math.absoluteValue
import kotlin.reflect.KClass

class FeaturedFragment : BasePageFragment<FeaturedViewModel>(), ScrollableHost {

    /**
     * Internal so that PairObserver can read items and pass this adapter to bindAdapter and
     * addUndo. It is assigned only in onPageCreate, and release() is its AutoClearedValue cleanup
     * block.
     */
    internal var groupAdapter: ExposureAdapter<ItemModel> by AutoClearedValue(
        ExposureAdapter::class as KClass<ExposureAdapter<ItemModel>>, this, true
    ) { release() }

    private var binding: FeaturedListBinding by AutoClearedValue(
        FeaturedListBinding::class, this, true
    ) { unbind() }

    private val lanvoTixTransmit = ILanvoTixTransmitManager.createTransmit(Scene.Featured.sceneName)
    /**
     * Lazy, so vm.pageData is read on first use in onPageCreate rather than when the fragment is
     * constructed.
     */
    private val pageHelper by lazy { PageLceViewModel<ListItem>(lanvoTixTransmit, vm.pageData) }

    override fun createMainViewModel(): FeaturedViewModel {
        return getCurrentPageViewModel(FeaturedViewModel::class.java)
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(FeaturedLayouts.fragment_featured, FeaturedBindingIds.viewModel)
            .apply {
                addBindingParam(
                    FeaturedBindingIds.fragmentManager, childFragmentManager
                )
            }
    }

    /**
     * Reads the list from the base class dataBinding instead of the cached binding, so it does not
     * depend on onPageCreate having run, as long as dataBinding is a FeaturedListBinding.
     */
    override val recyclerView: RecyclerView get() {
        val featuredListBinding = dataBinding as FeaturedListBinding
        return featuredListBinding.recyclerView
    }

    override fun onPageCreate() {
        val featuredListBinding = dataBinding as FeaturedListBinding
        binding = featuredListBinding
        groupAdapter = ExposureAdapter()
        val recyclerView = binding.recyclerView
        recyclerView.bindSlideTracking(Scene.Featured, MainTab.Home)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            private var lastScrollY = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The event fires only when a user drag begins.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) vm.scrollStartEvent().postValue(Unit)
                Logger.tag("Featured#SSC#State").log(newState.toString())
                computeScrollOffset().also {
                    // Delta against the last recorded offset: going from 500 to 700 gives +500,
                    // which disables tabs, and going from 500 to 200 gives -300, which enables
                    // them.
                    val delta = it - lastScrollY
                    // Moves under 10dp are ignored unless the offset is 0. Say 10dp is 30px: with
                    // lastScrollY 500, an offset of 520 returns here and lastScrollY stays 500, so
                    // small moves add up until one crosses the threshold.
                    if (it != 0 && delta.absoluteValue < intDpToPx(10)) {
                        return
                    }
                    Logger.tag("Featured#SSC#Distance").log("current:$it,lastY:$lastScrollY")
                    // Enabled when scrolling back up or when the list is at its top.
                    getActivityViewModel(FeaturedContainerViewModel::class.java).tabEnabled.setValue(
                        !(delta >= 0 && it != 0)
                    )
                    // Recomputed here rather than reusing it, and becomes the baseline for the
                    // next threshold check.
                    lastScrollY = computeScrollOffset()
                }
            }

            // Approximates the scroll offset from the first visible item's position and height.
            private fun computeScrollOffset(): Int {
                // Position 3 with 200px rows and a top of -50 gives 3*200+50 = 650.
                val position = linearLayoutManager.findFirstVisibleItemPosition()
                val v = linearLayoutManager.findViewByPosition(position)
                // With no view for the position, for example on an empty list, the offset is 0.
                // That skips the 10dp check and enables tabs.
                return if (v != null) {
                    position * v.height - v.top
                } else 0
            }

        })
        linearLayoutManager.setInitialPrefetchItemCount(5)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = groupAdapter
        recyclerView.setRecycledViewPool(RecycledViewPools.shared(requireContext()))
        // On each load request, the lambda asks the activity's container view model to
        // loadFeatured(false) and returns true.
        pageHelper.bindVideoPreview(
            Scene.Featured, binding.refreshLayout, binding.recyclerView, true
        ) {
            getActivityViewModel(FeaturedContainerViewModel::class.java).loadFeatured(
                false
            )
            true
        }
        // Results are delivered only while the view lifecycle is active, and PairObserver reaches
        // back into this fragment's adapter and vm.
        vm.notInterestedResult.observe(viewLifecycleOwner, PairObserver(this))
    }
}
