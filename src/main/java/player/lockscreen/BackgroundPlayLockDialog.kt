/*
 * A full-screen system dialog that locks the screen during background playback. Its view model's
 * button callbacks are forwarded to a control listener, which is taken from the parent fragment.
 * onStart stretches the window, blocks outside touches, captures the back key and records when it
 * was shown. onDismiss restores the screen-on flag and sensor orientation. It then logs how many
 * seconds the screen stayed locked, split by whether the view model still reports it as locked.
 */
package player.lockscreen

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.SystemClock
import android.view.KeyEvent
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.ixvonex.module.play_background_impl.lock_screen.LockScreenDialogViewModel
import com.ixvonex.module.play_background_interface.IBackgroundPlayLanvoTixManager
import app.player.ILockScreenDialog
import databinding.DataBindingConfig
import logging.Logger
import app.ui.overlay.MvvmDialogFragment
import ui.dialog.DialogMode
import ui.dialog.DialogType
import playbackground.BR
import playbackground.R

/**
 * 负责播放锁屏dialog的逻辑
 */
class BackgroundPlayLockDialog : MvvmDialogFragment<LockScreenDialogViewModel>(),
    ILockScreenDialog {

    companion object {
        private const val TAG = "BackgroundPlayLock"
    }

    /**
     * Elapsed-realtime timestamp written in onStart and read in onDismiss to compute the lock
     * duration.
     */
    private var dialogShownTime = 0L

    override val dialogType: DialogType = DialogType.System

    override val classDialogName: String = TAG

    /**
     * 0F means the window's brightness has not been captured yet; applyBrightness stores it on
     * first use so it can be restored.
     */
    private var originalBrightness: Float = 0F

    override fun showDialog(fragmentManager: FragmentManager) {
        super.dispatchShow(listOf(DialogMode.Append), fragmentManager)
    }


    override fun hide() {
        // Without a fragment manager, the call is logged along with the current thread's name, and
        // the dialog is not dismissed.
        if (fragmentManager == null) {
            Logger.tag("lock_screen").log(IllegalStateException("parentFragmentManager is null"), "thread name is ${Thread.currentThread().name}")
            return
        }

        dismissAllowingStateLoss()
    }

    override fun updatePlayState(playingState: Int) {
        // Updates that arrive before the view model exists are dropped, not queued.
        if (isVmInitialized()) {
            vm.refreshPlayState(playingState)
        }
    }

    override fun showVideoInfo(thumbnailUrl: String, title: String, channelName: String, hasPre: Boolean, hasNext: Boolean) {
        if (isVmInitialized()) {
            vm.init(
                thumbnailUrl = thumbnailUrl,
                title = title,
                channelName = channelName,
                hasPre = hasPre,
                hasNext = hasNext
            )
        }
    }

    var playerListener: ILockScreenDialog.ControlListener? = null

    /**
     * Returns the cached listener, or adopts the parent fragment if it implements ControlListener.
     * If the parent does not, the dialog dismisses itself and returns null, so the calling button
     * does nothing.
     */
    private fun resolvePlayerListener() =
        playerListener ?: let {
            val listener = parentFragment

            if (listener is ILockScreenDialog.ControlListener) {
                listener.also {
                    playerListener = it
                }
            } else {
                dismissAllowingStateLoss()
                null
            }
        }

    override fun getTheme() = R.style.MainDialogFullScreen

    override fun onResume() {
        super.onResume()
        view?.keepScreenOn = true
        // Orientation is pinned while locked and handed back to the sensor in onDismiss.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        view?.keepScreenOn = false
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        // Milliseconds are truncated to whole seconds, for example 95,400 ms gives 95.
        val lockTime = ((SystemClock.elapsedRealtime() - dialogShownTime) / 1000)
        if (vm.lock) {
            IBackgroundPlayLanvoTixManager.getInstance().logScreenUnlockByUser(lockTime)
        } else {
            IBackgroundPlayLanvoTixManager.getInstance().logScreenUnlockByPause(lockTime)
        }
    }

    override fun createMainViewModel(): LockScreenDialogViewModel {
        // Play and pause both call the same onPlayPause toggle. Every callback resolves the
        // listener lazily, so a missing listener closes the dialog on the first button press.
        return getCurrentPageViewModel(LockScreenDialogViewModel::class.java).apply {
            onPlay = {
                resolvePlayerListener()?.onPlayPause()
            }
            onPause = {
                resolvePlayerListener()?.onPlayPause()
            }
            onPlayPre = {
                resolvePlayerListener()?.onPlayPrevious()
            }
            onPlayNext = {
                resolvePlayerListener()?.onPlayNext()
            }
            onPlayLock = {
                resolvePlayerListener()?.onSeek()
            }
            onPlayUnlock = {
                resolvePlayerListener()?.onClose()
            }
            changeBrightness = { lighten ->
                applyBrightness(lighten)
            }
        }
    }

    private fun applyBrightness(lighten: Boolean) {
        dialog?.window?.let {
            val layoutParams = it.attributes
            // The value is captured only once, so later calls restore the brightness the window
            // had before any dimming.
            if (originalBrightness == 0F) {
                originalBrightness = layoutParams.screenBrightness
            }
            // dim the screen almost completely unless lightened
            layoutParams.screenBrightness = if (lighten) {
                originalBrightness
            } else 0.01F

            it.attributes = layoutParams
        }
    }


    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_play_lock_screen, BR.vm)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val layoutParams = it.attributes
            // The window fills the screen so that the lock covers the whole display.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = layoutParams
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // the back key is consumed and only forwarded to the listener
                    playerListener?.onFullScreen()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
            // Set only when the dialog has a window, together with the other window setup.
            dialogShownTime = SystemClock.elapsedRealtime()
        }
    }
}
