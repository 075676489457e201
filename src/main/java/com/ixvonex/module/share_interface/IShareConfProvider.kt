/*
 * Exposes a share-configuration factory. The companion loads the provider when the companion is
 * initialized, and getShareConf asks that provider to create an Openable on each call.
 */
package com.ixvonex.module.share_interface

import app.service.loadService
import app.share.model.Openable
import com.ixvonex.modularization.IKeepAutoService

interface IShareConfProvider : IKeepAutoService {
    fun createShareConf(): Openable

    companion object {
        private val provider: IShareConfProvider = loadService(IShareConfProvider::class.java)

        fun getShareConf() = provider.createShareConf()
    }
}
