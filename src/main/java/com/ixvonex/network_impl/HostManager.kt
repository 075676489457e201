/*
 * Registers a named host with RetrofitUrlManager, so requests tagged with that domain name are
 * sent to its host.
 */
package com.ixvonex.network_impl

import com.ixvonex.network_interface.IHostManager
import app.endpoint.HostInfo
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

class HostManager : IHostManager {
    override fun registerHost(iHost: HostInfo) {
        RetrofitUrlManager.getInstance()
            .putDomain(iHost.name, iHost.host)
    }
}
