/*
 * Dialog fragment for the fans enter screen that binds the FRAGMENT_ENTER layout to an
 * EnterViewModel. It reports a fixed name, dialog type and set of allowed dialog modes to the
 * MvvmDialogFragment base class.
 */
package fans3

import com.ixvonex.module.fission_impl.fans.page.enter.EnterViewModel
import databinding.DataBindingConfig
import ui.dialog.DialogMode
import ui.dialog.DialogType
import fission.BindingVariables as BR
import res.LayoutIds
import app.ui.overlay.MvvmDialogFragment

class FansEnterPage : MvvmDialogFragment<EnterViewModel>() {
    override val classDialogName: String get() {
        return pageKey
    }

    override val defaultPermissionSet: Set<DialogMode> get() {
        return loadTypes
    }

    override val dialogType: DialogType get() {
        return loadMode;
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(LayoutIds.FRAGMENT_ENTER, BR.viewModel)
        // Binding the fragment as page lets the layout reach it directly, next to the view model
        // bound as viewModel.
        config.addBindingParam(BR.page, this)
        return config
    }


    override fun createMainViewModel(): EnterViewModel {
        return getCurrentPageViewModel(EnterViewModel::class.java);
    }

    /**
     * These are read on each getter call above, which returns them as the dialog type, name and
     * allowed modes.
     */
    private val loadMode = DialogType.Manual
    private val pageKey = "fansEnter"
    private val loadTypes = setOf(
        DialogMode.Cover,
        DialogMode.Append,
    )
}
