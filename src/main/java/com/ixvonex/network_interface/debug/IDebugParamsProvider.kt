/*
 * Loads a debug parameter provider only on first access to lazyProvider.
 */
package com.ixvonex.network_interface.debug

import app.service.loadService
import com.ixvonex.modularization.IKeepAutoService

interface IDebugParamsProvider : IKeepAutoService {

    fun getCouParam(): String?

    companion object {
        // PUBLICATION mode lets concurrent first readers each run loadService, but all see one
        // stored result.
        val lazyProvider: IDebugParamsProvider by lazy(LazyThreadSafetyMode.PUBLICATION) {
            loadService(IDebugParamsProvider::class.java)
        }
    }
}
