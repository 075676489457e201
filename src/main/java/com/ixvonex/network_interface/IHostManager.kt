/*
 * Forwards host registration to an IHostManager implementation that loadService supplies once,
 * when the companion initializes, so callers need no instance.
 */
package com.ixvonex.network_interface

import app.endpoint.HostInfo
import app.service.loadService
import com.ixvonex.modularization.IKeepAutoService

interface IHostManager : IKeepAutoService {

    fun registerHost(iHost: HostInfo)

    companion object {
        private val hostManager: IHostManager = loadService(IHostManager::class.java)

        fun registerHost(iHost: HostInfo) {
            hostManager.registerHost(iHost)
        }
    }
}
