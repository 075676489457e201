/*
 * Shows the fans reminder as a guide-type dialog whose layout is bound to a RemindViewModel
 * through its viewModel variable. It reports the dialog name "fans_remind" and requests no dialog
 * modes.
 */
package fans.remind

import app.ui.overlay.MvvmDialogFragment
import com.ixvonex.module.fission_impl.fans.page.remind.RemindViewModel
import databinding.DataBindingConfig
import res.BindingVariables
import res.LayoutIds
import ui.dialog.DialogMode
import ui.dialog.DialogType

class FansRemindFragment : MvvmDialogFragment<RemindViewModel>() {
    private val pageType: DialogType =
        DialogType.Guide

    override fun createMainViewModel(): RemindViewModel =
        getCurrentPageViewModel(RemindViewModel::class.java)

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(LayoutIds.fansRemindDialog, BindingVariables.viewModel)
    }

    override val dialogType: DialogType
        get() = pageType

    override val classDialogName: String = "fans_remind"

    override val defaultPermissionSet: Set<DialogMode> = emptySet()
}
