/*
 * Holds the mini player's state as LiveData that each MiniPlayerOverlay observes, and routes slide
 * and sheet-state events into it. bindViewStub links inflation of the overlay stub to creating an
 * overlay bound to this state, and shows the stub once progress passes a threshold. Callers push
 * values through setPlayerHeight, updateProgress and onSheetStateChanged, which write playerHeight
 * before progress. Height, layout and enablement come from IUniqueMiniPlayerUIHelper.
 */
package app.detail.layout

import android.view.View
import android.view.ViewStub
import app.playqueue.PlayQueue
import app.playqueue.StreamPlayQueue
import app.ui.binding.OverlayPlayerBaseBinding
import app.ui.binding.FragmentVideoDetailNewBinding
import com.welsabex.ixvonex.videodetail.unique.IUniqueMiniPlayerUIHelper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Holds UI state objects for the mini player overlay.
 */
class MiniPlayerState(
    private val listener: MiniPlayerListener
) {
    /**
     * Click callbacks the overlay invokes; this same listener is handed to every overlay built in
     * bindViewStub.
     */
    interface MiniPlayerListener {
        fun onCloseClick()
        fun onPlayPauseClick()
        fun onOverlayClick()
        fun onOverlayLongClick()
        fun onQueueClick()
    }

    // ================================================================
    // Member variables
    // ================================================================

    /**
     * Stores the current mini player's vertical distance,
     * used as the overlay background's translationY.
     */
    @JvmField
    val playerHeight = MutableLiveData<Int>()

    /**
     * Main property to help show / hide the mini player
     */
    @JvmField
    val progress = MutableLiveData<Float>()

    @JvmField
    val title = MutableLiveData<String>()

    @JvmField
    val channelName = MutableLiveData<String>()

    @JvmField
    val thumbnailUrl = MutableLiveData<String>()

    @JvmField
    val isPlaying = MutableLiveData<Boolean>()

    /**
     * Starts false, so the queue button stays hidden until updateQueueButton sees a
     * StreamPlayQueue.
     */
    @JvmField
    val queueButtonVisible = MutableLiveData<Boolean>(false)

    val miniPlayerHeight: Int
        get() = IUniqueMiniPlayerUIHelper.getMiniPlayerHeight()

    fun resetProgress() {
        progress.value = 0.0f
    }

    fun applyLayout(
        binding: FragmentVideoDetailNewBinding,
        translationYCover: Int,
        appBarLayoutHeight: Int
    ) {
        IUniqueMiniPlayerUIHelper.applyLayout(binding, translationYCover, appBarLayoutHeight)
    }

    fun updateQueueButton(playQueue: PlayQueue?) {
        // A null queue or any other PlayQueue type gives false; the check below avoids notifying
        // observers when nothing changed.
        val newValue = playQueue is StreamPlayQueue
        if (queueButtonVisible.value != newValue) {
            queueButtonVisible.value = newValue
        }
    }

    fun bindViewStub(
        binding: FragmentVideoDetailNewBinding,
        viewStub: ViewStub,
        lifecycleOwner: LifecycleOwner
    ) {
        // Registered before the progress observer, because making a ViewStub visible inflates it
        // and fires this listener, which builds an overlay bound to this state.
        viewStub.setOnInflateListener { _: ViewStub?, inflated: View ->
            val overlayLayoutBinding = OverlayPlayerBaseBinding.bind(inflated)
            MiniPlayerOverlay(overlayLayoutBinding, listener).bindUiModel(this, lifecycleOwner)
        }

        progress.observe(
            lifecycleOwner,
            VisibilityObserver(viewStub)
        )

        IUniqueMiniPlayerUIHelper.setupLayout(binding)
    }

    fun setPlayerHeight(height: Int) {
        val current = playerHeight.value
        if (current == null || current != height) {
            playerHeight.value = height
        }
        // Forcing progress to 1.0 makes the overlay's updateOverlay use alpha 0.9, which turns on
        // clickability.
        progress.value = 1.0f
    }

    /** A sheet state set without a slide (restored, or set in code) still shows or hides the overlay. */
    fun onSheetStateChanged(binding: FragmentVideoDetailNewBinding, oldState: Int, newState: Int) {
        // With BottomSheetBehavior constants, 3 is expanded (progress 0) and 4 is collapsed
        // (progress 1); any other state leaves progress unchanged.
        if (newState == 3) progress.value = 0.0f else if (newState == 4) progress.value = 1.0f
    }

    fun isMiniPlayerEnabled(): Boolean {
        return IUniqueMiniPlayerUIHelper.isMiniPlayerEnabled()
    }

    /**
     * Update the current progress
     */
    fun updateProgress(value: Float, translationY: Int) {
        val current = playerHeight.value
        if ((current == null) || current != translationY) {
            playerHeight.value = translationY
        }
        // Written after the height, so the progress observer reads the new height when it calls
        // updateOverlay.
        progress.value = value
    }

    fun setVideoInfo(
        title: String?,
        channelName: String?,
        thumbnailUrl: String?
    ) {
        this.title.value = title
        this.channelName.value = channelName
        this.thumbnailUrl.value = thumbnailUrl
    }

    class VisibilityObserver(private val viewStub: ViewStub) : Observer<Float> {
        override fun onChanged(value: Float) {
            // For example, 0.05 leaves the stub as it is; nothing here ever hides it again.
            if (value >= 0.1f) {
                viewStub.visibility = View.VISIBLE
            }
        }
    }
}
