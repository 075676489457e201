/*
 * Shows the music charts as a vertical list in a paged fragment whose view model is fetched at
 * activity scope. onPageCreate sets up the list from the data binding. It gives the list a new
 * group adapter, a linear layout, a recycled view pool, top spacing and slide tracking. It then
 * binds video preview through the page adapter. The page adapter is built lazily from the view
 * model, so it is first created inside onPageCreate.
 */
package musicpage

import ad.scene.Scene
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PagerListBinding
import app.floatingball2.MainTab
import app.floatingball2.bindSlideTracking
import click.ItemModel
import app.mvvm.page.BasePageFragment
import app.music.BindingIds
import app.music.LayoutIds
import app.paging2.PageLceViewModel
import app.paging2.bindVideoPreview
import app.recycler.BaseGroupAdapter
import app.recycler.pools.RecycledViewPools
import app.ui.spacing.TopSpacingDecoration
import com.ixvonex.module.music_impl.sub_page.viewmodel.MusicChartsViewModel
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import kotlin.reflect.KClass
import playlist.options.PlaylistItemEvents

class MusicChartsFragment : BasePageFragment<MusicChartsViewModel>(), PlaylistItemEvents {
    // cleared together with the view lifecycle
    @Suppress("UNCHECKED_CAST")
    private var groupAdapter: BaseGroupAdapter<ItemModel> by AutoClearedValue(
        BaseGroupAdapter::class as KClass<BaseGroupAdapter<ItemModel>>, this, true
    ) { clear() }
    private val pageAdapter by lazy { PageLceViewModel(vm.lanvoTix, vm.pageData) }

    override fun createMainViewModel(): MusicChartsViewModel {
        return getActivityViewModel(MusicChartsViewModel::class.java)
    }

    override fun createDataBindingConfig() = DataBindingConfig(LayoutIds.fragment_music_charts, BindingIds.viewModel)

    override fun onPageCreate() {
        super.onPageCreate()
        attachLanvoTix(this, vm, vm.lanvoTix)
        // A new adapter is made on every onPageCreate because the auto-cleared field drops the old
        // one with the view.
        groupAdapter = BaseGroupAdapter()
        // The cast relies on the layout given in createDataBindingConfig producing a
        // PagerListBinding.
        val binding = dataBinding as PagerListBinding
        binding.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = groupAdapter
            setRecycledViewPool(RecycledViewPools.create(requireContext()))
            addItemDecoration(TopSpacingDecoration())
            bindSlideTracking(Scene.MusicCharts, MainTab.Music)
        }
        pageAdapter.bindVideoPreview(Scene.Music, binding.refreshLayout, binding.list)
    }
}
