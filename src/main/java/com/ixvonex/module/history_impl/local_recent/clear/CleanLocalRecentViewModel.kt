/*
 * Backs the confirmation dialog for wiping locally recorded history, exposing two Boolean flags
 * that the overlay watches through OverlayStateSource.
 */
package com.ixvonex.module.history_impl.local_recent.clear

import android.view.View
import app.ui.overlay.OverlayStateSource
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.history_impl.local_recent.LocalRecentManager
import history.LocalHistoryEventReporter
import lifecycle.ObservableField

class CleanLocalRecentViewModel : PageViewModel(), OverlayStateSource {
    val clearState: ObservableField<Boolean> = ObservableField()
    val dismissState: ObservableField<Boolean> = ObservableField()

    // a confirmed clear closes the dialog; cancel cancels it
    override fun observeDismiss() = clearState
    override fun observeCancel() = dismissState

    fun onCancelClick(view: View) {
        dismissState.setValue(true)
    }

    /**
     * The close flag is set before the history is cleared and the clear is reported, and the
     * outcome of neither step is checked.
     */
    fun onClearClick(view: View) {
        clearState.setValue(true)
        LocalRecentManager.getInstance().clearAllLocalHistory()
        LocalHistoryEventReporter.reportClear()
    }
}
