/*
 * Backs a confirmation dialog that applies a history action passed in the page bundle under
 * "ClearOption", then refreshes the enclosing history list. The clear handler shows loading, calls
 * the history service on the main dispatcher, and closes the dialog whether or not the request
 * returned a result.
 */
package com.ixvonex.module.history_impl.page.history_inside.clear_history

import android.view.View
import app.history4.SubtitleTrack
import app.ui.overlay.OverlayStateSource
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import com.ixvonex.module.history_impl.page.history_inside.list.HistoryInsideListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import lifecycle.ObservableField

class ClearHistoryViewModel : PageViewModel(), OverlayStateSource {
    val clearState: ObservableField<Boolean> = ObservableField()
    val dismissState: ObservableField<Boolean> = ObservableField()
    override fun observeDismiss() = clearState
    override fun observeCancel() = dismissState

    val loadingState = ObservableField(false)

    /**
     * Resolved lazily from the parent page, so the lookup happens only when a successful result
     * needs a list refresh.
     */
    private val historyListLazy = lazy {
        getParentPageViewModel(
            HistoryInsideListViewModel::class.java, null
        )
    }
    private val historyListViewModel: HistoryInsideListViewModel by historyListLazy

    fun onCancelClick(view: View) {
        dismissState.setValue(true)
    }

    fun onClearClick(view: View) {
        // A missing bundle, or a value that is not an IBusinessActionItem, just closes the dialog
        // without a request.
        val option = bundle.get()?.getSerializable("ClearOption") as? IBusinessActionItem
            ?: kotlin.run {
                clearState.setValue(true)
                return
            }
        this.viewModelScope.launch(Dispatchers.Main) {
            loadingState.setValue(true)

            val result = IYtbDataService.history.requestHandleHistory(option)
            // A null result skips both the list refresh and the toast.
            if (result != null) {
                historyListViewModel.pageData.refresh(true)
                toast(SubtitleTrack.clearedToast, "", true)
            }

            clearState.setValue(true)
        }
    }
}
