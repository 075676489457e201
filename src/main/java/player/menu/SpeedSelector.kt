/*
 * Drives a popup of fixed playback speeds plus a final custom entry that opens a dialog for speed,
 * pitch and silence skipping. A preset tap goes straight to the listener, while the custom entry
 * needs the listener to be a BasePlayer so the dialog can start from its current values. The
 * dialog's callback flows back through the listener, and skipSilent records whether the last
 * change came from it. This flag decides which row updateSpeedList highlights. initPopup must run
 * before show or updateSpeedList.
 */
package player.menu

import android.content.Context
import android.view.View
import app.activity.ActivityStackManager
import app.analytics.speed.SpeedEventReporter
import app.ext.getSupportFragmentManager
import app.text.getFormattedStringNoContext
import app.popup.SelectPopupWindow
import free.tube.premium.dzapk.R
import free.tube.premium.cydetro.tuber.ptoapp.player.BasePlayer
import media.retry.PlaybackSettingsDialog

/**
 * Controls the speed and pitch selection popup window.
 */
class SpeedSelector(
    private val context: Context,
    private val listener: SpeedListener
) : SelectPopupWindow.PopupListener {

    /**
     * Null when the listener is not a BasePlayer; the custom entry then opens nothing.
     */
    private val playerHost = listener as? BasePlayer

    private var skipSilent = false
    /**
     * Fixed marker speed of -1 that identifies the custom entry, never a real speed.
     */
    private val selectedSpeed = -1.0f
    private var popup: SelectPopupWindow? = null

    /**
     * Built once and handed to every dialog that is opened.
     */
    private val dialogListener by lazy {
        object : PlaybackSettingsDialog.PlaybackSettingsListener {
            override fun onSettingsChanged(speed: Float, pitch: Float, skipSilence: Boolean, custom: Boolean, skipSilent: Boolean) {
                // Acts only when the dialog reports both custom and skipSilent as true; other
                // callbacks are ignored.
                if (custom && skipSilent) {
                    this@SpeedSelector.skipSilent = skipSilent
                    SpeedEventReporter.reportSpeedCustomAdjust(speed, pitch, skipSilence)
                    listener.onSpeedPitchChanged(speed, pitch, skipSilence)
                }
            }
        }
    }

    interface SpeedListener {
        fun onSpeedSelected(selectedSpeed: Float)
        fun onSpeedPitchChanged(speed: Float, pitch: Float, isSkipSilent: Boolean)
        fun getSelectedSpeedLabel(): String
        fun onPopupShown()
        fun onPopupDismissed()
    }

    override fun onItemSelected(position: Int) {
        if (position < 0 || getAllSpeeds().size <= position) return
        val (speed) = getAllSpeeds()[position]
        // The custom entry opens the dialog only when a top activity with a fragment manager
        // exists; otherwise the tap does nothing.
        if (speed == selectedSpeed) {
            playerHost?.let { host ->
                val topActivity = ActivityStackManager.instance.getTopCreatedActivity()
                if (topActivity != null) {
                    val fragmentManager = topActivity.getSupportFragmentManager()
                    if (fragmentManager != null) {
                        SpeedEventReporter.reportSpeedCustomOpen()
                        PlaybackSettingsDialog.newInstance(host.playbackSpeed, host.playbackPitch, host.isSkipSilenceEnabled, dialogListener)
                            .show(fragmentManager, null)
                    }
                }
            }
            return
        }
        // A preset clears the custom flag so the highlight follows the listener's label again.
        skipSilent = false
        listener.onSpeedSelected(speed)
    }

    override fun onPopupShown() {
        listener.onPopupShown()
    }

    override fun onPopupDismissed() {
        listener.onPopupDismissed()
    }

    // Preset speeds labelled like "1x" or "1.5x", followed by the custom entry
    private val speedOptions by lazy {
        listOf(0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f, 3f)
            .map { s ->
                val valStr = (if (s == s.toInt().toFloat()) s.toInt() else s).toString() + "x"
                s to valStr
            }
            .let { addCustomItem(it) }
    }

    fun getAllSpeeds(): List<Pair<Float, String>> = speedOptions

    private fun addCustomItem(
        options: List<Pair<Float, String>>
    ): List<Pair<Float, String>> {
        return options.toMutableList().apply {
            add(selectedSpeed to getFormattedStringNoContext(R.string.a5m))
        }
    }

    fun updateSpeedList(isNeedCustomize: Boolean) {
        val p = popup ?: throw Error("Please execute initView first")
        val options = getVisibleSpeeds(isNeedCustomize)
        val labels = options.map { it.second }
        // After a custom change the custom row, which is last, is highlighted if shown, else
        // nothing; otherwise the row whose label matches the listener's label ignoring case, or -1
        // if none does.
        val selection = if (skipSilent) {
            if (isNeedCustomize) labels.lastIndex else -1
        } else {
            labels.indexOfFirst { label ->
                label.equals(listener.getSelectedSpeedLabel(), ignoreCase = true)
            }
        }
        p.setItems(labels, selection)
    }

    /** Refreshes the list (with the custom entry when isNeedCustomize), then drops it down. */
    fun show(isNeedCustomize: Boolean) {
        updateSpeedList(isNeedCustomize)
        requirePopup().showPopup()
    }

    fun getVisibleSpeeds(isNeedCustomize: Boolean): List<Pair<Float, String>> {
        return if (isNeedCustomize) {
            getAllSpeeds()
        } else {
            // Drops the trailing custom entry; the list is copied, so the cached options stay
            // whole.
            getAllSpeeds().toMutableList().apply { removeLast() }
        }
    }

    fun initPopup(anchorView: View) {
        val popupWindow = SelectPopupWindow(context, anchorView).apply {
            setListener(this@SpeedSelector)
            isClippingEnabled = false
        }
        popup = popupWindow
        anchorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit
            // Closes the popup when the anchor is detached from its window.
            override fun onViewDetachedFromWindow(v: View) {
                requirePopup().dismissPopup()
            }
        })
    }

    private fun requirePopup(): SelectPopupWindow {
        val p = popup ?: throw UninitializedPropertyAccessException("speedSelectPopup")
        return p
    }
}
