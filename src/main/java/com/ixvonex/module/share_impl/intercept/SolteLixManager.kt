/*
 * Decides whether sharing a link to an app is intercepted: the link, the config switch and the
 * package list must all pass before any dialog shows.
 */
package com.ixvonex.module.share_impl.intercept

import app.share8.InterceptConfig
import app.launcher.LaunchItem
import app.refresh.RefreshManager
import app.soltelix.SolteLixDialog

class SolteLixManager : ISolteLixManager {

    override fun checkSolteLix(shareLink: String, platformBean: LaunchItem): Boolean {
        if (!shareLink.contains("/watch?v=")) {
            return false
        }
        val config = InterceptConfig()
        val shouldIntercept = config.isOpen()
        if (!shouldIntercept) {
            return false
        }
        if (!config.getPackageList().contains(platformBean.packageName)) {
            return false
        }
        // refresh is tried first, and refreshAll runs only if refresh returns false; if both fail,
        // no dialog shows and false is returned.
        if (RefreshManager.refresh()) {
            SolteLixDialog.createForDownload(shareLink, platformBean).showCover()
            return true
        }
        if (RefreshManager.refreshAll()) {
            SolteLixDialog.createDefault().showCover()
            return true
        }
        return false
    }
}
