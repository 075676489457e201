package com.ixvonex.module.fission_impl.fans.page.remind

import android.view.View
import app.ui.overlay.OverlayStateSource
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecActivity
import fans.remind.FansRemindChecker
import lifecycle.ObservableField

/**
 * The fans remind dialog. Showing it stores the install day it was shown on, so the next reminder
 * waits for a later day of the remind schedule. Opening the privileges or closing dismisses it.
 */
class RemindViewModel : PageViewModel(), OverlayStateSource {

    private val dismissState = ObservableField(false)
    private val cancelState = ObservableField(false)

    override fun observeDismiss() = dismissState
    override fun observeCancel() = cancelState

    override fun onFirstCreate() {
        FansRemindChecker.saveInstallDays()
    }

    fun onOpenPrivileges(view: View) {
        WelmeTecActivity.start(view.context, "fans_remind")
        dismissState.value = true
    }

    fun onClose(view: View) {
        dismissState.value = true
    }
}
