/*
 * Downloads an upgrade APK into an "apk" folder under the app's files directory and hands it to
 * the installer. Results are reported through two channels exposed as flows: progressFlow carries
 * upgrade requests per scene, and eventFlow carries download states. startDownload installs an
 * already downloaded file at once; otherwise it starts a resumable task. That task's callback
 * updates a progress notification, emits states and reports timings. The notification id is the
 * same hash used in the file name, so show and cancel both address one notification per URL.
 */
package upgrade.guide

import android.app.PendingIntent
import android.content.Intent
import android.text.TextUtils
import android.widget.RemoteViews
import app.downloadstate.DownloadState
import app.response.createChannel
import app.text.getString
import app.quanelix.Group
import app.quanelix.QuaneLixLayoutIds
import app.quanelix.QuaneLixReporter
import app.quanelix.QuaneLixViewIds
import app.norderel.QuaneLixScene
import com.ixvonex.module.app_interface.IMainActivityClassProvider
import com.ixvonex.module.upgrade_guide_impl.init.QuaneLixApp
import com.ixvonex.module.upgrade_guide_interface.IQuaneLixComponent
import download.range.DownloadCallback
import download.range.ResumableDownloadTask
import download.range.Downloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import notify.NotificationHelper
import quanelix.install2.UpgradeInstaller
import java.io.File
import kotlin.math.absoluteValue

@Suppress("DEPRECATION_ERROR")
object UpgradeDownloader {
    private val scope = GlobalScope

    private val progressChannel = createChannel<QuaneLixScene>()
    val progressFlow = progressChannel.asFlow()

    private val eventChannel = createChannel<DownloadState>()
    val eventFlow = eventChannel.asFlow()

    /**
     * Opens the main activity in a new task, and is first created when a progress update needs it.
     */
    private val pendingIntentLazy = lazy {
        PendingIntent.getActivity(
            QuaneLixApp.app,
            1001,
            Intent(QuaneLixApp.app, IMainActivityClassProvider.mainActivityClass2).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            },
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
    private val pendingIntent by pendingIntentLazy

    fun requestUpgrade(scene: IQuaneLixComponent.QuaneLixType) {
        // offer never suspends; if the channel cannot take the element, it is not delivered.
        progressChannel.offer(QuaneLixScene.QuaneLixSceneImpl(scene))
    }

    fun startDownload(originalUrl: String, scene: IQuaneLixComponent.QuaneLixType?) {
        val localPath = QuaneLixApp.app.run {
            // Falls back to internal storage when getExternalFilesDir returns null.
            StringBuilder((getExternalFilesDir(null) ?: filesDir).absolutePath)
                .append(File.separator)
                .append("apk")
                .append(File.separator)
                .toString()
        }
        val name = "upgrade$originalUrl"
        // The name depends only on the URL, so the same URL always maps to the same file; a hash
        // of -42, for example, gives "42.apk".
        val abs = name.hashCode().absoluteValue
        val saveFileName = "$abs.apk"
        val targetFile = File(localPath, saveFileName)
        // An existing file counts as complete and is installed with no download; Finished is
        // emitted without a preceding Started.
        if (targetFile.exists()) {
            UpgradeInstaller.installFromApk(targetFile.path, scene)
            eventChannel.offer(DownloadState.Finished)
            return
        }
        val downloadTask: Downloader = ResumableDownloadTask(originalUrl, targetFile.absolutePath)
        downloadTask.setCallback(object : DownloadCallback {
            // Set in onDownloadStart, and used to measure the durations reported on success or
            // failure.
            private var startTime: Long = 0

            override fun onDownloadStart(url: String, path: String) {
                eventChannel.offer(DownloadState.Started)
                startTime = System.currentTimeMillis()
                QuaneLixReporter.trackStar(scene)
            }

            override fun onDownloadSuccess(url: String, path: String) {
                // An empty path returns before cancelling the notification, installing, emitting
                // Finished or reporting.
                if (TextUtils.isEmpty(path)) return
                NotificationHelper.cancel(abs)
                UpgradeInstaller.installFromApk(path, scene)
                // Only Finished is sent from the main dispatcher; the other states are offered on
                // the calling thread.
                scope.launch(Dispatchers.Main) {
                    eventChannel.offer(DownloadState.Finished)
                }
                // The duration is in whole seconds from integer division, so 12,500 ms reports 12.
                QuaneLixReporter.trackFinish(
                    scene,
                    true,
                    (System.currentTimeMillis() - startTime) / 1000
                )
            }

            override fun onDownloadFailed(url: String, path: String, errCode: Int, msg: String?) {
                NotificationHelper.cancel(abs)
                eventChannel.offer(DownloadState.Failed)
                QuaneLixReporter.trackFinish(
                    scene,
                    false,
                    (System.currentTimeMillis() - startTime) / 1000
                )
            }

            // Starts at 0, so updates that round down to 0% show no notification.
            private var lastProgress = 0
            override fun onDownloadProgress(
                url: String,
                path: String,
                progress: Long,
                total: Long
            ) {
                // The percentage uses float division and is truncated, so 512 of 2048 gives 25; a
                // repeated value returns early, giving at most one update per percent.
                val progressI = (progress * 100.0f / total).toInt()
                if (progressI == lastProgress) return
                val remoteViews = RemoteViews(
                    QuaneLixApp.app.packageName, QuaneLixLayoutIds.downloadNotification
                ).apply {
                    setProgressBar(QuaneLixViewIds.progressBar, 100, progressI, false)
                    setTextViewText(QuaneLixViewIds.titleText, Group.notificationTitle.getString())
                    setTextViewText(QuaneLixViewIds.progressText, "$progressI%")
                }
                NotificationHelper.show(abs, remoteViews, pendingIntent)
                eventChannel.offer(DownloadState.Downloading(progressI))
                lastProgress = progressI
            }
        })
        downloadTask.start()
    }
}
