/*
 * Shows one playlist's detail page in a RecyclerView. newInstance packs the playlist url, name and
 * tracking transmit into the arguments, createMainViewModel copies them into the view model, and
 * onPageCreate wires the adapter, video preview, removal observer and broadcast listener. A
 * deleted video reaches the page through a callback the view model invokes, which either edits the
 * current item list or reloads the page. Like broadcasts from the playlist repository pass through
 * BroadcastFlow, which keeps only those matching this page's "list" query parameter, and are then
 * applied to the playlist info items.
 */
package playlist.detail

import android.net.Uri
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ad.scene.ActivityContract
import ad.scene.Scene
import app.analytics3.toBundle
import app.mvvm.page.BasePageFragment
import app.paging2.PageLceViewModel
import app.paging2.bindVideoPreview
import app.tracking.LanvoTixTracker
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import playlist.BR
import yx.LayoutIds
import playlist.model.VideoDelegate
import app.playlist.binding.PlaylistDetailBinding
import com.ixvonex.module.playlist_impl.page.playlist_detail.PlaylistDetailViewModel
import com.ixvonex.module.playlist_interface.data.IPlaylistRepository
import app.recycler.BaseGroupAdapter
import com.ixvonex.util.lifecycle.AutoClearedValue
import click.Group
import click.ItemModel
import kotlin.reflect.KClass
import databinding.DataBindingConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import playlist.ui.PlaylistInfoItem
import stateitem.EmptyItem
import playlist3.PlaylistSource

class PlaylistDetailFragment : BasePageFragment<PlaylistDetailViewModel>(), ActivityContract {

    companion object {

        /**
         * get args key
         * */
        private const val KEY_PLAYLIST_URL = "key_playlist_url"
        private const val KEY_PLAYLIST_NAME = "key_playlist_name"

        fun newInstance(
            transmit: ILanvoTixTransmit,
            playlistUrl: String,
            playlistName: String
        ): PlaylistDetailFragment {
            val fragment = PlaylistDetailFragment()
            // The bundle starts from the transmit's own bundle, so its tracking values travel with
            // the url and name.
            val bundle = transmit.toBundle()
            bundle.putString(KEY_PLAYLIST_URL, playlistUrl)
            bundle.putString(KEY_PLAYLIST_NAME, playlistName)
            bundle.putSerializable("data_buried_point_params", transmit)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The trailing lambda runs unbind() on the binding when AutoClearedValue clears it.
     */
    override var dataBinding: ViewDataBinding by AutoClearedValue(ViewDataBinding::class, this, true) { unbind() }

    /**
     * groupie adapter
     * */
    @Suppress("UNCHECKED_CAST")
    private var groupAdapter: BaseGroupAdapter<ItemModel> by AutoClearedValue(BaseGroupAdapter::class as KClass<BaseGroupAdapter<ItemModel>>, this, true) { clear() }
    private val transmit = ILanvoTixTransmitManager.createTransmit(Scene.PlaylistDetail.sceneName)
    /**
     * Lazy, so it is first built in onPageCreate or in the delete callback; either way it reads
     * vm.pageData, so the view model must already exist. The empty item retries with a forced
     * refresh.
     */
    private val groupieAdapter by lazy {
        PageLceViewModel<Group>(
            lanvoTixTransmit = transmit,
            pageData = vm.pageData,
            emptyItem = EmptyItem(transmit) {
                vm.pageData.refresh(true)
            })
    }

    private val mBinding: PlaylistDetailBinding
        get() = dataBinding as PlaylistDetailBinding

    override fun createMainViewModel(): PlaylistDetailViewModel {
        return getCurrentPageViewModel(PlaylistDetailViewModel::class.java).also {
            // Missing arguments become empty strings; with an empty url, BroadcastFlow finds no
            // "list" parameter and lets no broadcast through.
            it.playlistUrl = arguments?.getString(KEY_PLAYLIST_URL).orEmpty()
            it.playlistName = arguments?.getString(KEY_PLAYLIST_NAME).orEmpty()
            // The view model calls this back after a video is deleted.
            it.deleteVideoItemUiChange = ::deleteVideoItemUiChange
        }
    }

    private fun deleteVideoItemUiChange(delegate: VideoDelegate, group: Group) {
        // The list is copied, so the value emitted below is a new list instance.
        val newGroupItemList = groupieAdapter.items.value.toMutableList()
        for (listItem in newGroupItemList) {
            if (listItem is PlaylistInfoItem) {
                (listItem.playlistInfo.videoList as? MutableList<*>)?.remove(delegate)
                listItem.notifyChanged()
            }
        }
        newGroupItemList.remove(group)
        // Example: with 5 items, removing the group leaves 4, which are emitted directly; with 4
        // items, 3 remain, so the page reloads through a forced refresh instead.
        if (newGroupItemList.size > 3) {
            groupieAdapter.items.tryEmit(newGroupItemList)
        } else {
            vm.pageData.refresh(true)
        }
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            layout = LayoutIds.fragment_playlist_detail,
            mainVmVariableId = BR.viewModel
        )
    }

    override fun onPageCreate() {
        LanvoTixTracker.trackShow(vm.transmit)
        groupAdapter = BaseGroupAdapter()
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = groupAdapter
        }
        groupieAdapter.bindVideoPreview(
            scene = Scene.PlaylistDetail,
            refreshLayout = mBinding.swipeRefresh,
            recyclerView = mBinding.recyclerView
        )
        // Negative positions are skipped; any other position only triggers the adapter's removal
        // notification.
        vm.selectedPosition.observe(
            viewLifecycleOwner,
            Observer { position ->
                if (position < 0) return@Observer
                groupAdapter.notifyItemRemoved(position)
            })
        dataBinding.root.contentDescription = "playlist_detail"
        // Collection runs in the view's lifecycleScope and ends with it.
        BroadcastFlow(IPlaylistRepository.getService().playlistBroadcast, this)
            .onEach { source ->
                when (source) {
                    is PlaylistSource.LikedPlaylistSource -> {
                        // Each PlaylistInfoItem receives the broadcast's like state and is
                        // redrawn; other broadcast types are ignored.
                        for (item in groupieAdapter.items.value) {
                            if (item !is PlaylistInfoItem) continue
                            item.playlistInfo.isLike = source.liked
                            item.notifyChanged()
                        }
                    }
                    else -> {

                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    //过滤不是详情页的消息
    private class BroadcastFlow(
        private val source: Flow<PlaylistSource>,
        private val fragment: PlaylistDetailFragment
    ) : Flow<PlaylistSource> {
        /**
         * Every upstream value is routed through FilteredCollector before it reaches the
         * downstream collector.
         */
        override suspend fun collect(collector: FlowCollector<PlaylistSource>) {
            source.collect(FilteredCollector(collector, fragment))
        }

        class FilteredCollector(
            private val collector: FlowCollector<PlaylistSource>,
            private val fragment: PlaylistDetailFragment
        ) : FlowCollector<PlaylistSource> {
            override suspend fun emit(value: PlaylistSource) {
                // The filter reads vm.playlistUrl on every emission. Example: for a page url
                // ending in "?list=abc", a broadcast whose playlistUrl contains "abc" is
                // forwarded. If the parameter is missing or empty, the chain yields false and
                // nothing is emitted.
                Uri.parse(fragment.vm.playlistUrl)
                    .getQueryParameter("list")
                    ?.takeIf { !TextUtils.isEmpty(it) }
                    ?.let { value.playlistUrl.contains(it) }
                    .let { it ?: false }
                    .takeIf {
                        it
                    }?.also {
                        collector.emit(value)
                    }
            }
        }
    }

}
