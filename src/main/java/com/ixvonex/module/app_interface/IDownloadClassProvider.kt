/*
 * Exposes the Fragment class used for downloads. The companion delegates to the loaded
 * implementation, so IDownloadClassProvider.downloadClass needs no instance.
 */
package com.ixvonex.module.app_interface

import androidx.fragment.app.Fragment
import com.ixvonex.modularization.IKeepAutoService

interface IDownloadClassProvider : IKeepAutoService {

    val downloadClass: Class<out Fragment>

    companion object : IDownloadClassProvider by app.service.loadService(IDownloadClassProvider::class.java)
}
