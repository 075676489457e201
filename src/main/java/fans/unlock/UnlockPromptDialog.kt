/*
 * Dialog fragment for the fans unlock prompt: it takes its view model from the current page and
 * binds a layout through a data binding config. When the user cancels it, it reports the cancel
 * with the view model's lanvoTixTransmit.
 */
package fans.unlock

import android.content.DialogInterface
import app.ellato.FansUnlockPrompt
import app.ui.overlay.MvvmDialogFragment
import com.ixvonex.module.fission_impl.fans.page.unlock_prompt.UnlockPromptViewModel
import databinding.DataBindingConfig
import fission.BindingVariables
import fission.LayoutIds
import ui.dialog.DialogType

class UnlockPromptDialog: MvvmDialogFragment<UnlockPromptViewModel>() {
    companion object {}

    override val dialogType: DialogType = DialogType.Manual
    override val classDialogName: String = "fans_unlock_prompt"

    override fun createMainViewModel(): UnlockPromptViewModel {
        return getCurrentPageViewModel(UnlockPromptViewModel::class.java)
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(LayoutIds.s, BindingVariables.K)
    }

    /**
     * Runs on a cancel, such as back or cancel(), and not on every dismissal.
     */
    override fun onCancel(dialog: DialogInterface) {
        FansUnlockPrompt.reportCancel(vm.lanvoTixTransmit)
    }
}
