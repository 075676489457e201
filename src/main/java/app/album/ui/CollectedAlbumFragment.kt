/*
 * Shows collected albums in a two-column grid page backed by CollectedAlbumViewModel. The data
 * binding config sets the layout and binds vm. onPageCreate creates the adapter and wires the grid
 * and the shared view pool. It then hands paging and refresh to a PageLceViewModel built lazily
 * from vm. launch opens the page by adding it to the child fragment manager of a resumed MainPage
 * fragment.
 */
package app.album.ui

import ad.scene.Scene
import app.activity.ActivityStackManager
import app.ext.getSupportFragmentManager
import app.main.MainPage
import app.mvvm.page.BasePageFragment
import app.paging2.PageLceViewModel
import app.paging2.bindVideoPreview
import app.recycler.pools.RecycledViewPools
import app.resources2.DrawableIds
import app.resources2.RawIds
import app.resources2.RequestCodes
import app.resources2.ViewIds
import app.text.intDpToPx
import app.ui.spacing.GridSpacingDecoration
import androidx.recyclerview.widget.GridLayoutManager
import click.ItemModel
import com.ixvonex.module.album_impl.page.album_collected.CollectedAlbumViewModel
import app.recycler.BaseGroupAdapter
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import kotlin.reflect.KClass
import ui.binding.CollectedAlbumBindingBase

class CollectedAlbumFragment : BasePageFragment<CollectedAlbumViewModel>() {
    /**
     * Lazy so vm is not read when the fragment is constructed, only on first use in onPageCreate.
     */
    private val lazyDataSource = lazy { PageLceViewModel(vm.lanvoTixTransmit, vm.pageData) }
    private val dataSource get() = lazyDataSource.value
    /**
     * The delegate holds the adapter for this fragment and calls clear() on it when the value is
     * cleared; onPageCreate assigns a new adapter each time the page is created.
     */
    private var groupAdapter: BaseGroupAdapter<ItemModel> by AutoClearedValue(BaseGroupAdapter::class as KClass<BaseGroupAdapter<ItemModel>>, this, true) { clear() }

    override fun createMainViewModel(): CollectedAlbumViewModel =
        getCurrentPageViewModel(CollectedAlbumViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(RawIds.collectedAlbumsLayout, RequestCodes.REQUEST_CODE_THIRD).apply {
        addBindingParam(
            RequestCodes.REQUEST_CODE_SECOND,
            vm
        )
    }

    override fun onPageCreate() {
        super.onPageCreate()
        groupAdapter = BaseGroupAdapter()
        with(dataBinding as CollectedAlbumBindingBase) {
            recyclerView.apply {
                // The adapter span count, the decoration column count and the GridLayoutManager
                // span count are all 2 and must change together, or spacing and span lookups fall
                // out of step with the columns.
                adapter = groupAdapter.apply { setSpanCount(2) }
                // The values 7, 12 and 16 are dp, converted to pixels by intDpToPx before they
                // reach the decoration.
                addItemDecoration(GridSpacingDecoration(2, intDpToPx(7), intDpToPx(12), intDpToPx(16)))
                layoutManager = GridLayoutManager(requireContext(), 2).apply {
                    // The layout manager takes its span sizes from the adapter, so the adapter
                    // decides how many columns each item covers.
                    spanSizeLookup = groupAdapter.spanSizeLookup
                }
                // A pool from RecycledViewPools.shared lets view holders be reused by every list
                // that uses the same pool.
                setRecycledViewPool(RecycledViewPools.shared(requireContext()))
            }
            // Ties dataSource to the swipe refresh layout and to this recycler view under
            // Scene.Music.
            dataSource.bindVideoPreview(
                Scene.Music,
                refreshLayout = swipeRefreshLayout,
                recyclerView = recyclerView,
            )
        }
    }

    companion object {
        fun launch() {
            // Every step is null-safe, so if no created MainPage activity or no resumed MainPage
            // fragment is found, nothing is committed and no error is raised. The page is added
            // with the class name as its tag and pushed onto the back stack, and the same enter
            // and exit animations also run when it is popped.
            ActivityStackManager.instance.getCreatedActivities()
                .firstOrNull { it is MainPage }
                ?.getSupportFragmentManager()
                ?.fragments
                ?.firstOrNull { it.isResumed && it is MainPage }
                ?.childFragmentManager
                ?.beginTransaction()
                ?.setCustomAnimations(
                    DrawableIds.enterAnim,
                    DrawableIds.exitAnim,
                    DrawableIds.enterAnim,
                    DrawableIds.exitAnim
                )
                ?.add(ViewIds.container, CollectedAlbumFragment(), CollectedAlbumFragment::class.java.name)
                ?.addToBackStack(CollectedAlbumFragment::class.java.simpleName)
                ?.commit()
        }
    }
}
