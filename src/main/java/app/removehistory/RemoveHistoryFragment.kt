/*
 * Dialog fragment that binds fragment_remove_history to a RemoveHistoryViewModel under the vm
 * variable and reports remove_history as its dialog name.
 */
package app.removehistory

import app.ui.overlay.MvvmDialogFragment
import com.ixvonex.module.search_impl.BR
import com.ixvonex.module.search_impl.R
import com.ixvonex.module.search_impl.search.content.remove_history.RemoveHistoryViewModel
import databinding.DataBindingConfig
import ui.dialog.DialogType

class RemoveHistoryFragment : MvvmDialogFragment<RemoveHistoryViewModel>() {

    override val classDialogName: String
        get() = "remove_history"

    override fun createMainViewModel() = getCurrentPageViewModel(RemoveHistoryViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(
        R.layout.fragment_remove_history,
        BR.vm
    )

    @JvmField
    val mode: DialogType = DialogType.Manual

    override val dialogType: DialogType
        get() = mode
}
