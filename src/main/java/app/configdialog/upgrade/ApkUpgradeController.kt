/*
 * Downloads an upgrade APK and installs it, or installs a copy already on disk. The file goes into
 * an "apk" folder under the app's external files directory, or under its internal files directory
 * if there is no external one. Its name comes from a hash of the package, version code, channel
 * and URL, so the same request finds the same file later. During a download, the nested Listener
 * updates a custom progress notification whose id is that same hash, and records each stage with
 * ConfigDialogTracker. It also pushes (url, state, value) triples into the shared flow channel for
 * observers. Installing goes through the install-tips component when it asks to show tips, and
 * straight to ApkInstaller otherwise.
 */
package app.configdialog.upgrade

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.text.TextUtils
import android.widget.RemoteViews
import com.ixvonex.module.app_interface.IMainActivityClassProvider
import com.ixvonex.module.config_dialog_impl.config.DialogSceneType
import com.ixvonex.module.upgrade_guide_interface.IQuaneLixComponent
import dialog.tracking.ConfigDialogTracker
import dialog.tracking.LayoutIds
import dialog.tracking.NotificationViewIds
import app.response.createChannel
import appkit.ApkInstaller
import download.range.DownloadCallback
import download.range.ResumableDownloadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.AndroidViewModel as ViewModelBase
import androidx.lifecycle.viewModelScope
import notify.NotificationHelper
import java.io.File
import kotlin.math.abs

@Suppress("DEPRECATION_ERROR")
internal class ApkUpgradeController(val app: Application) : ViewModelBase(app) {

    // 设置触发启动 MainActivity 的。
    private val pendingIntent by lazy {
        val appIntent =
            Intent(app, IMainActivityClassProvider.mainActivityClass2).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        // Request code 1000 with FLAG_UPDATE_CURRENT means every build of this intent reuses one
        // PendingIntent slot and refreshes its extras, rather than adding new ones.
        PendingIntent.getActivity(app, 1000, appIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }
    /**
     * Each item is (original URL, state, value); value is the percent for Progress, -1 after the
     * install handoff, and 0 otherwise.
     */
    val flow = createChannel<Triple<String, DownloadState, Int>>()

    /**
     * One instance is made per download task and holds the caller's original URL, so every event
     * is keyed by what the caller passed, not by the url the task reports.
     */
    private class Listener(
        private val controller: ApkUpgradeController,
        private val originUrl: String,
        private val dialogName: String,
        private val sceneType: DialogSceneType?,
        private val notificationId: Int,
        private val pushName: String,
    ) : DownloadCallback {
        override fun onDownloadSuccess(url: String, path: String) {
            // An empty path ends the callback early: the notification stays up and no Finish or
            // Install event is sent.
            if (TextUtils.isEmpty(path)) {
                return
            }
            NotificationHelper.cancel(notificationId)

            ConfigDialogTracker.trackNoticePopup(
                "download",
                dialogName,
                sceneType,
                DownloadState.Finish
            )
            // The events and install UI run on the main thread inside viewModelScope, so they are
            // dropped if the view model has been cleared.
            controller.viewModelScope.launch(Dispatchers.Main) {
                controller.flow.offer(Triple(originUrl, DownloadState.Finish, 0))
                controller.flow.offer(Triple(originUrl, DownloadState.Install, 0))
                if (IQuaneLixComponent.isShowInstallTips2()) {
                    IQuaneLixComponent.showInstallTipsWithFilePath2(
                        path,
                        IQuaneLixComponent.QuaneLixType.CONFIG_DIALOG
                    )
                } else {
                    ApkInstaller.installApk(controller.app, path)
                    ConfigDialogTracker.trackNoticePopup(
                        "download",
                        dialogName,
                        sceneType,
                        DownloadState.Install
                    )
                }
                // The Progress -1 sent after the handoff lets observers tell that the download
                // cycle is over.
                controller.flow.offer(Triple(originUrl, DownloadState.Progress, -1))
            }
        }

        override fun onDownloadFailed(url: String, path: String, errorCode: Int, errorMsg: String?) {
            NotificationHelper.cancel(notificationId)
            controller.flow.offer(Triple(originUrl, DownloadState.Error, 0))
            ConfigDialogTracker.trackNoticePopup(
                "download",
                dialogName,
                sceneType,
                DownloadState.Error
            )
        }

        override fun onDownloadProgress(url: String, path: String, current: Long, total: Long) {
            // Float math truncated to Int, e.g. 512 of 2048 bytes gives 25. A total of 0 gives
            // Infinity (Int.MAX_VALUE), or NaN (0) when current is also 0.
            val progress = (current * 100f / total).toInt()
            // The RemoteViews is rebuilt on every callback and reposted under the same id, so the
            // one notification updates in place.
            val contentView = RemoteViews(
                controller.app.packageName,
                LayoutIds.notificationLayout
            ).apply {
                setProgressBar(NotificationViewIds.progressBar, 100, progress, false)
                setTextViewText(NotificationViewIds.title, pushName)
                setTextViewText(NotificationViewIds.percent, "$progress%")
            }
            NotificationHelper.show(
                notificationId,
                contentView,
                controller.pendingIntent
            )
            controller.flow.offer(Triple(originUrl, DownloadState.Progress, progress))
        }

        override fun onDownloadStart(url: String, path: String) {
            controller.flow.offer(Triple(originUrl, DownloadState.Start, 0))
            ConfigDialogTracker.trackNoticePopup(
                "download",
                dialogName,
                sceneType,
                DownloadState.Start
            )
        }
    }

    fun downloadOrInstall(
        dialogName: String,
        pushName: String,
        originalUrl: String,
        pkg: String?,
        verC: Long,
        chaType: String?,
        sceneType: DialogSceneType?,
    ) {
        val fileDir = buildString {
            // getExternalFilesDir returns null when shared storage is unavailable, hence the
            // fallback to internal storage.
            append((app.getExternalFilesDir(null) ?: app.filesDir).absolutePath)
            append(File.separator)
            append("apk")
            append(File.separator)
        }
        // A null pkg or chaType is interpolated as the text "null". Identical inputs always map to
        // the same file name and notification id.
        val uniqId = abs("${pkg}${verC}${chaType}${originalUrl}".hashCode())
        File(fileDir, "${uniqId}.apk").apply {
            // Only the file's existence is checked: any file at this path counts as ready to
            // install.
            if (!exists()) {
                ResumableDownloadTask("${originalUrl}", absolutePath).apply {
                    setCallback(Listener(this@ApkUpgradeController, originalUrl, dialogName, sceneType, uniqId, pushName))
                    start()
                }
            } else {
                // This branch sends only Install, with no Finish or trailing Progress -1, and
                // installs on the caller's thread.
                flow.offer(Triple(originalUrl, DownloadState.Install, 0))
                if (IQuaneLixComponent.isShowInstallTips2()) {
                    IQuaneLixComponent.showInstallTipsWithFilePath2(
                        path,
                        IQuaneLixComponent.QuaneLixType.CONFIG_DIALOG
                    )
                } else {
                    ApkInstaller.installApk(app, path)
                    ConfigDialogTracker.trackNoticePopup(
                        "download",
                        dialogName,
                        sceneType,
                        DownloadState.Install
                    )
                }
            }
        }
    }
}
