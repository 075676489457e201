/*
 * Drives a lazily inflated playlist banner through LiveData. updateFor reads a play queue and sets
 * the visibility, mode, title, channel name and index label, and the banner binding reads these
 * fields through this object as its view model. bindView must run before the stub inflates. One
 * observer applies visibility to both the stub and a shadow view. The mode observer is attached
 * only once the stub inflates, and it switches the action view and the icon.
 */
package app.playlist.ui

import android.view.View
import android.view.ViewStub
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.playqueue.PlayQueue
import app.playqueue.PlaylistPlayQueue
import app.playqueue.StreamPlayQueue
import app.ui.binding.BannerBinding
import app.util.setImageByAttr
import free.tube.premium.dzapk.R
import free.tube.premium.cydetro.tuber.ptoapp.App

/**
 * 页头通知控制组件
 */
class PlaylistHeaderController(val listener: PlaylistHeaderListener) {

    /**
     * Starts false, so the header stays hidden until updateFor sees a non-empty stream or playlist
     * queue.
     */
    private val visibleLive: MutableLiveData<Boolean?> = MutableLiveData(false)
    val playlistModeLive: MutableLiveData<String?> = MutableLiveData("playlist")

    @JvmField
    val titleLive: MutableLiveData<String?> = MutableLiveData()
    @JvmField
    val channelNameLive: MutableLiveData<String?> = MutableLiveData()
    @JvmField
    val videoIndexLive: MutableLiveData<String?> = MutableLiveData()

    fun bindView(
        viewStub: ViewStub,
        shadowView: View,
        lifecycleOwner: LifecycleOwner
    ) {
        // The binding is created only on inflation, so the mode observer does not exist before
        // then; because LiveData delivers its latest value on attach, a mode set earlier still
        // reaches the banner.
        viewStub.setOnInflateListener { _, view ->
            val binding = BannerBinding.bind(view)

            binding.lifecycleOwner = lifecycleOwner
            binding.viewModel = this

            binding.executePendingBindings()

            observePlaylistMode(binding, lifecycleOwner)

        }
        // Making a ViewStub visible inflates it, which fires the inflate listener registered
        // above.
        visibleLive.observe(lifecycleOwner, VisibilityObserver(shadowView, viewStub))
    }

    fun updateFor(playQueue: PlayQueue?) {
        // Any other queue type hides the header and leaves the title, channel name and index at
        // their previous values.
        if (playQueue == null || playQueue.isEmpty
            || (playQueue !is StreamPlayQueue && playQueue !is PlaylistPlayQueue)
        ) {
            // 隐藏
            setVisible(false)
            return
        } else {
            // 显示
            setVisible(true)
        }

        updateTitles(playQueue)

        // This check runs after updateTitles, so it sees the mode just set; in "mixInfo" mode the
        // index label is left untouched.
        if (playlistModeLive.value != "mixInfo") {
            updateIndex(playQueue)
        }
    }

    internal fun setPlaylistMode(playlistMode: String) {
        // Equal values return early so that observers are not notified again.
        if (playlistMode == playlistModeLive.value) {
            return
        }
        playlistModeLive.value = playlistMode
    }

    internal fun setVisible(isVisible: Boolean) {
        if (visibleLive.value == isVisible) {
            return
        }
        visibleLive.value = isVisible
    }

    internal fun isVisible() = visibleLive.value == true

    private fun updateIndex(playQueue: PlayQueue?) {
        // The index is one-based and counts only from startIndex, so currentIndex 4, queueSize 10
        // and startIndex 2 give "5/8".
        videoIndexLive.value = if (playQueue != null && !playQueue.isEmpty) {
            "${playQueue.currentIndex() + 1}/${
                playQueue.queueSize() -
                        playQueue.startIndex()
            }"
        } else {
            ""
        }
    }

    private fun updateTitles(playQueue: PlayQueue) {
        if (playQueue is PlaylistPlayQueue) {
            setPlaylistMode(playQueue.contentType)
            titleLive.value = playQueue.title
            channelNameLive.value = playQueue.channelName
        } else {
            // Non-playlist queues fall into the default branch of PlaylistModeObserver.
            setPlaylistMode("queue")
            if (playQueue is StreamPlayQueue) {
                titleLive.value = App.getInstance().getString(R.string.ad_)
            } else {
                titleLive.value = App.getInstance().getString(R.string.ad_) + " - " + playQueue.javaClass.simpleName
            }

            // For plain queues the second line shows the current item's title, or is empty when
            // there is no current item.
            channelNameLive.value = playQueue.currentItem()?.title ?: ""
        }
    }

    private fun observePlaylistMode(binding: BannerBinding, lifecycleOwner: LifecycleOwner) {
        playlistModeLive.observe(lifecycleOwner, PlaylistModeObserver(binding))
    }

    interface PlaylistHeaderListener {
        fun onRequestPlaylist()
    }

    private class VisibilityObserver(
        private val view: View,
        private val stub: ViewStub
    ) : Observer<Boolean?> {
        /**
         * A null value counts as hidden.
         */
        override fun onChanged(isVisible: Boolean?) {
            if (isVisible == true) {
                view.visibility = View.VISIBLE
                stub.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
                stub.visibility = View.GONE
            }
        }

    }

    private class PlaylistModeObserver(private val binding: BannerBinding) :
        Observer<String?> {

        override fun onChanged(mode: String?) {
            // Any mode other than "mixInfo" or "playlistInfo" keeps the action view visible and
            // shows the default icon.
            when (mode) {
                "mixInfo" -> {
                    binding.actionView.visibility = View.GONE
                    binding.imageView.setImageByAttr(R.attr.qj)
                }
                "playlistInfo" -> {
                    binding.actionView.visibility = View.VISIBLE
                    binding.imageView.setImageByAttr(R.attr.qx)
                }
                else -> {
                    binding.actionView.visibility = View.VISIBLE
                    binding.imageView.setImageByAttr(R.attr.qw)
                }
            }
        }

    }
}
