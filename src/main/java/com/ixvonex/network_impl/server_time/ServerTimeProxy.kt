/*
 * Passes reads to ServerTimeManager; a null domain reads the most recent report.
 */
package com.ixvonex.network_impl.server_time

import com.ixvonex.network_interface.IServerTime

class ServerTimeProxy : IServerTime {

    override fun getServerTime(domain: String?): Long? {
        return ServerTimeManager.getServerTime(domain)
    }

}
