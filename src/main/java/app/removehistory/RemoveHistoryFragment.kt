package app.removehistory

import app.ui.overlay.MvvmDialogFragment
import com.ixvonex.module.search_impl.search.content.remove_history.RemoveHistoryViewModel
import databinding.DataBindingConfig
import ui.dialog.DialogType

class RemoveHistoryFragment : MvvmDialogFragment<RemoveHistoryViewModel>() {

    override val classDialogName: String
        get() = "remove_history"

    override fun createMainViewModel() = getViewModel(RemoveHistoryViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(
        R.layout.remove_history,
        BR.vm
    )

    @JvmField
    val mode: DialogType = DialogType.Manual

    /**
     * Always returns DialogType.Manual, since mode is never reassigned.
     */
    override fun getDialogType(): DialogType {
        return mode
    }
}
