/*
 * Backs a lock-screen overlay for background playback: it holds observable fields for cover,
 * title, publisher, clock and transport buttons, and forwards clicks and the unlock gesture to
 * function properties its owner sets. The swipe view calls onTouchAction and onUnlock through
 * OnLockListener, and these drive a coroutine timer that dims the screen after inactivity. The
 * lateinit callbacks must be assigned before onFirstCreate or any touch, because those paths
 * invoke onPlayLock and changeBrightness.
 */
package com.ixvonex.module.play_background_impl.lock_screen

import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.ui.overlay.OverlayStateSource
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.play_background_impl.R
import com.ixvonex.module.play_background_impl.lock_screen.view.LockScreenFramelayout
import lifecycle.ObservableField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import player.lockscreen.DateFormatHelper

class LockScreenDialogViewModel : PageViewModel(), OverlayStateSource,
    LockScreenFramelayout.OnLockListener {
    /**
     * Calling any of these callbacks before the owner assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onPlay: () -> Unit
    lateinit var onPause: () -> Unit
    lateinit var onPlayPre: () -> Unit
    lateinit var onPlayNext: () -> Unit
    lateinit var onPlayLock: () -> Unit
    lateinit var onPlayUnlock: () -> Unit
    lateinit var changeBrightness: (Boolean) -> Unit
    var lock = false
        private set
    /**
     * Becomes false once the dim timer fires, and this class never sets it back to true, so after
     * the first dim every touch-down or move calls changeBrightness(true).
     */
    var brightnessDefault = true
    private var delayJob: Job? = null
    val dateFormat = DateFormatHelper()

    private val lockEnabled = ObservableField(false)
    private val cancelRequested = ObservableField(false)
    val time = ObservableField("")
    val date = ObservableField("")
    val cover = ObservableField("")
    val title = ObservableField("")
    val publisherName = ObservableField("")
    val preEnabled = ObservableField(false)
    val playOrPauseEnabled = ObservableField(false)
    val playOrPause = ObservableInt(R.drawable.vector_ic_play)
    val nextEnabled = ObservableField(false)

    // Player state codes: 124 = playing, 126 = paused
    private var playState = 125

    override fun observeDismiss(): ObservableField<Boolean> {
        return lockEnabled
    }

    override fun observeCancel(): ObservableField<Boolean> {
        return cancelRequested
    }

    fun init(
        thumbnailUrl: String,
        title: String,
        channelName: String,
        hasPre: Boolean,
        hasNext: Boolean
    ) {
        this.cover.setValue(thumbnailUrl)
        this.title.setValue(title)
        this.publisherName.setValue(channelName)
        this.preEnabled.setValue(hasPre)
        this.nextEnabled.setValue(hasNext)
    }

    fun onPlayPauseClick(view: View) {
        // Only the paused code maps to play; every other state, including the initial 125, calls
        // onPause.
        if (playState == 126) {
            onPlay()
        } else {
            onPause.invoke()
        }
    }

    fun onPlayPreClick(view: View) {
        onPlayPre()
    }

    fun onPlayNextClick(view: View) {
        onPlayNext()
    }

    override fun onFirstCreate() {
        // Starts the endless clock loop, schedules the first dim after one second, then tells the
        // owner the screen is locked.
        ceaseButtonRefresh()
        refreshButton(1000L)
        onPlayLock()
    }

    override fun onTouchAction(isActionUp: Boolean) {
        if (isActionUp) {
            // A release restarts the countdown with a six-second wait, replacing the job that
            // touch-down cancelled.
            refreshButton(6000L)
        } else {
            delayJob?.cancel()
            if (!brightnessDefault) changeBrightness(true)
        }
    }

    override fun onUnlock() {
        lock = true
        onPlayUnlock()
    }

    // Updates the clock and date every second.
    fun ceaseButtonRefresh() {
        // The loop runs in viewModelScope, so it stops only when the view model is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            while (true) {
                time.setValue(dateFormat.getTimeString())
                date.setValue(dateFormat.getDateString())
                delay(1000L)
            }
        }
    }

    // Dims the screen once no touch has happened for delayTime milliseconds.
    fun refreshButton(delayTime: Long) {
        // The reference is overwritten without cancelling an earlier job.
        delayJob = viewModelScope.launch(Dispatchers.Main) {
            delay(delayTime)
            changeBrightness(false)
            brightnessDefault = false
        }
    }

    fun refreshPlayState(playingState: Int) {
        this.playState = playingState
        // Example: 124 shows the pause icon and enables the button, while 125 disables the button
        // and keeps whichever icon was last set.
        when (playingState) {
            124 -> {
                playOrPause.set(R.drawable.vector_ic_pause)
                playOrPauseEnabled.setValue(true)
            }
            126 -> {
                playOrPause.set(R.drawable.vector_ic_play)
                playOrPauseEnabled.setValue(true)
            }
            else -> {
                playOrPauseEnabled.setValue(false)
            }
        }
    }
}
