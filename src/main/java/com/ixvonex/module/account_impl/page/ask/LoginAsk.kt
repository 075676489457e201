/*
 * Asks the user to log in. When AskFunction's switch is on, it shows LogInToAskDialog with a
 * bundle from createBundle(from, from) plus the login name. Otherwise it skips the dialog and
 * opens the account flow from the top resumed activity with the same kind of bundle.
 */
package com.ixvonex.module.account_impl.page.ask

import account.ask.LogInToAskDialog
import account.function.AskFunction
import app.activity.ActivityStackManager
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.account_interface.ask.ILoginAsk
import overlay.showDialog

class LoginAsk : ILoginAsk {
    override fun ask(from: String, name: String) {
        if (AskFunction().switch) {
            val dialog = LogInToAskDialog()
            dialog.arguments = ILanvoTixTransmitManager.createBundle(from, from).apply {
                // The name travels in the dialog's arguments under the "login_name" key.
                putString("login_name", name)
            }
            dialog.showDialog()
        } else {
            IAccountComponent.goToAccount(ActivityStackManager.instance.getTopResumedActivity(), ILanvoTixTransmitManager.createBundle(from, from))
        }
    }
}
