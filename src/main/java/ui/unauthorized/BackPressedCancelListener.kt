/*
 * Runs when the unauthorized dialog is cancelled by back press. It reports a "backPressed" cancel,
 * logs it, logs the account out and clears the manager's dialog reference.
 */
package ui.unauthorized

import android.content.DialogInterface
import app.auth.events.UnauthorizedEventReporter
import com.ixvonex.module.account_interface.IAccountComponent
import logging.Logger

class BackPressedCancelListener(val serviceName: String) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        UnauthorizedEventReporter.reportCancel("backPressed", serviceName)
        Logger.tag("UnauthorizedDialog").log("serviceName: $serviceName, ${"cancel by backPressed"}")
        IAccountComponent.logout()
        UnauthorizedDialogManager.dismiss()
    }
}
