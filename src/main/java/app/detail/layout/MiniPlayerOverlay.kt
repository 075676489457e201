package app.detail.layout

import android.view.View
import android.view.ViewGroup
import app.util.setImageByAttr
import app.ui.binding.OverlayPlayerBaseBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import free.tube.premium.dzapk.R
import free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.math.min
import media.retry.PlayerHolder

/**
 * Manages the mini player overlay UI on top of the main player view.
 *
 * This class receives a binding instance, sets up observers for various UI states,
 * and handles clicks on the overlay/buttons, notifying the given listener.
 */
class MiniPlayerOverlay(
    private val binding: OverlayPlayerBaseBinding,
    private val listener: MiniPlayerState.MiniPlayerListener
) : View.OnClickListener, View.OnLongClickListener {

    init {
        // Listeners are attached at construction, before any UI model is bound.
        setupClickListeners()
    }

    /**
     * Binds the UI model (MiniPlayerState) to this overlay. The observable fields of the
     * MiniPlayerState are observed, and changes update the overlay view accordingly.
     *
     * @param uiModel       Contains mini player data, bound to this overlay.
     * @param lifecycleOwner A lifecycle owner for observing the fields.
     */
    fun bindUiModel(uiModel: MiniPlayerState, lifecycleOwner: LifecycleOwner) {

        // 1. Progress
        uiModel.progress.observe(lifecycleOwner, object : Observer<Float?> {
            // The progress and height observers each read the other's current value, so whichever
            // changes, the overlay is redrawn with both. A missing value counts as 0.
            override fun onChanged(value: Float?) {
                val progress = value ?: 0f
                val height = uiModel.playerHeight.value ?: 0
                updateOverlay(progress, height)
            }
        })

        // 2. Player Height
        uiModel.playerHeight.observe(lifecycleOwner, object : Observer<Int?> {
            override fun onChanged(value: Int?) {
                val progress = uiModel.progress.value ?: 0f
                val height = value ?: 0
                updateOverlay(progress, height)
            }
        })

        // 3. Title
        uiModel.title.observe(lifecycleOwner, object : Observer<String?> {
            override fun onChanged(value: String?) {
                setTitleText(value)
            }
        })

        // 4. Channel Name
        uiModel.channelName.observe(lifecycleOwner, object : Observer<String?> {
            override fun onChanged(value: String?) {
                setChannelText(value)
            }
        })

        // 5. isPlaying
        uiModel.isPlaying.observe(lifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(value: Boolean?) {
                updatePlayButton(value ?: false)
            }
        })

        // 6. queueButtonVisible
        uiModel.queueButtonVisible.observe(lifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(value: Boolean?) {
                // A null value hides the queue button.
                binding.queueButton.visibility = if (value == true) View.VISIBLE else View.GONE
            }
        })
    }

    /**
     * Sets all overlay sub-views to be clickable (or not).
     */
    fun setOverlayClickable(clickable: Boolean) {
        binding.thumbnailSpace.isClickable = clickable
        binding.thumbnailSpace.isLongClickable = clickable

        binding.metadataLayout.isClickable = clickable
        binding.metadataLayout.isLongClickable = clickable

        // Only the thumbnail space and metadata get the long-click flag, as they are the only
        // views given a long-click listener.
        binding.buttonsLayout.isClickable = clickable
        binding.playPauseButton.isClickable = clickable
        binding.queueButton.isClickable = clickable
        binding.closeButton.isClickable = clickable
    }

    /**
     * Updates overlay transparency based on the given slide progress and player height.
     * As [progress] approaches 1, the overlay becomes visible and clickable.
     */
    fun updateOverlay(progress: Float, playerHeight: Int) {
        // Background alpha follows progress but is capped at 0.9. Layout alpha stays 0 until
        // progress passes 0.75, then equals 1 - 4 * (1 - progress). At 0.8 the background is 0.8
        // and the layout 0.2; at 0.95 they are 0.9 and 0.8.
        val alpha = progress.coerceIn(0.0f, 0.9f)
        val alphaLayout = min(1.0f, 4 * (1.0f - progress))

        binding.overlayBackground.alpha = alpha
        binding.overlayLayout.alpha = if (progress <= 0) {
            0.0f
        } else if (progress >= 1.0f) {
            0.9f
        } else {
            min(0.9f, 1.0f - alphaLayout)
        }
        // If alpha < 0.9, then overlay sub-views are not clickable (transparent).
        val isVisible = alpha >= 0.9f
        // Because of the cap, sub-views become clickable exactly when progress reaches 0.9.
        setOverlayClickable(isVisible)

        // If we know the player's actual height, position the overlay background vertically.
        if (playerHeight > 0) {
            // A height of 0 or less, including a missing value, keeps the previous translationY.
            binding.overlayBackground.translationY = playerHeight.toFloat()
        }
    }


    /**
     * Sets the overlay's channel name text.
     */
    fun setChannelText(subtitle: String?) {
        binding.channelTextView.text = subtitle.orEmpty()
    }

    /**
     * Sets the overlay's title text.
     */
    fun setTitleText(title: String?) {
        binding.titleTextView.text = title.orEmpty()
    }

    /**
     * Toggles the play/pause icon in the mini player overlay.
     */
    fun updatePlayButton(isPlaying: Boolean) {
        binding.playPauseButton.setImageByAttr(
            if (isPlaying) R.attr.qr else R.attr.qv
        )
    }

    override fun onClick(v: View) {
        when (v) {
            binding.playPauseButton -> listener.onPlayPauseClick()
            binding.queueButton -> listener.onQueueClick()
            binding.closeButton -> listener.onCloseClick()
            else -> listener.onOverlayClick()  // Thumbnail space, metadata and buttons layout
        }
    }

    override fun onLongClick(v: View): Boolean {
        // Call the shared listener for long tap
        listener.onOverlayLongClick()
        // Returning true consumes the long press, so no click is delivered for the same touch.
        return true
    }

    /**
     * Sets up basic click/long-click listeners for overlay sub-views.
     */
    private fun setupClickListeners() {
        // Attach the clicks and long clicks
        binding.thumbnailSpace.setOnClickListener(this)
        binding.thumbnailSpace.setOnLongClickListener(this)

        binding.metadataLayout.setOnClickListener(this)
        binding.metadataLayout.setOnLongClickListener(this)

        binding.buttonsLayout.setOnClickListener(this)

        binding.playPauseButton.setOnClickListener(this)
        binding.queueButton.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
    }


    companion object OverlayHelper {

        /**
         * Returns true if the current player type is VIDEO.
         */
        @JvmStatic
        fun isVideoPlaying(): Boolean {
            return isVideoMode(PlayerHolder.playerType())
        }

        /**
         * Returns true if the given [playerType] is for VIDEO.
         */
        @JvmStatic
        fun isVideoMode(playerType: MainPlayer.PlayerType?): Boolean {
            // A null type returns false.
            return playerType == MainPlayer.PlayerType.VIDEO
        }

        /**
         * Collapses the bottom sheet. If mini player is active and video is not playing,
         * then the state is set to HIDDEN instead, hiding the sheet entirely.
         */
        @JvmStatic
        fun collapseSheet(behavior: BottomSheetBehavior<out View>) {
            if (PlayerHolder.isMiniPlayerActive() && !isVideoPlaying()) {
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            } else {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        /**
         * Convenience function to collapse a ViewGroup as a bottom sheet.
         * Wraps [collapseSheet] with BottomSheet behavior.
         */
        @JvmStatic
        fun collapseLayout(bottomSheetLayout: ViewGroup) {
            val behavior = BottomSheetBehavior.from(bottomSheetLayout)
            collapseSheet(behavior)
        }

        /**
         * Returns true if the [bottomSheetLayout] is currently collapsed or hidden,
         * depending on the bottom sheet behavior.
         */
        @JvmStatic
        fun isSheetCollapsed(bottomSheetLayout: ViewGroup): Boolean {
            val behavior = BottomSheetBehavior.from(bottomSheetLayout)
            val state = behavior.state
            // Hidden counts as collapsed because collapseSheet may choose STATE_HIDDEN instead of
            // STATE_COLLAPSED.
            return state == BottomSheetBehavior.STATE_HIDDEN || state == BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
