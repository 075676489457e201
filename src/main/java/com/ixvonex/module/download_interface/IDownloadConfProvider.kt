/*
 * Declares a factory for the download OpenStateController, looked up once through loadService.
 * Each read of downloadConf calls createDownloadConf again instead of caching the result.
 */
package com.ixvonex.module.download_interface

import com.ixvonex.modularization.IKeepAutoService
import app.refresh.OpenStateController
import app.service.loadService

interface IDownloadConfProvider : IKeepAutoService {
    companion object {
        private val provider = loadService(IDownloadConfProvider::class.java)
        val downloadConf: OpenStateController
            get() = provider.createDownloadConf()
    }

    fun createDownloadConf(): OpenStateController
}
