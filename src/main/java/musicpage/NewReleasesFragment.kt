package musicpage

import ad.scene.Scene
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.PagerListBaseBinding
import app.floatingball2.MainTab
import app.floatingball2.bindSlideTracking
import app.recycler.ChannelListAdapter
import click.ItemModel
import app.mvvm.page.BasePageFragment
import app.quadevex.removeItemAnimations
import app.music.BindingIds
import app.music.LayoutIds
import app.paging2.PageLceViewModel
import app.paging2.bindVideoPreview
import app.recycler.BaseGroupAdapter
import app.recycler.pools.RecycledViewPools
import app.text.dpToPx
import app.ui.spacing.GridSpacingDefaultDecoration
import com.ixvonex.module.music_impl.sub_page.viewmodel.NewReleasesViewModel
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import kotlin.reflect.KClass
import playlist.options.PlaylistItemEvents

/**
 * Shows new music releases in a two-column grid. onPageCreate creates a new group adapter and
 * gives the grid layout manager that adapter's span size lookup. It sets the adapter's span count
 * to the same 2, then adds spacing and slide tracking before binding video preview through the
 * lazily built page adapter. The column count 2 appears in the layout manager, the adapter and the
 * decoration, so all three must change together.
 */
class NewReleasesFragment : BasePageFragment<NewReleasesViewModel>() , PlaylistItemEvents {
    @Suppress("UNCHECKED_CAST")
    private var groupAdapter: BaseGroupAdapter<ItemModel> by AutoClearedValue(
        BaseGroupAdapter::class as KClass<BaseGroupAdapter<ItemModel>>, this, true
    ) { clear() }
    private val pageAdapter by lazy { PageLceViewModel(vm.lanvoTixTransmit, vm.pageData) }
    /**
     * Built once per fragment instance, with dp converted to pixels at that time: 7dp between
     * columns, 12dp between rows and 16dp above the first row.
     */
    private val itemDecoration by lazy {
        GridSpacingDefaultDecoration(spanCount = 2, horSpacing = 7.dpToPx(), verticalSpacing = 12.dpToPx(), firstRowTopSpacing = 16.dpToPx())
    }

    override fun createMainViewModel(): NewReleasesViewModel {
        return getActivityViewModel(NewReleasesViewModel::class.java)
    }

    override fun createDataBindingConfig() = DataBindingConfig(LayoutIds.fragment_music_new_releases, BindingIds.viewModel)

    override fun onPageCreate() {
        super.onPageCreate()
        attachLanvoTix(this, vm, vm.lanvoTixTransmit)
        groupAdapter = BaseGroupAdapter()
        val binding = dataBinding as PagerListBaseBinding
        binding.list.apply {
            // The lookup is read from the adapter, so the adapter must be created on the line
            // above before this runs.
            layoutManager = GridLayoutManager(requireContext(), 2).apply { spanSizeLookup = groupAdapter.spanSizeLookup }
            adapter = (groupAdapter as ChannelListAdapter).apply {
                setSpanCount(2)
            }
            setRecycledViewPool(RecycledViewPools.create(requireContext()))
            removeItemAnimations()
            addItemDecoration(itemDecoration)
            bindSlideTracking(Scene.MusicNewReleases, MainTab.Music)
        }
        pageAdapter.bindVideoPreview(Scene.Music, binding.refreshLayout, binding.list)
    }

    companion object
}
