/*
 * Starts referrer handling, with results delivered to a ReferrerCallback, and exposes the
 * IFetcher. The companion delegates every call to the loaded implementation.
 */
package com.ixvonex.channel.v1_impl.publish

import app.service.loadService
import com.ixvonex.channel.v1_interface.IFetcher
import com.ixvonex.modularization.IKeepAutoService
import protocol.ReferrerCallback

interface ISPInstallManager : IKeepAutoService {

    fun getFetcher(): IFetcher

    fun start(dispatcher: ReferrerCallback)

    fun startKochavaIfNeed(dispatcher: ReferrerCallback)

    companion object : ISPInstallManager by loadService(ISPInstallManager::class.java)
}
