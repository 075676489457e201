/*
 * Runs the unlock check for the download overlay: on first create and on each retry it shows
 * progress, waits one second, confirms the download, hides progress and posts whether refresh
 * succeeded. The restart action records the click and restarts the app.
 */
package com.ixvonex.module.share_impl.page.intercept.open_download

import app.dorvotra.InterceptShareTracker
import app.refresh.RefreshManager
import pageconfig.ShareInterceptPageConfig
import app.ui.overlay.OverlayStateSource
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.app_interface.IReStarAppHelper
import com.ixvonex.module.download_interface.data.IDownloadRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lifecycle.ObservableField as LiveValue
import androidx.lifecycle.viewModelScope

class UnlockDownloadViewModel : PageViewModel(), OverlayStateSource {

    val pageType: Int = ShareInterceptPageConfig.type

    private val loadingState = LiveValue(false)

    private val closeVisible = LiveValue(false)

    val unlockedState = LiveValue(false)

    /**
     * Starts true so progress is already visible before the first check begins.
     */
    val progressVisible = LiveValue(true)

    fun onOpenDownloadClicked() {
        InterceptShareTracker.restartClick()
        IReStarAppHelper.restart()
    }

    override fun observeDismiss(): LiveValue<Boolean> {
        return loadingState
    }

    override fun observeCancel(): LiveValue<Boolean> {
        return closeVisible
    }

    override fun onFirstCreate() {
        startUnlockCheck()
    }

    fun onRetryClicked() {
        InterceptShareTracker.retryClick()
        startUnlockCheck()
    }

    fun startUnlockCheck() {
        progressVisible.post(true)
        // Each call launches its own coroutine on the main thread, so two quick retries run two
        // checks and each posts its own result.
        viewModelScope.launch(Dispatchers.Main) {
            delay(1000)
            // Confirmation is set before refresh runs, so it holds whether or not the unlock
            // succeeds.
            IDownloadRepository.setDownloadConfirm(true)
            progressVisible.post(false)
            val unlocked = RefreshManager.refresh()
            unlockedState.post(unlocked)
            InterceptShareTracker.unlockResult()
        }
    }
}
