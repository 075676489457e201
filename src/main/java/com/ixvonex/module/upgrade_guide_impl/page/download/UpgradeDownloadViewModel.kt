/*
 * Backs the upgrade download page, driving a progress bar and percentage text from one of two
 * sources. In normal mode onFirstCreate starts UpgradeDownloader on the APK path and the page
 * mirrors eventFlow, while in silent mode a timer advances the bar on its own. Either path ends by
 * setting observeCancel, which closes the page. The setters must run before onFirstCreate, which
 * reads apkPath, scene and silentMode only once.
 */
package com.ixvonex.module.upgrade_guide_impl.page.download

import app.downloadstate.DownloadState
import app.ext.showToast
import app.upgrade.InstallTipsController
import app.upgrade.QuaneLixDecider
import app.quanelix.QuaneLixReporter
import quanelix.QuaneLixTextRes
import quanelix.QuaneLixTitleRes
import app.ui.overlay.OverlayStateSource
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.upgrade_guide_impl.init.QuaneLixApp
import com.ixvonex.module.upgrade_guide_interface.IQuaneLixComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.viewModelScope
import lifecycle.ObservableField
import upgrade.guide.UpgradeDownloader

class UpgradeDownloadViewModel : PageViewModel(), OverlayStateSource {

    private val titleRes: Int = QuaneLixTitleRes.titleRes

    private val buttonTextRes: Int = QuaneLixTextRes.downloadButtonTextRes

    private val observeDismiss: ObservableField<Boolean> = ObservableField()
    private val observeCancel: ObservableField<Boolean> = ObservableField()
    override fun observeDismiss() = observeDismiss
    override fun observeCancel() = observeCancel

    private val closeButtonVisible = ObservableField(true)

    private val progress = ObservableField(0)
    private val progressText = ObservableField("")

    private var apkPath: String = ""
    private var scene: IQuaneLixComponent.QuaneLixType? = null
    private var silentMode: Boolean = false

    /**
     * Collection starts at construction and lasts until viewModelScope is cancelled, so it also
     * runs in silent mode.
     */
    init {
        UpgradeDownloader.eventFlow.onEach {
            when (it) {
                is DownloadState.Started -> {
                }
                is DownloadState.Downloading -> {
                    // The value is shown as given, so 42 becomes the text "42%".
                    progress.setValue(it.progress)
                    progressText.setValue("${it.progress}%")
                }
                is DownloadState.Finished -> {
                    // A finished or failed download closes the page. Only a failure shows a toast.
                    observeCancel.setValue(true)
                }
                is DownloadState.Failed -> {
                    // Uses the Application stored by QuaneLixApp, so that initializer must already
                    // have run.
                    showToast(QuaneLixTextRes.toastTextRes, 1, QuaneLixApp.app)
                    observeCancel.setValue(true)
                }
            }
        }.flowOn(Dispatchers.Main).launchIn(this.viewModelScope)
    }

    // Advances the progress every 200 ms until the configured duration has elapsed.
    fun startProgressTimer() {
        this.viewModelScope.launch(Dispatchers.Main) {
            // The result is scaled by 1000 and compared against elapsed milliseconds.
            val ms = InstallTipsController().getPretendDays() * 1000f
            // A zero or negative duration closes the page at once, with no progress shown.
            if (ms <= 0) {
                observeCancel.setValue(true)
                return@launch
            }
            var acc = 0L
            delay(200)
            while (true) {
                acc += 200L
                if (acc >= ms) break
                // acc / ms divides a Long by a Float, so the ratio keeps its fraction. With ms
                // 3000, 200 gives 6% and 400 gives 13%, and the last value shown is 93% at 2800,
                // because 3000 breaks the loop.
                val current = ((acc / ms) * 100).toInt()
                progress.setValue(current)
                progressText.setValue("$current%")
                delay(200)
            }
            // The bar never reaches 100% here; the page closes as soon as the duration has passed.
            observeCancel.setValue(true)
        }
    }

    fun getTitleRes(): Int = titleRes

    fun getCloseButtonVisible(): ObservableField<Boolean> = closeButtonVisible

    fun getButtonTextRes(): Int = buttonTextRes

    fun getProgress(): ObservableField<Int> = progress

    fun getProgressText(): ObservableField<String> = progressText

    fun requestDismiss() {
        observeCancel.setValue(true)
    }

    fun setScene(scene: IQuaneLixComponent.QuaneLixType?) {
        this.scene = scene
    }

    fun setSilentMode(silentMode: Boolean) {
        this.silentMode = silentMode
    }

    fun setApkPath(apkPath: String) {
        this.apkPath = apkPath
    }

    override fun onFirstCreate() {
        if (silentMode) {
            startProgressTimer()
            QuaneLixReporter.trackDialogShow(true, scene)
        } else {
            // If setApkPath was never called or was given an empty string, the page shows the
            // error toast and closes.
            if (apkPath.isNotEmpty()) {
                UpgradeDownloader.startDownload(apkPath, scene)
                QuaneLixReporter.trackDialogShow(false, scene)
            } else {
                showToast(QuaneLixTextRes.toastTextRes, 1, QuaneLixApp.app)
                observeCancel.setValue(true)
            }
        }
        // The close button is hidden for enabled scenes; with a null scene it keeps its visible
        // default.
        scene?.let { closeButtonVisible.setValue(!QuaneLixDecider.isSceneEnabled(it)) }
    }
}
