/*
 * Download dialog whose factories store the scene, the silent flag and, in normal mode only, the
 * APK link in arguments, which createMainViewModel copies into the view model. Each onStart makes
 * the window full width, wrapped height and centred, and turns off cancelling.
 */
package app.upgrade3

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import app.ui.overlay.MvvmDialogFragment
import app.quanelix.QuaneLixLayoutIds
import app.quanelix.QuaneLixBR
import com.ixvonex.module.upgrade_guide_impl.page.download.UpgradeDownloadViewModel
import com.ixvonex.module.upgrade_guide_interface.IQuaneLixComponent
import databinding.DataBindingConfig
import ui.dialog.DialogMode
import ui.dialog.DialogType

class UpgradeDownloadDialog : MvvmDialogFragment<UpgradeDownloadViewModel>() {

    companion object {
        /**
         * Normal mode: stores the link and sets the silent flag false.
         */
        fun newInstance(
            apkLink: String,
            scene: IQuaneLixComponent.QuaneLixType
        ): UpgradeDownloadDialog {
            return UpgradeDownloadDialog().apply {
                arguments = Bundle().apply {
                    putString("key_apk_link", apkLink)
                    putSerializable("key_scene", scene)
                    putBoolean("key_is_silent_pretend", false)
                }
            }
        }

        /**
         * Silent mode stores no link, so createMainViewModel passes an empty apk path.
         */
        fun newSilentInstance(
            scene: IQuaneLixComponent.QuaneLixType
        ): UpgradeDownloadDialog {
            return UpgradeDownloadDialog().apply {
                arguments = Bundle().apply {
                    putBoolean("key_is_silent_pretend", true)
                    putSerializable("key_scene", scene)
                }
            }
        }
    }

    override val classDialogName: String
        get() = "UpgradeDownload"

    /**
     * Default set of permitted modes, Append and Cover; showCover dispatches Cover alone.
     */
    override val defaultPermissionSet: Set<DialogMode>
        get() = setOf(DialogMode.Append, DialogMode.Cover)

    override val dialogType: DialogType
        get() = DialogType.Manual

    override fun createMainViewModel(): UpgradeDownloadViewModel {
        return getCurrentPageViewModel(UpgradeDownloadViewModel::class.java).apply {
            setScene(
                arguments?.getSerializable("key_scene") as? IQuaneLixComponent.QuaneLixType)
            setApkPath(arguments?.getString("key_apk_link") ?: "")
            // Missing arguments default to non-silent.
            setSilentMode(arguments?.getBoolean("key_is_silent_pretend") ?: false)
        }
    }

    fun showCover() {
        dispatchShow(listOf(DialogMode.Cover))
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(QuaneLixLayoutIds.dialogUpgradeDownload, QuaneLixBR.viewModel)
    }

    override fun onStart() {
        super.onStart()
        // Reassigning attributes is needed because changing the returned object alone does not
        // update the window.
        dialog?.window?.attributes = dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
        // Blocks both back-press and outside-touch dismissal.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }
}
