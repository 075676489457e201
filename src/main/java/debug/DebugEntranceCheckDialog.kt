package debug

import app.ui.overlay.MvvmDialogFragment
import com.ixvonex.module.settings_impl.debug.entrance.DebugEntranceViewModel
import databinding.DataBindingConfig
import settings3.BindingVariables
import settings3.ItemLayout
import ui.dialog.DialogType

/**
 * The passcode prompt of the hidden debug entrance (nine quick taps on the settings title): the
 * view model checks the typed passcode and opens the debug pages when it matches; either way the
 * dialog closes.
 */
class DebugEntranceCheckDialog : MvvmDialogFragment<DebugEntranceViewModel>() {

    override val dialogType: DialogType
        get() = DialogType.Manual

    override fun createMainViewModel(): DebugEntranceViewModel =
        getCurrentPageViewModel(DebugEntranceViewModel::class.java)

    override fun createDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(ItemLayout.dialog_debug_entrance, BindingVariables.viewModel)

    fun show() = dispatchShow()
}
