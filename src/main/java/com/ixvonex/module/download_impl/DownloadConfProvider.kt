/*
 * Supplies a new ActivationPolicy as the download OpenStateController on each call.
 */
package com.ixvonex.module.download_impl

import com.ixvonex.module.download_interface.IDownloadConfProvider
import app.refresh.OpenStateController
import app.activation4.ActivationPolicy

class DownloadConfProvider : IDownloadConfProvider {
    override fun createDownloadConf(): OpenStateController {
        return ActivationPolicy()
    }

}
