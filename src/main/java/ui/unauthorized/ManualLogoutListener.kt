/*
 * Negative-button handler for the unauthorized dialog. It reports a "manual" cancel, logs it, logs
 * the account out and clears the manager's dialog reference.
 */
package ui.unauthorized

import android.content.DialogInterface
import app.auth.events.UnauthorizedEventReporter
import com.ixvonex.module.account_interface.IAccountComponent
import logging.Logger

class ManualLogoutListener(val serviceName: String): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        UnauthorizedEventReporter.reportCancel("manual", serviceName)
        Logger.tag("UnauthorizedDialog").log("serviceName: $serviceName, ${"cancel by manual"}")
        IAccountComponent.logout()
        UnauthorizedDialogManager.dismiss()
    }
}
