/*
 * Backs a configurable dialog: it holds the dialog's content, scene, source and download progress
 * in observable fields, and turns an action click into a silent install, a download, a deep link
 * or a browser launch. When the content's action is a download, onCreate passes the upgrade
 * controller's events through FilteredFlow, which keeps only that action's url, and then through
 * ProgressFlow, which updates the progress fields or dismisses the dialog. dismiss and close only
 * raise their event fields when the content allows closing. contentLiveData must be set before
 * onCreate runs, because onCreate reads it once to decide whether to observe progress.
 */
package com.ixvonex.module.config_dialog_impl.config_dialog

import android.content.Intent
import android.net.Uri
import android.view.View
import appkit.BrowserLauncher
import appkit.IntentUtils
import config.dialog.ClickAction
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.config_dialog_impl.ConfigDialogApp
import com.ixvonex.module.config_dialog_impl.config.Content
import com.ixvonex.module.config_dialog_impl.config.DialogSceneType
import com.ixvonex.module.upgrade_guide_interface.IQuaneLixComponent
import com.ixvonex.silent_interface.ISilentComponent
import com.ixvonex.silent_interface.SilentKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import lifecycle.ObservableField
import androidx.lifecycle.viewModelScope
import app.ui.overlay.OverlayStateSource
import app.silent.SilentState
import app.text.getStringOrDefault
import dialog.tracking.ConfigDialogTracker
import tracking.DialogDefaults
import tracking.DialogIds
import app.configdialog.upgrade.ApkUpgradeController
import app.configdialog.upgrade.DownloadState

@Suppress("DEPRECATION_ERROR")
class ConfigDialogViewModel internal constructor() : PageViewModel(), OverlayStateSource {

    override fun observeDismiss() = dismissEvent

    override fun observeCancel() = closeEvent

    /**
     * dismiss and close set these to true; nothing in this class sets them back to false.
     */
    private val dismissEvent = ObservableField(false)
    private val closeEvent = ObservableField(false)

    private val dialogId: Int = DialogIds.UPGRADE

    private val contentLiveData = ObservableField<Content>()

    private val sceneTypeLiveData = ObservableField<DialogSceneType>()
    private val sourceLiveData = ObservableField<String>()
    /**
     * Holds -1 until the first Start or Progress event writes a percentage.
     */
    private val progressLiveData = ObservableField(-1)
    private val progressTextLiveData = ObservableField<String>()

    /**
     * Passes on only the download events that belong to [url].
     */
    private class FilteredFlow(
        private val flow: Flow<Triple<String, DownloadState, Int>>,
        private val url: String
    ) : Flow<Triple<String, DownloadState, Int>> {

        // Wraps the downstream collector, so every upstream event goes through FilteredCollector
        // before it can reach downstream.
        override suspend fun collect(collector: FlowCollector<Triple<String, DownloadState, Int>>) {
            flow.collect(FilteredCollector(collector, this@FilteredFlow))
        }

        private class FilteredCollector(
            private val collector: FlowCollector<Triple<String, DownloadState, Int>>,
            private val filteredFlow: FilteredFlow
        ) : FlowCollector<Triple<String, DownloadState, Int>> {
            override suspend fun emit(value: Triple<String, DownloadState, Int>) {
                // The first element of the triple is the event's url; events for any other
                // download are dropped without reaching downstream.
                if (value.first != filteredFlow.url) {
                    return
                }
                collector.emit(value)
            }
        }

    }

    /**
     * Shows the download progress and dismisses the dialog once the download is installed or failed.
     */
    private class ProgressFlow(
        private val flow: Flow<Triple<String, DownloadState, Int>>,
        private val model: ConfigDialogViewModel
    ) : Flow<Unit> {

        override suspend fun collect(collector: FlowCollector<Unit>) {
            flow.collect(ProgressCollector(collector, this@ProgressFlow))
        }

        private class ProgressCollector(
            private val collector: FlowCollector<Unit>,
            private val progressFlow: ProgressFlow
        ) : FlowCollector<Triple<String, DownloadState, Int>> {

            override suspend fun emit(value: Triple<String, DownloadState, Int>) {
                // For example, Triple(url, Progress, 42) sets progress to 42 and the text to
                // "42%". Error or Install calls dismiss, which does nothing if content.canClose is
                // false. Other states change nothing.
                when (value.second) {
                    DownloadState.Error, DownloadState.Install -> {
                        progressFlow.model.dismiss()
                    }
                    DownloadState.Start, DownloadState.Progress -> {
                        progressFlow.model.progressLiveData.set(value.third)
                        progressFlow.model.progressTextLiveData.set("${value.third}%")
                    }
                    else -> {}
                }
                // Emits Unit for every matching event, whatever its state.
                collector.emit(Unit)
            }

        }

    }

    fun getContent() = contentLiveData

    /**
     * Raises the cancel event instead of the dismiss event; does nothing when content is null or
     * cannot be closed.
     */
    fun close() {
        val content = contentLiveData.get()
        if (content != null) {
            if (content.canClose) {
                this@ConfigDialogViewModel.observeCancel().set(true)
            }
        }
    }

    fun onActionClick(view: View) {
        val content = contentLiveData.get()
        val action = content?.action
        if (action != null) when (action.type) {
            ClickAction.Download -> {
                val url = action.url
                val from = sourceLiveData.get()
                // Falls back to the default push name when the content has none.
                val pushName = contentLiveData.get()?.pushName ?: DialogDefaults.PUSH_NAME.getStringOrDefault()
                // Runs in a coroutine because querySilentKey suspends on Dispatchers.Default.
                // onActionClick returns before this finishes, so the dismiss check below always
                // runs first.
                viewModelScope.launch {
                    val silentKey = querySilentKey(
                        action.pkg,
                        action.targetVerC,
                        action.targetCha,
                        "config_dialog_$from"
                    )
                    // A completed silent package is preferred over downloading. The code either
                    // shows install tips or pulls the install, tracking only a successful pull,
                    // and dismisses the dialog in both cases.
                    if (silentKey != null) {
                        if (IQuaneLixComponent.isShowInstallTips2()) {
                            IQuaneLixComponent.showInstallTipsWithSilentKey2(
                                silentKey, IQuaneLixComponent.QuaneLixType.CONFIG_DIALOG
                            )
                        } else if (ISilentComponent.pullInstall(
                                silentKey, "config_dialog_$from"
                            )
                        ) {
                            ConfigDialogTracker.trackNoticePopup(
                                type = "silent_pull",
                                name = sourceLiveData.get().toString(),
                                scene = sceneTypeLiveData.get()
                            )
                        }
                        dismiss()
                    } else if (!url.isNullOrBlank() && !from.isNullOrBlank()) {
                        service.downloadOrInstall(
                            from,
                            pushName,
                            url,
                            action.pkg,
                            action.targetVerC,
                            action.targetCha,
                            getSceneType().get()
                        )
                    } else {
                        dismiss()
                    }
                }
            }
            ClickAction.DeepLink -> {
                // The deep link is restricted to the action's package when one is given.
                val skipIntent = Intent()
                skipIntent.action = Intent.ACTION_VIEW
                skipIntent.data = Uri.parse(action.url)
                val pkg = action.pkg
                if (!pkg.isNullOrBlank()) {
                    skipIntent.setPackage(pkg)
                }
                skipIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The intent is published through onSkipActivityEvent only if some activity
                // resolves it. Otherwise nothing opens, but the dialog is still dismissed below.
                if (IntentUtils.canResolveIntent(ConfigDialogApp.getApp(), skipIntent)) {
                    this@ConfigDialogViewModel.onSkipActivityEvent.set(skipIntent)
                }
            }
            ClickAction.Url -> {
                BrowserLauncher.openUrlWithDefaultBrowsers(view.context, action.url, "")
            }
            else -> {}
        }

        // Tests only the action type. A Download click that starts no download is dismissed
        // from its coroutine above.
        var downloadStart = false
        // downloadStart becomes true only when the action type is Download; a null content, action
        // or type leaves it false.
        contentLiveData.get()?.action?.type?.let {
            downloadStart = it == ClickAction.Download
        }

        // a started download keeps the dialog open to show its progress
        if (!downloadStart) dismiss()

        // Every click is tracked, including one with no action.
        ConfigDialogTracker.trackNoticePopup(
            type = "click",
            name = sourceLiveData.get().toString(),
            scene = sceneTypeLiveData.get()
        )


    }

    fun dismiss() {
        val content = contentLiveData.get()
        if (content != null) {
            if (content.canClose) {
                this@ConfigDialogViewModel.observeDismiss().set(true)
            }
        }
    }

    /**
     * Lazy, so the controller is fetched on first use, in onCreate or in a download click.
     */
    private val service by lazy { getAppViewModel(ApkUpgradeController::class.java) }

    override fun onCreate() {
        val content = contentLiveData.get()
        val action = content?.action
        // Progress is observed only for a Download action that has a non-null url.
        if (action?.type == ClickAction.Download) {
            val url = action.url ?: return
            // flowOn(Dispatchers.Main) moves the upstream chain, including ProgressCollector's
            // field updates, onto the main thread. launchIn ties the collection to viewModelScope,
            // so it is cancelled when the ViewModel is cleared.
            ProgressFlow(FilteredFlow(service.flow.asFlow(), url), this@ConfigDialogViewModel)
                .flowOn(Dispatchers.Main).launchIn(viewModelScope)
        }
    }

    suspend fun querySilentKey(
        pkg: String?,
        verC: Long,
        chaType: String?,
        from: String?
    ): SilentKey? = withContext(Dispatchers.Default) {
        var silentKey: SilentKey? = null
        if (pkg != null) {
            // A non-zero version with a non-empty channel queries that exact key. Otherwise every
            // entry for the package is queried; for example, verC 0 always takes the package-wide
            // query.
            val target = if (verC != 0L && !chaType.isNullOrEmpty()) {
                val skey = SilentKey(pkg, verC, chaType)
                listOf(ISilentComponent.query(skey, from))
            } else {
                ISilentComponent.query(pkg, from)
            }
            // Returns the key of the first entry in STATE_DONE, or null when pkg is null or no
            // entry is done.
            silentKey = target.firstOrNull { item ->
                item?.state == SilentState.STATE_DONE
            }?.silentKey
        }
        return@withContext silentKey
    }

    /**
     * Always DialogIds.UPGRADE, whatever the content.
     */
    fun getDialogId(): Int {
        return dialogId
    }

    fun getSource() = sourceLiveData

    fun getProgress() = progressLiveData

    fun getProgressText() = progressTextLiveData

    fun getSceneType() = sceneTypeLiveData

}
