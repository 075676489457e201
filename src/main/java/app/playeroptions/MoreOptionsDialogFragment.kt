/*
 * Shows the player's more-options dialog, linking a MoreOptionsDialogViewModel to a
 * VideoPlayerImpl that must be assigned to player first. Each onStart sizes and colors the window
 * for the orientation, copies mute, resize, quality, repeat and sleep-timer state into the view
 * model, and launches collectors that pass its events back to the player, reporting some through
 * ActionReporter. onStop cancels those collectors' shared job, so each start builds a new set.
 */
package app.playeroptions

import android.content.res.Configuration
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import app.text.intDpToPx
import app.ui.binding.MoreOptionsBindingBase
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ui.overlay.MvvmDialogFragment
import app.util.AdSettings
import app.util.resolveColorAttrFromContext
import config.GeneralSettings
import com.ixvonex.module.share_interface.IShareConfProvider
import databinding.DataBindingConfig
import free.tube.premium.dzapk.R
import free.tube.premium.mariodev.tuber.ptoapp.player.VideoPlayerImpl
import free.tube.premium.cydetro.tuber.ptoapp.player.more.MoreOptionsDialogViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.dialog.DialogMode
import ui.dialog.DialogType

class MoreOptionsDialogFragment : MvvmDialogFragment<MoreOptionsDialogViewModel>() {

    private val logTag = "MoreOptionsDialogFragment"

    private val loadMode: DialogType = DialogType.Manual

    private val retainModes = setOf(DialogMode.Cover, DialogMode.Append)

    override val classDialogName: String
        get() = logTag

    override val defaultPermissionSet: Set<DialogMode>
        get() = retainModes

    override val dialogType: DialogType
        get() = loadMode

    override fun createDataBindingConfig(): DataBindingConfig {
        // 108, 36 and 34 are generated binding variable ids
        val config = DataBindingConfig(R.layout.dialog_video_detail_more_options, 108)
        config.addBindingParam(36, this)
        config.addBindingParam(34, childFragmentManager)
        return config
    }

    override fun createMainViewModel(): MoreOptionsDialogViewModel =
        getCurrentPageViewModel(MoreOptionsDialogViewModel::class.java)

    /**
     * Read by onStart, onDestroy and pushPlayerStateToViewModel; using it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var player: VideoPlayerImpl

    private var startedJob: Job? = null

    /**
     * Landscape gives a 269 dp panel on the right at full height, portrait a full-width bottom
     * sheet sized to its content; nothing happens before the dialog has a window.
     */
    fun applyWindowLayout(isLandscape: Boolean) {
        val dialogWindow = dialog?.window ?: return
        val wmlp = dialogWindow.attributes

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            wmlp.width = 269.intDpToPx()
            wmlp.height = WindowManager.LayoutParams.MATCH_PARENT
            wmlp.gravity = Gravity.RIGHT
        } else {
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            wmlp.gravity = Gravity.BOTTOM
        }
        dialogWindow.attributes = wmlp
    }

    fun applyLayoutAndBackground() {
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        setStyle(
            STYLE_NO_TITLE,
            if (isLandscape) R.style.mp else R.style.mo
        )

        applyWindowLayout(isLandscape)

        // Landscape uses a fixed color resource, while portrait resolves a theme attribute against
        // the current context so it follows the theme.
        with(dataBinding as MoreOptionsBindingBase) {
            if (isLandscape) {
                contentLayout.setBackgroundColor(resources.getColor(R.color.o4))
            } else {
                contentLayout.setBackgroundColor(
                    requireContext().resolveColorAttrFromContext(R.attr.fd)
                )
            }
        }
    }

    /**
     * Setting null first makes the timer a fresh assignment even when it equals the value already
     * held, so it is pushed again.
     */
    fun pushPlayerStateToViewModel() {
        vm.durationState.value = player.sleepTimerMillis
        vm.navigationState.value = null
        vm.navigationState.value = player.sleepTimer
    }

    override fun onDestroy() {
        super.onDestroy()
        player.dismissPlaylistDialog()
    }

    override fun onStop() {
        // Cancelling the supervisor job stops only this start's collectors; nulling the field
        // makes a second onStop do nothing.
        startedJob?.cancel()
        startedJob = null
        super.onStop()
    }

    /**
     * Landscape only: from API 28 the window may extend into short-edge display cutouts, then
     * AdSettings applies its fullscreen handling to the window.
     */
    override fun onResume() {
        super.onResume()
        val dialogWindow = dialog?.window ?: return

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                dialogWindow.attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            AdSettings.applyFullscreen(dialogWindow)
        }
    }

    override fun onStart() {
        super.onStart()
        applyLayoutAndBackground()

        // Collectors launched here run until onStop and are launched again on the next start.
        val startedScope = CoroutineScope(
            lifecycleScope.coroutineContext + SupervisorJob(lifecycleScope.coroutineContext[Job])
        )
        // Keeping this job lets onStop cancel only these collectors; as a child of the lifecycle
        // job it also ends with the lifecycle scope, and one failing collector does not cancel the
        // others.
        startedJob = startedScope.coroutineContext[Job]

        vm.observeDismiss().observe(this, Observer<Boolean> {
            if (it) dismiss()
        })

        // The play-with-Kodi (Kore) entry follows its setting, which the first launch turns on.
        if (GeneralSettings.koreFlag.value) {
            // With the flag off the state is left unchanged rather than set to false.
            vm.shownState.value = true
        }
        // flowOn covers the operators above it, so each onEach player call here and below runs on
        // the main dispatcher; shown events open the video in the external player.
        vm.shownEvents
            .onEach { player.openInExternalPlayer() }
            .flowOn(Dispatchers.Main)
            .launchIn(startedScope)

        // dismissState mirrors isOpen() of the share configuration, and each dismiss event opens
        // the video in a browser.
        vm.dismissState.value = IShareConfProvider.getShareConf().isOpen()

        vm.dismissEvents
            .onEach { player.openInBrowser() }
            .flowOn(Dispatchers.Main)
            .launchIn(startedScope)

        // refreshState means sound on, the inverse of muted; after each toggle it is re-read from
        // the player instead of flipped, and the report key is "on" or "off" from that state.
        vm.refreshState.value = player.isMuted().not()
        vm.refreshEvents
            .onEach {
                player.toggleMute()
                vm.refreshState.value = player.isMuted().not()
                ActionReporter.reportMore(
                    "sound",
                    key = if (vm.refreshState.value) "on" else "off"
                )
            }
            .flowOn(Dispatchers.Main)
            .launchIn(startedScope)

        vm.titleState.value = player.getResizeModeLabel()
        vm.clickEvents
            .onEach {
                player.updateResizeMode()
                vm.titleState.value = player.getResizeModeLabel()
                val currentAspectRatioFrameLayout = player.surfaceView
                // The key names the surface's resize mode after the update: 0 is "fit", 3 "fill",
                // 4 "zoom", and any other mode an empty key.
                ActionReporter.reportMore(
                    "screen",
                    key = when (currentAspectRatioFrameLayout.resizeMode) {
                        0 -> "fit"
                        3 -> "fill"
                        4 -> "zoom"
                        else -> ""
                    }
                )
            }
            .flowOn(Dispatchers.Main)
            .launchIn(startedScope)

        vm.loadingState.value = player.hasQualities
        vm.subtitleState.value = player.selectedQuality
        vm.itemsState.value = player.qualityLabels
        vm.messageEvents
            .onEach { player.selectQuality(it) }
            .flowOn(Dispatchers.Main)
            .launchIn(startedScope)

        vm.countState.value = player.repeatMode
        vm.toggleEvents
            .onEach {
                // Switches between repeat mode 1 (on) and 0 (off)
                if (player.repeatMode == 1) {
                    player.repeatMode = 0
                } else {
                    player.repeatMode = 1
                }
                // Any mode other than 1, for example 2, becomes 1; the state and the report then
                // use the mode read back from the player.
                vm.countState.value = player.repeatMode
                ActionReporter.reportMore(
                    "repeat",
                    key = if (player.repeatMode == 1) "on" else "off"
                )
            }
            .flowOn(Dispatchers.Main)
            .launchIn(startedScope)

        // Same values as pushPlayerStateToViewModel but without the null reset; each navigation
        // event's value goes to setSleepTimer.
        vm.durationState.value = player.sleepTimerMillis
        vm.navigationState.value = player.sleepTimer
        vm.navigationEvents
            .onEach { player.setSleepTimer(it) }
            .flowOn(Dispatchers.Main)
            .launchIn(startedScope)
    }

}
