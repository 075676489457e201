/*
 * Positive-button handler for the unauthorized dialog. It reports a login choice and marks the
 * manager suppressed before logging out. It then opens the account screen with a "sign_in_again"
 * bundle and clears the dialog reference.
 */
package ui.unauthorized

import android.app.Activity
import android.content.DialogInterface
import app.auth.events.UnauthorizedEventReporter
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.account_interface.IAccountComponent
import logging.Logger

class SignInAgainListener(val serviceName: String, val activity: Activity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        UnauthorizedEventReporter.reportLogin(serviceName)
        Logger.tag("UnauthorizedDialog").log("serviceName: $serviceName, ${"sign_in_again"}")
        // Suppression stays set until the next UnauthorizedDialogManager.show resets it to false.
        UnauthorizedDialogManager.setSuppressed(true)
        IAccountComponent.logout()
        IAccountComponent.goToAccount(activity, ILanvoTixTransmitManager.createBundle("sign_in_again"))
        UnauthorizedDialogManager.dismiss()
    }
}
