/*
 * Stores the download confirm flag by passing reads and writes straight to DownloadConfirmSetting,
 * keeping no copy here.
 */
package com.ixvonex.module.download_impl.data

import com.ixvonex.module.download_interface.data.IDownloadRepository
import download.settings.DownloadConfirmSetting

class DownloadRepository : IDownloadRepository {
    override fun getDownloadConfirm(): Boolean {
        return DownloadConfirmSetting.getDownloadConfirm()
    }

    override fun setDownloadConfirm(hasConfirm: Boolean) {
        DownloadConfirmSetting.setDownloadConfirm(hasConfirm)
    }

}
