package com.ixvonex.module.history_impl.local_recent.clear

import android.view.View
import app.ui.overlay.OverlayStateSource
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.history_impl.local_recent.LocalRecentManager
import history.LocalHistoryEventReporter
import androidx.lifecycle.MutableLiveData as w_2

class CleanLocalRecentViewModel : PageViewModel(), OverlayStateSource {
    override val clearState: w_2<Boolean> = w_2()
    override val dismissState: w_2<Boolean> = w_2()

    fun onCancelClick(view: View) {
        dismissState.p(true)
    }

    /**
     * Clear state is set before the history is removed and the clear is reported, so all three
     * steps run on every confirm.
     */
    fun onClearClick(view: View) {
        clearState.p(true)
        LocalRecentManager.getInstance().clearAllLocalHistory()
        LocalHistoryEventReporter.instance.reportClear()
    }
}
