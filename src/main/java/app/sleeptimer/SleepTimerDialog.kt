/*
 * Shows a fragment's transient UI: a confirmation dialog, a queue popup menu and a sleep-timer
 * times-up dialog. The class holds one popup reference and one dialog reference, and
 * showAllowDialog and showPopupMenu call dismissAll first, so opening either closes whatever is
 * showing. Popup selections are tracked through QueueTracker and then published as one-shot
 * EventWrapper values in events. The times-up buttons run the caller's callbacks and report the
 * timer type and value through ActionReporter.
 */
package app.sleeptimer

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.analytics.QueueTracker
import app.playeroptions.ActionReporter
import app.playeroptions.OptionsTimerEntity
import app.playeroptions.TimerType
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import event.EventWrapper
import free.tube.premium.dzapk.R

class SleepTimerDialog(private val fragment: Fragment) {
    private var popupMenu: PopupMenu? = null
    private var dialog: Dialog? = null

    /**
     * Can be called when nothing is showing; nulling the references keeps later calls from
     * dismissing stale views.
     */
    fun dismissAll() {
        popupMenu?.dismiss()
        popupMenu = null
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Set with value from a menu click callback, which satisfies LiveData's main-thread
     * requirement for setValue.
     */
    val events = MutableLiveData<EventWrapper<QueueAction>>()

    /**
     * Tracking runs before the event is posted, so observers react only after the analytics call.
     */
    private fun postSelection(isPlayNext: Boolean, transmit: ILanvoTixTransmit) {
        if (isPlayNext) {
            QueueTracker.trackPlayNext(transmit)
        } else {
            QueueTracker.trackAddToQueue(transmit)
        }
        events.value = EventWrapper(QueueAction(isPlayNext, transmit))
    }

    fun showAllowDialog(onAllow: Runnable) {
        val view = fragment.view
        // Nothing is shown once the fragment has no view, so requireContext below is reached only
        // while the view exists.
        if (view == null) {
            return
        }
        val context = fragment.requireContext()
        dismissAll()

        // Positive button label drawn in red
        val tip = SpannableStringBuilder()
        val colorSpan = ForegroundColorSpan(Color.RED)
        // The builder is empty here, so start is 0 and the red span covers exactly the appended OK
        // text.
        val start = tip.length
        tip.append(context.getString(android.R.string.ok))
        tip.setSpan(colorSpan, start, tip.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // Cancel has no listener, so it only closes the dialog.
        dialog = AlertDialog.Builder(context)
            .setTitle(R.string.eo)
            .setMessage(R.string.em)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(SpannedString(tip), AllowClickListener(onAllow))
            .show()
    }

    fun showPopupMenu(anchor: View, transmit: ILanvoTixTransmit) {
        val view = fragment.view
        if (view == null) {
            return
        }
        QueueTracker.trackQueueShowOptions(transmit)
        val context = fragment.requireContext()
        dismissAll()

        val popupMenu = PopupMenu(context, anchor)
        popupMenu.inflate(R.menu.t)
        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.action_add_to_queue -> {
                        postSelection(false, transmit)
                    }
                    R.id.action_play_next -> {
                        postSelection(true, transmit)
                    }
                }
                // Returns true for every item, including ids not matched above, so every click
                // counts as handled.
                return true
            }
        })
        popupMenu.show()
        // Stored after show so that dismissAll can close it later.
        this.popupMenu = popupMenu
    }

    /**
     * Takes its context from the caller and skips dismissAll, so an open popup menu stays open;
     * only the previous dialog is replaced.
     */
    fun showTimesUpDialog(context: Context, intent: Intent, timerEntity: OptionsTimerEntity, onDisallow: Runnable, onAllow: Runnable) {
        // The message is the intent's key_times_up_tip extra and is null when that extra is
        // absent.
        val tip = intent.getStringExtra("key_times_up_tip")
        val type: String
        val value: String
        // A TimeInMinute timer of 30 gives type "30" and an empty value, while a Custom timer of
        // 90 gives type "custom" and value "1Hour 30min" (90/60 = 1, 90%60 = 30).
        if (timerEntity.type == TimerType.TimeInMinute) {
            type = "" + timerEntity.value
            value = ""
        } else if (timerEntity.type == TimerType.StopAfterVideo) {
            type = "stop"
            value = ""
        } else if (timerEntity.type == TimerType.Custom) {
            type = "custom"
            value = String.format("%dHour %dmin", timerEntity.value / 60, timerEntity.value % 60)
        } else {
            type = ""
            value = ""
        }

        // The previous dialog is dismissed before its reference is replaced. Not cancelable, so
        // the user has to pick a button, and both buttons report.
        dialog?.dismiss()
        dialog = AlertDialog.Builder(context)
            .setMessage(tip)
            .setCancelable(false)
            .setNegativeButton(R.string.ev, DisallowClickListener(onDisallow, type, value))
            .setPositiveButton(R.string.a47, RepeatAllowClickListener(onAllow, type, value))
            .show()
    }

    /**
     * Payload of events: whether the play-next action was chosen, and the transmit object it was
     * tracked with.
     */
    class QueueAction(val isPlayNext: Boolean, val transmit: ILanvoTixTransmit)

    /**
     * Runs the callback before closing the dialog.
     */
    class AllowClickListener(private val onAllow: Runnable) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            onAllow.run()
            dialog.dismiss()
        }
    }

    /**
     * Runs the callback, reports the timer with the action "cancel", then closes the dialog.
     */
    class DisallowClickListener(private val onDisallow: Runnable, private val type: String, private val value: String) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            onDisallow.run()
            ActionReporter.reportTimer(type, "cancel", value)
            dialog.dismiss()
        }
    }

    /**
     * Same order as the cancel listener, but reports the action "repeat".
     */
    class RepeatAllowClickListener(private val onAllow: Runnable, private val type: String, private val value: String) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            onAllow.run()
            ActionReporter.reportTimer(type, "repeat", value)
            dialog.dismiss()
        }
    }

    companion object
}
