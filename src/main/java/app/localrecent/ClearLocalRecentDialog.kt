package app.localrecent

import app.history4.HistoryIds
import app.ui.overlay.MvvmDialogFragment
import com.ixvonex.module.history_impl.local_recent.clear.CleanLocalRecentViewModel
import databinding.DataBindingConfig
import history.BR
import ui.dialog.DialogType

/** Asks before the local recently-watched store is cleared (its view model clears it on confirm). */
class ClearLocalRecentDialog : MvvmDialogFragment<CleanLocalRecentViewModel>() {

    override val dialogType: DialogType
        get() = DialogType.Manual

    override fun createMainViewModel(): CleanLocalRecentViewModel =
        getCurrentPageViewModel(CleanLocalRecentViewModel::class.java)

    override fun createDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(HistoryIds.fragmentClearLocalRecent, BR.viewModel)
}
