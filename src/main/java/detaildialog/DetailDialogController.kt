package detaildialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.playeroptions.OptionsTimerEntity
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import event.EventWrapper
import free.tube.premium.dzapk.R

/**
 * The detail page's dialogs: the "more" menu (enqueue the video on a player), the sleep timer's
 * times-up dialog and the mini player's close confirmation. At most one is open; release closes it.
 */
class DetailDialogController(private val fragment: Fragment) {

    /**
     * A choice from the more menu: queue the page's video on the player of [mode] (the
     * player_type: 0 video, 1 background audio, 2 popup); [source] is the transmit's refer.
     */
    class PlayRequest(val mode: Int, val source: String?)

    private val playRequests = MutableLiveData<EventWrapper<PlayRequest>>()
    private var openMenu: PopupMenu? = null
    private var openDialog: AlertDialog? = null

    fun getPlayRequests(): LiveData<EventWrapper<PlayRequest>> = playRequests

    fun showMoreMenu(anchor: View, transmit: ILanvoTixTransmit?) {
        release()
        val menu = PopupMenu(anchor.context, anchor)
        menu.menu.add(0, 0, 0, R.string.mini_player_queue)
        menu.menu.add(0, 1, 1, R.string.detail_controls_background)
        menu.menu.add(0, 2, 2, R.string.detail_controls_popup)
        menu.setOnMenuItemClickListener { item ->
            playRequests.value = EventWrapper(PlayRequest(item.itemId, transmit?.refer))
            true
        }
        menu.setOnDismissListener { if (openMenu === menu) openMenu = null }
        openMenu = menu
        menu.show()
    }

    /**
     * The sleep timer ran out: shows the tip the player put in the broadcast
     * (`key_times_up_tip`). Stop clears the timer; continue resumes and arms the same [timer]
     * again.
     */
    fun showTimesUpDialog(
        context: Context, intent: Intent, timer: OptionsTimerEntity, clear: Runnable, restart: Runnable
    ) {
        if (!fragment.isAdded) return
        release()
        val tip = intent.getStringExtra("key_times_up_tip") ?: timer.text
        openDialog = AlertDialog.Builder(context)
            .setMessage(tip)
            .setNegativeButton(R.string.a4c) { _, _ -> clear.run() }
            .setPositiveButton(android.R.string.ok) { _, _ -> restart.run() }
            .setOnDismissListener { if (openDialog === it) openDialog = null }
            .show()
    }

    /** Asks before closing the mini player; [onConfirm] runs on OK only. */
    fun showCloseConfirm(onConfirm: Runnable) {
        val context = fragment.context ?: return
        release()
        openDialog = AlertDialog.Builder(context)
            .setMessage(R.string.mini_player_close)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm.run() }
            .setOnDismissListener { if (openDialog === it) openDialog = null }
            .show()
    }

    fun release() {
        openMenu?.dismiss()
        openMenu = null
        openDialog?.dismiss()
        openDialog = null
    }
}
