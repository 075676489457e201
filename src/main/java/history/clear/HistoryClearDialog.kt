package history.clear

import app.history4.HistoryIds
import app.ui.overlay.MvvmDialogFragment
import com.ixvonex.module.history_impl.page.history_inside.clear_history.ClearHistoryViewModel
import databinding.DataBindingConfig
import history.BR
import ui.dialog.DialogType

/** Asks before the account's watch history is cleared (its view model sends the clear option from the arguments). */
class HistoryClearDialog : MvvmDialogFragment<ClearHistoryViewModel>() {

    override val dialogType: DialogType
        get() = DialogType.Manual

    override fun createMainViewModel(): ClearHistoryViewModel =
        getCurrentPageViewModel(ClearHistoryViewModel::class.java)

    override fun createDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(HistoryIds.fragmentClearHistory, BR.viewModel)
}
