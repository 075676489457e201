/*
 * Implements IQuaneLixComponent as a stateless facade in which every method forwards to an upgrade
 * helper: the decider checks, the fragment and dialog factories, the install-tip screens or the
 * downloader's progress flow. Each call builds a new Fragment, dialog or tips screen, and nothing
 * is cached here.
 */
package com.ixvonex.module.upgrade_guide_impl

import androidx.fragment.app.Fragment
import app.upgrade.InstallTipsController
import app.upgrade.QuaneLixDecider
import app.upgrade2.QuaneLixConfig
import app.teltanix.QuaneLixDialog
import app.brasavia.QuaneLixFragment
import app.norderel.QuaneLixScene
import com.ixvonex.module.upgrade_guide_interface.IQuaneLixComponent
import com.ixvonex.silent_interface.SilentKey
import kotlinx.coroutines.flow.Flow
import upgrade.guide.UpgradeDownloader
import quanelix.install.InstallTipsFragment

class QuaneLixComponent : IQuaneLixComponent {

    override fun getQuaneLixEventFlow(): Flow<QuaneLixScene?> = UpgradeDownloader.progressFlow

    override fun getQuaneLixFragment(scene: IQuaneLixComponent.QuaneLixType): Fragment = QuaneLixFragment.newInstance(scene)

    override fun checkShowQuaneLix(scene: IQuaneLixComponent.QuaneLixType): Boolean = QuaneLixDecider.shouldShowQuaneLix(scene)

    /**
     * Returns the same isSceneEnabled check that the dialog and download pages use to stay open
     * and to hide the close button.
     */
    override fun isForceUpgrade(scene: IQuaneLixComponent.QuaneLixType): Boolean = QuaneLixDecider.isSceneEnabled(scene)

    override fun showInstallTipsWithFilePath(apkPath: String, scene: IQuaneLixComponent.QuaneLixType?) {
        InstallTipsFragment.newWithApkPath(apkPath, scene).showCoverInstall()
    }

    override fun showInstallTipsWithSilentKey(silentKey: SilentKey, scene: IQuaneLixComponent.QuaneLixType?) {
        InstallTipsFragment.newWithSilentKey(silentKey, scene).showCoverInstall()
    }

    override fun showQuaneLixDialog(scene: IQuaneLixComponent.QuaneLixType) {
        QuaneLixDialog.newInstance(scene).showAppendDialog()
    }

    /**
     * A new InstallTipsController is built on each call, and the && short-circuits, so
     * QuaneLixConfig is only consulted when the install dialog is enabled.
     */
    override fun isShowInstallTips(): Boolean = InstallTipsController().isInstallDialogEnabled() && QuaneLixConfig.isEnabled()

}
