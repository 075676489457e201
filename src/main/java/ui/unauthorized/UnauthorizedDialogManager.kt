/*
 * Keeps one unauthorized-session dialog at a time, with logout and sign-in-again buttons, plus a
 * suppressed flag. The three listeners end by calling dismiss, which clears the reference so a
 * later show can build a new dialog.
 */
package ui.unauthorized

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AlertDialog
import app.auth.events.UnauthorizedEventReporter
import logging.Logger

object UnauthorizedDialogManager {

    private var dialog: Dialog? = null
    private var suppressed = false

    fun isSuppressed() = suppressed
    fun setSuppressed(suppressed: Boolean) {
        this.suppressed = suppressed
    }

    /**
     * show always clears suppression, even when it then returns without showing a dialog.
     */
    fun show(context: Activity, serviceName: String) {
        suppressed = false
        // Forgets a dialog whose owner activity is finishing or destroyed, so a dead screen does
        // not block a new dialog.
        dialog?.ownerActivity?.let { if (it.isFinishing || it.isDestroyed) dialog = null }
        if (dialog != null) return
        if (context.isFinishing || context.isDestroyed) return

        // Builds a red label from the platform OK string for the positive button.
        val spanBuilder = SpannableStringBuilder()
        val start = spanBuilder.length
        spanBuilder.append(context.getString(android.R.string.ok))
        spanBuilder.setSpan(
            ForegroundColorSpan(Color.RED), start, spanBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val negtiveTxt = SpannedString(spanBuilder)

        dialog = AlertDialog.Builder(context)
            .setMessage(free.tube.premium.dzapk.R.string.abg)
            .setNegativeButton(2131951780, ManualLogoutListener(serviceName))
            .setPositiveButton(negtiveTxt, SignInAgainListener(serviceName, context))
            .setOnCancelListener(BackPressedCancelListener(serviceName))
            .create()
            .also {
                // Touching outside does not cancel, so only back press reaches
                // BackPressedCancelListener.
                it.setCanceledOnTouchOutside(false)
                // The owner activity set here is what the staleness check in show reads.
                it.setOwnerActivity(context)
                it.show()
            }
        UnauthorizedEventReporter.reportShow(serviceName)
        Logger.tag("UnauthorizedDialog").log("serviceName: $serviceName, UnauthorizedDialog show")
    }

    /**
     * With no dialog held, dismiss only resets the reference.
     */
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
