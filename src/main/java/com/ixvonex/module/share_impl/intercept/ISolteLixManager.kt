/*
 * Declares whether a share should be intercepted; the companion finds the implementation once and
 * answers false when no service is found.
 */
package com.ixvonex.module.share_impl.intercept

import app.launcher.LaunchItem
import app.service.findService
import com.ixvonex.modularization.IKeepAutoService

interface ISolteLixManager: IKeepAutoService {
    companion object {
        /**
         * PUBLICATION mode may let several threads run findService, but only the first result is
         * kept.
         */
        private val managerLazy = kotlin.lazy(LazyThreadSafetyMode.PUBLICATION) {
            findService(ISolteLixManager::class.java)
        }

        fun getManager() = managerLazy.value

        fun checkIntercept(
            shareLink: String,
            platformBean: LaunchItem
        ): Boolean = getManager()?.checkSolteLix(shareLink, platformBean) ?: false
    }

    fun checkSolteLix(
        shareLink: String,
        platformBean: LaunchItem
    ): Boolean
}
