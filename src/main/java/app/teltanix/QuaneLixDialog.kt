/*
 * Shows a full-width, centred, non-cancelable upgrade dialog for one scene, with its view model
 * and show tracking tied to that scene. newInstance stores the scene in the fragment arguments.
 * The lazy scene property reads it back when the view model is created and when the dialog starts.
 */
package app.teltanix

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import app.quanelix.QuaneLixBR
import app.quanelix.QuaneLixLayoutIds
import app.quanelix.QuaneLixReporter
import app.ui.overlay.MvvmDialogFragment
import com.ixvonex.module.upgrade_guide_impl.page.dialog.UpgradeDialogViewModel
import com.ixvonex.module.upgrade_guide_interface.IQuaneLixComponent.QuaneLixType as Scene
import databinding.DataBindingConfig
import ui.dialog.DialogMode
import ui.dialog.DialogType

class QuaneLixDialog : MvvmDialogFragment<UpgradeDialogViewModel>() {

    /**
     * This throws on first access if the fragment was not built through newInstance, because the
     * cast is to a non-null type.
     */
    val scene: Scene by lazy {
        val arg = arguments?.getSerializable(KEY_SCENE)
        arg as Scene
    }

    companion object {
        private const val KEY_SCENE = "key_scene"

        fun newInstance(scene: Scene): QuaneLixDialog {
            return QuaneLixDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_SCENE, scene)
                }
            }
        }
    }

    override val classDialogName: String
        get() = "QuaneLix"

    override val dialogType: DialogType
        get() = DialogType.Manual

    override fun createMainViewModel(): UpgradeDialogViewModel {
        val viewModel = getCurrentPageViewModel(UpgradeDialogViewModel::class.java)
        // Pushes this dialog's scene into the view model obtained for the current page.
        viewModel.setScene(scene)
        return viewModel
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(QuaneLixLayoutIds.dialogQuaneLix, QuaneLixBR.viewModel)
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are set in onStart, after super, when the dialog window exists. The
        // show tracking below repeats on every start.
        dialog?.window?.let { window ->
            window.attributes = window.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        QuaneLixReporter.trackShow(scene)
    }

    fun showAppendDialog() {
        dispatchShow(
            listOf(DialogMode.Append)
        )
    }
}
