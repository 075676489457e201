/*
 * Shows the collected playlists as a paged, refreshable list and can open itself on demand. The
 * fragment takes CollectedPlayListViewModel from getActivityViewModel and binds it to the layout.
 * It then hands PageLceViewModel a RecyclerView with a LinearLayoutManager and the swipeRefresh
 * view through bindVideoPreview under Scene.Music. The companion function finds a hosting activity
 * and its resumed fragment, then adds a new instance to that fragment's child container with a
 * back-stack entry.
 */
package playlist.collected

import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.ActivityStackManager
import app.ext.getSupportFragmentManager
import app.mvvm.page.BasePageFragment
import app.paging2.PageLceViewModel
import app.paging2.bindVideoPreview
import ad.scene.Scene
import click.ItemModel
import click.ListItem
import playlist.BR
import free.tube.premium.dzapk.R
import app.playlist.binding.CollectedPlaylistBinding
import com.ixvonex.module.playlist_impl.page.playlist_collected.CollectedPlayListViewModel
import app.recycler.BaseGroupAdapter
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import app.media.source.MediaSourceAware
import kotlin.reflect.KClass

class CollectedPlayListFragment : BasePageFragment<CollectedPlayListViewModel>() {

    /**
     * Held through AutoClearedValue, whose trailing block calls clear() on the adapter; it must be
     * assigned in onPageCreate before the RecyclerView reads it.
     */
    private var groupAdapter: BaseGroupAdapter<ItemModel> by AutoClearedValue(BaseGroupAdapter::class as KClass<BaseGroupAdapter<ItemModel>>, this, true) {
        clear()
    }

    /**
     * Built lazily on first use, so vm must already exist; it pairs the view model's
     * lanvoTixTransmit with its pageData.
     */
    private val pagedGroupAdapter: PageLceViewModel<ListItem> by lazy {
        PageLceViewModel(vm.lanvoTixTransmit, vm.pageData)
    }

    override fun createMainViewModel() = getActivityViewModel(CollectedPlayListViewModel::class.java)

    override fun createDataBindingConfig() =
        DataBindingConfig(R.layout.fragment_collected_play_list, BR.viewModel)

    override fun onPageCreate() {
        super.onPageCreate()
        // Set first because the recyclerView block below reads it as its adapter.
        groupAdapter = BaseGroupAdapter()
        (dataBinding as CollectedPlaylistBinding).run {
            setViewModel(vm)
            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = groupAdapter
            }
            // Reading pagedGroupAdapter here triggers its lazy creation, after vm and the binding
            // are ready.
            pagedGroupAdapter.bindVideoPreview(
                Scene.Music,
                swipeRefresh,
                recyclerView
            )
        }

    }

    companion object {
        // Opens this page inside the resumed playlist host of the first hosting activity
        fun attachToResumedParent() {
            // Only the first created activity implementing MediaSourceAware is used; if there is
            // none, or no fragment matches below, nothing is added.
            ActivityStackManager.instance.getCreatedActivities().firstOrNull {
                it is MediaSourceAware
            }?.getSupportFragmentManager()?.also { fm ->
                fm.fragments.firstOrNull {
                    // The target must be both resumed and MediaSourceAware, and the transaction
                    // goes to its child fragment manager, not the activity's.
                    it.isResumed && it is MediaSourceAware
                }?.childFragmentManager?.also {
                    // The same pair is used for enter/exit and for pop enter/pop exit, so going
                    // back plays the same animations.
                    val enter = R.anim.fragment_enter
                    val exit = R.anim.fragment_exit
                    it
                        .beginTransaction()
                        .setCustomAnimations(
                            enter,
                            exit,
                            enter,
                            exit
                        )
                        .add(R.id.fragment_container, CollectedPlayListFragment(), CollectedPlayListFragment::class.java.name)
                        .addToBackStack(CollectedPlayListFragment::class.java.simpleName)
                        .commit()
                }
            }
        }
    }
}
