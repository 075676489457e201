/*
 * Shows a bottom-anchored dialog while a background-play search runs for a named media item. Its
 * view model gets the media name from the arguments and a callback that takes a play queue from
 * ObjectCache by key, starts background playback in search-host mode and then dismisses. The
 * tracking manager logs the show event, and the close event carries the seconds elapsed since the
 * view was created.
 */
package app.backgroundplay.search

import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.play_background_interface.IBackgroundPlayLanvoTixManager
import com.ixvonex.module.play_background_interface.IBackgroundPlayInfo
import app.common.NavigationHelper
import app.common.ObjectCache
import databinding.DataBindingConfig
import ui.dialog.DialogType
import free.tube.premium.dzapk.R
import free.tube.premium.mariodev.tuber.ptoapp.fragments.detail.VideoDetailFragment
import free.tube.premium.cydetro.tuber.ptoapp.player.background.search.BackgroundPlayDialogViewModel
import app.ui.overlay.MvvmDialogFragment
import app.playqueue.PlayQueue

class BackgroundPlaySearchDialog : MvvmDialogFragment<BackgroundPlayDialogViewModel>() {
    private val pageName: String get() = "BackgroundPlaySearch"
    /**
     * Set in onViewCreated and subtracted in onDismiss, so a dismissal before the view exists
     * measures from 0.
     */
    private var viewStartTime: Long = 0

    private val lanvoTixParams by lazy {
        // The arguments must carry this key with a serializable ILanvoTixTransmit, because a null
        // value fails the non-null cast on first read.
        arguments?.getSerializable("data_buried_point_params") as ILanvoTixTransmit
    }

    override val classDialogName: String get() {
        return pageName
    }

    override val dialogType: DialogType get() {
        return DialogType.Manual
    }

    override fun createMainViewModel(): BackgroundPlayDialogViewModel {
        return getCurrentPageViewModel(BackgroundPlayDialogViewModel::class.java).apply {
            mediaName.setValue(
                arguments?.getString("media") ?: "unknown"
            )
            function = {
                playFunction()
            }
        }
    }

    private fun playFunction() {
        val playQueueKey = arguments?.getString("play_queue_key")
        // A null or empty key skips the lookup, and if no queue is found nothing plays, but the
        // dialog is still dismissed.
        val queue = if (playQueueKey.isNullOrEmpty()) null else ObjectCache.getInstance().get(playQueueKey, PlayQueue::class.java)
        queue?.let {
            // The default true applies only when the arguments are absent, because
            // Bundle.getBoolean returns false for a missing key.
            val resumePlayback = arguments?.getBoolean("resumePlayback") ?: true
            // The mode is set on the shared static field before playback starts.
            VideoDetailFragment.backgroundPlayMode = IBackgroundPlayInfo.BackgroundPlayMode.SEARCH_HOST
            NavigationHelper.playOnBackgroundPlayer(context, queue, resumePlayback, lanvoTixParams)
        }
        dismissAllowingStateLoss()
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.dialog_background_play_searching, 108)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        IBackgroundPlayLanvoTixManager.getInstance().logDialogClose(
            lanvoTixParams,
            (SystemClock.elapsedRealtime() - viewStartTime) / 1000
        )
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val params = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM
            it.attributes = params
            // Outside taps do not close the dialog, and this is set only when the window exists.
            dialog?.setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewStartTime = SystemClock.elapsedRealtime()
        IBackgroundPlayLanvoTixManager.getInstance().logDialogShow(lanvoTixParams)
    }
}
