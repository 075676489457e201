/*
 * Shows a play queue inside the video detail screen as a list, and turns view-model state and
 * one-off events into UI changes. A factory method stores a StreamItemSource and a PlayQueue in
 * fields before the fragment is created, and onCreate hands both to the view model. Later calls to
 * playPlaylist or playQueueDefault give the view model a new source and queue without touching
 * those fields. onViewCreated builds the adapter and the dialog helper, attaches the adapter to
 * the RecyclerView, and only then subscribes to LiveData with the view lifecycle owner. The
 * binding, adapter and dialog helper sit in AutoClearedValue delegates whose trailing blocks
 * unbind, clear or dismiss them.
 */
package app.playqueue.items

import ad.scene.Scene
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import event.EventObserver
import app.mvvm.page.BasePageFragment
import app.playqueue.PlayQueue
import app.recycler.BaseGroupAdapter
import app.ui.binding.VideoDetailPlaylistBinding
import app.util.setImageByAttr
import app.videomenu.VideoOptionsMenu
import click.ItemModel
import com.welsabex.ixvonex.videodetail.playlist.VideoDetailPlaylistViewModel
import com.welsabex.ixvonex.videodetail.playlist.VideoDetailPlaylistViewModel.Event
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessVideoItem
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.playlist_interface.IPlaylistComponent
import com.ixvonex.module.share_interface.IShareManager
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import app.sleeptimer.SleepTimerDialog
import kotlin.reflect.KClass
import free.tube.premium.dzapk.R
import free.tube.premium.mariodev.tuber.ptoapp.fragments.detail.VideoDetailFragment
import playlist.video.asVideoDetailPlaylistInfo
import playlist2.PlaylistLikeStore

internal class VideoDetailPlaylistFragment : app.mvvm.page.BasePageFragment<VideoDetailPlaylistViewModel>() {

    /**
     * [StreamItemSource] of the listed items. `null` until set by a factory method.
     */
    private var source: StreamItemSource? = null
    /**
     * Queue paired with source. It is set only by the factory methods and compared by identity in
     * isQueueReady.
     */
    private var playQueue: PlayQueue? = null

    override var dataBinding: ViewDataBinding by AutoClearedValue(ViewDataBinding::class, this, true) {
        unbind()
    }
    /**
     * The unchecked cast is needed because a class literal cannot carry the ItemModel type
     * argument.
     */
    private var groupAdapter: BaseGroupAdapter<ItemModel> by AutoClearedValue(BaseGroupAdapter::class as KClass<BaseGroupAdapter<ItemModel>>, this, true) {
        clear()
    }
    private var dialogHelper: SleepTimerDialog by AutoClearedValue(SleepTimerDialog::class, this, true) {
        dismissAll()
    }

    val binding: VideoDetailPlaylistBinding
        get() = dataBinding as VideoDetailPlaylistBinding

    /**
     * Both fields are non-null only when a factory method filled them. A fragment created any
     * other way, with no factory call, skips setPlaylist here and keeps whatever playlist the view
     * model already holds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val streamSource = source
        val queue = playQueue
        if (streamSource != null && queue != null) {
            vm.setPlaylist(streamSource, queue)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and dialog helper must exist before setupRecyclerView and the observers run,
        // because both read them.
        groupAdapter = BaseGroupAdapter()
        dialogHelper = SleepTimerDialog(this)
        setupRecyclerView()
        observeViewModel(viewLifecycleOwner)
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.playlist_video_list_fragment, 108)
    }

    override fun createMainViewModel(): VideoDetailPlaylistViewModel {
        return getCurrentPageViewModel(VideoDetailPlaylistViewModel::class.java)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = groupAdapter
        }
    }

    /**
     * Observing with the view lifecycle owner ties every subscription to the view, so callbacks
     * that touch binding or groupAdapter only run while the view exists.
     */
    private fun observeViewModel(owner: LifecycleOwner) = vm.run {
        // Picks one of three icons: 2 and 1 each have their own icon, and any other value, such as
        // 0, falls to the default.
        repeatMode.observe(owner) {
            binding.playAll.setImageByAttr(
                when (it) {
                    2 -> R.attr.qe
                    1 -> R.attr.qf
                    else -> R.attr.qd
                }
            )
        }
        shuffled.observe(owner) { shuffled ->
            binding.shufflePlaylist.setImageByAttr(
                when (shuffled) {
                    true -> R.attr.r5
                    else -> R.attr.r4
                }
            )
        }
        itemsData.observe(owner) {
            // The whole item group is passed as a single-element list, so each emission replaces
            // the adapter contents.
            groupAdapter.update(listOf(it), false)
        }
        isLiked().observe(owner) { like ->
            binding.likePlaylist.setImageByAttr(if (like) R.attr.p8 else R.attr.rb)
        }
        events.observe(owner, EventObserver<Event> { event ->
            when (event) {
                is Event.LoginRequired -> {
                    // Opens the account screen only if the user is not already signed in;
                    // otherwise the event is dropped.
                    if (!IAccountComponent.isLogin()) {
                        IAccountComponent.goToAccount(
                            requireActivity(),
                            ILanvoTixTransmitManager.createBundle("video_detail", "playlist")
                        )
                    }
                }
                is Event.ShowPlaylistInfo -> {
                    val info = event.playlistInfo
                    IShareManager.shareLink(info.title, info.url, Scene.VideoDetailPlaylist.createTransmit().apply {
                        addParam("info", "playlist")
                    })
                }
                is Event.ShowVideo -> {
                    (event.item.getRealVideo() as? BusinessVideoItem)?.let {
                        VideoOptionsMenu.showVideoOptions(requireActivity(), it, Scene.VideoDetailPlaylist.createTransmit())
                    }
                }
                is Event.ShowStreamMenu -> {
                    VideoOptionsMenu.showQueueOptions(requireActivity(), event.queue, event.item, Scene.VideoDetailPlaylist.createTransmit(), event.onConfirm)
                }
                is Event.ShowQueueSource -> {
                    IPlaylistComponent.openAddToPlaylistDialogForSource(event.source, childFragmentManager)
                }
                is Event.ConfirmAction -> {
                    // The confirm function is wrapped in a Runnable so the dialog can run it once
                    // the user allows the action.
                    dialogHelper.showAllowDialog(event.confirm.let { Function0Runnable(it) })
                }
                is Event.ItemSelected -> {
                    // The scroll is posted so it runs after work already queued on the view, such
                    // as a layout from the latest list update.
                    binding.recyclerView.post {
                        scrollToPosition(event.position)
                    }
                    (parentFragment as? VideoDetailFragment)?.let { fragment ->
                        event.queue?.let { queue ->
                            fragment.selectFromPlaylist(
                                event.item,
                                queue,
                                Scene.VideoDetailPlaylist.createTransmit()
                            )
                        }
                    }
                }
                is Event.ScrollToPosition -> {
                    binding.recyclerView.post {
                        scrollToPosition(event.position)
                    }
                }
            }
        })
    }

    private fun scrollToPosition(selectedPosition: Int) {
        // A negative position means there is nothing to scroll to. For example, -1 leaves the list
        // where it is.
        if (selectedPosition >= 0) {
            binding.recyclerView.smoothScrollToPosition(selectedPosition)
        }
    }

    /**
     * @return true if the [VideoDetailPlaylistFragment] already has the desired queue.
     */
    fun isQueueReady(playQueue: PlayQueue): Boolean {
        // Returns true either when this exact queue instance was given to a factory method, or
        // when the stored source accepts the queue. With no source and a different instance, the
        // safe call yields null and the result is false.
        return this.playQueue === playQueue || source?.accepts(playQueue) == true
    }

    fun repeatAndShuffle(repeatMode: Int, shuffled: Boolean) {
        // The repeat mode is written straight to the LiveData, which triggers the playAll icon
        // observer. Shuffle instead goes through setShuffled.
        vm.repeatMode.value = repeatMode
        vm.setShuffled(shuffled)
    }

    fun playPlaylist(playlistInfo: IBusinessPlaylistDetail, playQueue: PlayQueue?) {
        // A null queue makes the call a no-op.
        playQueue ?: return
        // Replaces the like flag with the stored state for this URL, using the current flag as the
        // fallback, so the like icon reflects the locally saved state.
        playlistInfo.isLike = PlaylistLikeStore.getState(
            playlistInfo.url, playlistInfo.isLike
        )
        vm.setPlaylist(StreamItemSource.PlaylistStreamSource(playlistInfo.asVideoDetailPlaylistInfo()), playQueue)
    }

    fun playQueueDefault(playQueue: PlayQueue?) {
        playQueue ?: return
        vm.setPlaylist(StreamItemSource.DefaultStreamSource, playQueue)
    }

    /**
     * Each factory sets source and playQueue inside apply, so they are in place before onCreate
     * reads them.
     */
    companion object {
        @JvmStatic
        fun newInstanceFromQueue(playQueue: PlayQueue): VideoDetailPlaylistFragment {
            return VideoDetailPlaylistFragment().apply {
                source = StreamItemSource.DefaultStreamSource
                this.playQueue = playQueue
            }
        }

        @JvmStatic
        fun newInstanceFromPlaylist(playlistInfo: IBusinessPlaylistDetail, playQueue: PlayQueue): VideoDetailPlaylistFragment {
            return VideoDetailPlaylistFragment().apply {
                source = StreamItemSource.PlaylistStreamSource(playlistInfo.asVideoDetailPlaylistInfo())
                this.playQueue = playQueue
            }
        }
    }
}
