/*
 * Drives the log-in-to-ask dialog. Two ObservableField flags serve as its dismiss and cancel
 * signals. The ask action records a confirm and opens the account flow with a copy of the incoming
 * transmit whose from is set to "ask".
 */
package com.ixvonex.module.account_impl.page.ask

import android.view.View
import lifecycle.ObservableField
import app.analytics3.toBundle
import app.analytics3.toTransmitFromBundle
import app.tracking.login.LoginAskTracker
import app.ui.overlay.OverlayStateSource
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.account_interface.IAccountComponent

class LogInToAskDialogViewModel : PageViewModel(), OverlayStateSource {
    /**
     * Taken from the page bundle; if there is no bundle, or no transmit can be read from it, a
     * transmit with "unknown" values is used.
     */
    private val transmit by lazy { bundle.value.let { it?.toTransmitFromBundle() } ?: ILanvoTixTransmitManager.createTransmit("unknown", "unknown") }
    val askHelper by lazy { LoginAskTracker(transmit.cloneAll()) }
    val loginPending = ObservableField(false)
    val askPending = ObservableField(false)
    override fun observeDismiss(): ObservableField<Boolean> = loginPending

    override fun observeCancel(): ObservableField<Boolean> = askPending

    fun onLoginClick(view: View) {
        // Raises the cancel flag, since observeCancel returns askPending.
        observeCancel().value = true
    }

    fun onAskClick(view: View) {
        // Raises the dismiss flag, loginPending, before the account flow is opened.
        observeDismiss().value = true
        askHelper.onConfirm()
        val buried = transmit.cloneAll().apply {
            from = "ask"
        }
        IAccountComponent.goToAccount(view.context, buried.toBundle())
    }
}
