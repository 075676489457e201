package musicpage

import ad.scene.Scene
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PagerListLayoutBinding
import app.floatingball2.MainTab
import app.floatingball2.bindSlideTracking
import click.ItemModel
import app.mvvm.page.BasePageFragment
import app.quadevex.removeItemAnimations
import app.music.BindingIds
import app.music.LayoutIds
import app.paging2.PageLceViewModel
import app.paging2.bindVideoPreview
import app.recycler.BaseGroupAdapter
import app.recycler.pools.RecycledViewPools
import app.scroll.ScrollableHost
import com.ixvonex.module.music_impl.sub_page.viewmodel.MusicHomeViewModel
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import kotlin.reflect.KClass
import playlist.options.PlaylistItemEvents

/**
 * Shows the music home feed as a vertical list and lets callers reach that list through
 * ScrollableHost. The binding and the group adapter are both auto-cleared values. They call
 * unbind() and clear() when cleared, so recyclerView can only be read between onPageCreate and
 * view teardown. onPageCreate must assign binding before the list setup and the video preview
 * binding that read it. The view model is fetched at activity scope and feeds the lazily built
 * page adapter.
 */
class MusicHomeFragment : BasePageFragment<MusicHomeViewModel>(), ScrollableHost, PlaylistItemEvents {
    private var binding: PagerListLayoutBinding by AutoClearedValue(PagerListLayoutBinding::class, this, true) { unbind() }
    @Suppress("UNCHECKED_CAST")
    private var groupAdapter: BaseGroupAdapter<ItemModel> by AutoClearedValue(
        BaseGroupAdapter::class as KClass<BaseGroupAdapter<ItemModel>>, this, true
    ) { clear() }
    private val pageAdapter by lazy { PageLceViewModel(vm.lanvoTixTransmit, vm.pageData) }

    override fun createMainViewModel(): MusicHomeViewModel {
        return getActivityViewModel(MusicHomeViewModel::class.java)
    }

    override fun createDataBindingConfig() = DataBindingConfig(LayoutIds.fragment_music_home, BindingIds.viewModel)

    override fun onPageCreate() {
        super.onPageCreate()
        attachLanvoTix(this, vm, vm.lanvoTixTransmit)
        // Kept in the auto-cleared field rather than a local so that recyclerView can reach the
        // list later.
        binding = dataBinding as PagerListLayoutBinding
        groupAdapter = BaseGroupAdapter()
        binding.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = groupAdapter
            setRecycledViewPool(RecycledViewPools.create(requireContext()))
            // Item animations are switched off for this list, unlike the charts page.
            removeItemAnimations()
            bindSlideTracking(Scene.MusicHome, MainTab.Music)
        }
        pageAdapter.bindVideoPreview(Scene.Music, binding.refreshLayout, binding.list)
    }

    override val recyclerView: RecyclerView
        get() = binding.list

}
