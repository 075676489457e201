/*
 * Reads server time in milliseconds, optionally for a domain, from an implementation obtained
 * through loadService, with a wrapper that never returns null.
 */
package com.ixvonex.network_interface

import app.service.loadService
import com.ixvonex.modularization.IKeepAutoService

interface IServerTime : IKeepAutoService {
    /**
     * 获取当前网络服务器是时间 毫秒
     */
    fun getServerTime(domain: String?): Long?

    companion object {
        private val serverTimeService: IServerTime = loadService(IServerTime::class.java)

        // 网络服务器时间为空时使用本地的时间
        fun getServerTimeMillis(domain: String? = null): Long {
            // For example, if the service gives null for the domain, the device clock value is
            // returned.
            return getServerTime(domain) ?: System.currentTimeMillis()
        }

        fun getServerTime(domain: String? = null): Long? {
            return serverTimeService.getServerTime(domain)
        }
    }
}
