/*
 * Backs the exit dialog with two observable flags, one for dismiss and one for cancel. closeDialog
 * sets the dismiss flag. exitApp sets that flag and then finishes every activity through the stack
 * manager. Nothing in this class sets the cancel flag.
 */
package com.ixvonex.ad.adbusiness.exit

import android.view.View
import app.activity.ActivityStackManager
import app.ui.overlay.OverlayStateSource
import com.ixvonex.base_impl.mvvm.PageViewModel
import lifecycle.ObservableField as ObservableValue
import log.e

class ExitViewModel : PageViewModel(), OverlayStateSource {
    private val close = ObservableValue(false)
    private val exit = ObservableValue(false)

    override fun observeDismiss(): ObservableValue<Boolean> {
        return close
    }

    override fun observeCancel(): ObservableValue<Boolean> {
        return exit
    }

    fun closeDialog(view: View?) {
        "close dialog".e()
        observeDismiss().set(true)
    }

    fun exitApp(view: View?) {
        "exit app".e()
        closeDialog(view)
        // The dismiss flag is set before the activities are finished, so observers see the dialog
        // close first.
        ActivityStackManager.finishAllSafely()
    }
}
