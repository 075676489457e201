package quanelix.install2

import android.content.Intent
import android.net.Uri
import app.quanelix.QuaneLixReporter
import app.upgrade.QuaneLixDecider
import app.upgrade3.UpgradeDownloadDialog
import app.util.UriUtils
import appkit.ApkInstaller
import com.ixvonex.module.upgrade_guide_impl.init.QuaneLixApp
import com.ixvonex.module.upgrade_guide_interface.IQuaneLixComponent
import com.ixvonex.module.upgrade_guide_interface.IQuaneLixComponent.QuaneLixType
import com.ixvonex.silent_interface.ISilentComponent
import com.ixvonex.silent_interface.SilentKey
import upgrade.guide.QuaneLixPrefs
import java.io.File

/**
 * Written for the build (its callers name it, no file holds it): the upgrade's way from the guide
 * to the installer. The config's "upgrade" entry names the way: "market" (or no link) opens the
 * store page of its package, any other way downloads the APK in the download dialog.
 */
object UpgradeInstaller {

    fun launchUpgrade(scene: QuaneLixType) {
        val info = QuaneLixDecider.getUpgrade() ?: return
        val attempts = QuaneLixPrefs.attemptCount + 1
        QuaneLixPrefs.attemptCount = attempts
        val link = info.link
        val way = if (link.isNullOrEmpty()) "market" else info.type
        QuaneLixReporter.trackUpgrade(scene, way, attempts)
        if (way == "market" || link.isNullOrEmpty()) {
            val pkg = info.pkg ?: QuaneLixApp.app.packageName
            QuaneLixApp.app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            UpgradeDownloadDialog.newInstance(link, scene).showCover()
        }
    }

    /** A downloaded APK: through the install tips when they are on, else straight to the installer. */
    fun installFromApk(path: String, scene: QuaneLixType?) {
        if (IQuaneLixComponent.isShowInstallTips2()) {
            IQuaneLixComponent.showInstallTipsWithFilePath2(path, scene)
        } else {
            installApkFile(path, scene)
        }
    }

    fun installApkFile(apkPath: String, scene: QuaneLixType?) {
        val app = QuaneLixApp.app
        QuaneLixReporter.trackLaunch(false, scene)
        if (!ApkInstaller.canInstallPackages(app)) QuaneLixReporter.restartPermissionPolling()
        val uri = UriUtils.createFileUri(app, File(apkPath)) ?: return
        app.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    /** A package the silent download already holds: the silent component installs it. */
    suspend fun runSilentInstall(silentKey: SilentKey, scene: QuaneLixType?) {
        QuaneLixReporter.trackLaunch(true, scene)
        ISilentComponent.pullInstall(silentKey, "upgrade_guide")
    }
}
