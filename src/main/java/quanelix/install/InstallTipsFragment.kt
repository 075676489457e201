/*
 * Shows a confirm dialog for installing an upgrade, built by one of two factories that put either
 * an APK file path or a silent-install key into the arguments, plus an optional scene. Both
 * factories check install-package permission when the dialog is created and pick the matching
 * message text then. On confirm, the fragment reads those arguments back and either installs the
 * file or starts a silent install. On cancel, it reports the click and dismisses. Every report
 * passes whether the dialog was silent and whether the user confirmed.
 */
package quanelix.install

import android.view.View
import app.quanelix.QuaneLixIds
import app.quanelix.QuaneLixReporter
import appkit.ApkInstaller
import com.ixvonex.module.upgrade_guide_impl.init.QuaneLixApp
import com.ixvonex.module.upgrade_guide_interface.IQuaneLixComponent.QuaneLixType
import com.ixvonex.silent_interface.SilentKey
import dialog.BaseDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ui.dialog.DialogMode
import ui.dialog.DialogType
import quanelix.install2.UpgradeInstaller

/**
 * 安装提示弹窗
 */
internal class InstallTipsFragment: BaseDialogFragment() {

    override fun onPositiveClick(view: View) {

        // A missing scene, or a value of another type, yields null, which is then passed on to the
        // installer and reporter.
        val type = arguments?.getSerializable("key_scene")
                as? QuaneLixType

        // An empty path is treated as absent, so the branch below falls through to the silent key.
        val apkPath = arguments?.getString("key_apk_path")
            ?.takeIf { it.isNotEmpty() }

        val silentKey = arguments?.getParcelable<SilentKey>("key_silent_key")

        // 使用的 apk 安装
        if (apkPath != null) {
            // The path takes precedence over a silent key; if neither is present, nothing is
            // installed and no click is reported.
            UpgradeInstaller.installApkFile(apkPath, type)
            // 上报点击
            QuaneLixReporter.trackDialogClick(false, true, type)
        } else if (silentKey != null) {
            // 启动静默安装
            GlobalScope.launch(Dispatchers.Main) {
                UpgradeInstaller.runSilentInstall(silentKey, type)
            }
            // 上报点击
            QuaneLixReporter.trackDialogClick(true, true, type)
        }

    }

    override fun onNegativeClick(view: View) {

        val type = arguments?.getSerializable("key_scene")
                as? QuaneLixType

        // The silent flag is taken from the presence of the key alone, so a dialog built with a
        // path reports false here.
        val isSilent = (arguments?.getParcelable<SilentKey>("key_silent_key")) != null

        // The second argument is false for cancel, against true in both confirm branches.
        QuaneLixReporter.trackDialogClick(isSilent, false, type)

        dismissAllowingStateLoss()
    }

    override val dialogType: DialogType
        get() = DialogType.Manual

    override val defaultPermissionSet: Set<DialogMode>
        get() = setOf(DialogMode.Append)

    override val classDialogName: String
        get() = "InstallTips"

    /**
     * Shows with Cover mode instead of the default Append set.
     */
    fun showCoverInstall() {
        dispatchShow(listOf(DialogMode.Cover))
    }

    companion object {

        fun newWithSilentKey(
            silentKey: SilentKey,
            scene: QuaneLixType?
        ): InstallTipsFragment {
            val fragment = InstallTipsFragment()
            // Permission is checked once, at creation, so granting it later does not change the
            // message already chosen.
            val canInstallPackages = ApkInstaller
                    .canInstallPackages(QuaneLixApp.app)
            val bundle = createArgs(
                titleResId = QuaneLixIds.install_tips_title,
                contentResId = if (canInstallPackages)
                    QuaneLixIds.install_tips_message else QuaneLixIds.install_tips_message_no_permission,
                negativeResId = QuaneLixIds.install_tips_negative,
                positiveResId = QuaneLixIds.install_tips_positive
            )
            bundle.putParcelable("key_silent_key", silentKey)
            // The scene key is left out when null; readers then get null back through the safe
            // cast.
            if (scene != null) {
                bundle.putSerializable("key_scene", scene)
            }
            fragment.arguments = bundle
            return fragment
        }

        fun newWithApkPath(
            apkPath: String,
            scene: QuaneLixType?
        ): InstallTipsFragment {
            val fragment = InstallTipsFragment()
            val canInstallPackages = ApkInstaller
                .canInstallPackages(QuaneLixApp.app)
            val bundle = createArgs(
                titleResId = QuaneLixIds.install_tips_title,
                contentResId = if (canInstallPackages)
                    QuaneLixIds.install_tips_message else QuaneLixIds.install_tips_message_no_permission,
                negativeResId = QuaneLixIds.install_tips_negative,
                positiveResId = QuaneLixIds.install_tips_positive
            )
            bundle.putString("key_apk_path", apkPath)
            if (scene != null) {
                bundle.putSerializable("key_scene", scene)
            }
            fragment.arguments = bundle
            return fragment
        }

    }

}
