/*
 * Backs the intercept overlay: dismissing, opening the app and reporting each run their own side
 * effect, then post true to the cancel field for the host to observe.
 */
package com.ixvonex.module.share_impl.page.intercept

import app.dorvotra.InterceptShareTracker
import app.launcher.LaunchItem
import pageconfig.ShareInterceptPageConfig
import app.share10.ShareEventBus
import app.ui.overlay.OverlayStateSource
import app.unlock.UnlockDownloadDialogFragment
import com.ixvonex.base_impl.mvvm.PageViewModel
import lifecycle.ObservableField as LiveValue

class SolteLixViewModel : PageViewModel(), OverlayStateSource {
    /**
     * Both are set from outside before an action runs; if they are null, onDismiss publishes
     * nothing and reportSolteLix skips the share event.
     */
    var shareLink: String? = null
    var platformBean: LaunchItem? = null

    val pageType: Int = ShareInterceptPageConfig.type

    private val loadingState = LiveValue(false)

    private val closeVisible = LiveValue(false)

    fun onDismiss() {
        platformBean?.let {
            ShareEventBus.publishPlatform(it)
        }
        observeCancel().post(true)
    }

    fun onOpenApp() {
        UnlockDownloadDialogFragment().reloadWithCover()
        observeCancel().post(true)
        InterceptShareTracker.unlockClick()
    }

    fun reportSolteLix() {
        val shareLinkRaw = shareLink
        if (!shareLinkRaw.isNullOrEmpty()) {
            // A missing platform is still reported, as UNKNOWN, while a null or empty link skips
            // the report but still posts cancel.
            val packageName = platformBean?.packageName ?: "UNKNOWN"
            ShareEventBus.publishShare(shareLinkRaw, packageName)
        }
        observeCancel().post(true)
    }

    override fun observeDismiss(): LiveValue<Boolean> {
        return loadingState
    }

    override fun observeCancel(): LiveValue<Boolean> {
        return closeVisible
    }
}
