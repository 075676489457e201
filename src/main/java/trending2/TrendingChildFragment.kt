/*
 * Shows a trending child list in a RecyclerView built through data binding. onPageCreate assigns
 * the binding and an ExposureAdapter, then wires the list with a shared view pool. It then hands
 * pageHolder, the refresh layout and the list to bindVideoPreview for the TrendingChild scene.
 * pageHolder is created lazily from the transmit tagged trending#child, so that call is also where
 * it is first built.
 */
package trending2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import w30.TrendingFragmentBinding as TrendingChildBinding
import click.ItemModel
import click.ListItem
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.trending_impl.trending.child.TrendingChildViewModel
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import app.feed.ExposureAdapter
import app.image.ViewLoadCallback
import app.mvvm.page.BasePageFragment
import app.paging2.PageLceViewModel
import app.paging2.bindVideoPreview
import app.recycler.pools.RecycledViewPools
import ad.scene.Scene
import app.scroll.ScrollableHost
import trending.BR
import free.tube.premium.dzapk.R
import kotlin.reflect.KClass

internal class TrendingChildFragment : BasePageFragment<TrendingChildViewModel>(), ScrollableHost {

    private val lanvoTixTransmit = ILanvoTixTransmitManager.createTransmit("trending#child")

    private val pageHolder by lazy {
        PageLceViewModel<ListItem>(lanvoTixTransmit, vm.pageData)
    }

    private val cacheKey: String by lazy {
        // Throws if the arguments or their cacheKey entry are missing, but only when first read.
        arguments?.getString("cacheKey")!!
    }

    // Cleared together with the fragment's view
    private var groupAdapter: ExposureAdapter<ItemModel> by AutoClearedValue(ExposureAdapter::class as KClass<ExposureAdapter<ItemModel>>, this, true) {
        clear()
    }
    /**
     * recyclerView reads through this binding, so it depends on onPageCreate having assigned it
     * first.
     */
    private var binding: TrendingChildBinding by AutoClearedValue(TrendingChildBinding::class, this, true) {
        unbind()
    }

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override fun createMainViewModel(): TrendingChildViewModel {
        return getCurrentPageViewModel(TrendingChildViewModel::class.java)
    }

    /**
     * A parent that implements ViewLoadCallback takes over view clearing. Otherwise the base class
     * behaviour runs.
     */
    override fun onViewCleared(view: View) {
        val parent = parentFragment
        if (parent is ViewLoadCallback) {
            parent.onViewCleared(view)
        } else {
            super.onViewCleared(view)
        }
    }


    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.fragment_trending,
            BR.viewModel
        ).apply {
            // Passes childFragmentManager to the layout as a binding variable, alongside the
            // viewModel variable.
            addBindingParam(
                BR.childFragmentManager,
                childFragmentManager
            )
        }
    }

    override fun onPageCreate() {
        // The cast assumes dataBinding was inflated from R.layout.fragment_trending, whose
        // generated class is imported under the TrendingChildBinding alias.
        binding = dataBinding as TrendingChildBinding

        groupAdapter = ExposureAdapter()

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = groupAdapter
            // Uses the pool returned by RecycledViewPools.shared for this context instead of a
            // per-list pool.
            setRecycledViewPool(RecycledViewPools.shared(requireContext()))
        }

        pageHolder.bindVideoPreview(Scene.TrendingChild, binding.refreshLayout, binding.recyclerView)
    }

}
