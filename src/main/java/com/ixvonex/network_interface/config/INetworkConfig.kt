/*
 * Gives static access to the TLS cipher suite switch of a loaded INetworkConfig implementation.
 */
package com.ixvonex.network_interface.config

import app.service.loadService
import com.ixvonex.modularization.IKeepAutoService

interface INetworkConfig : IKeepAutoService {

    /**
     * 是否允许修改TLS加密套件参数
     */
    fun isTlsCipherSuiteChangeEnabled(): Boolean

    companion object {
        val networkConfig: INetworkConfig = loadService(INetworkConfig::class.java)
        /**
         * This is a custom getter, so the implementation is asked again on every read.
         */
        val isTlsCipherSuiteChangeEnabled: Boolean get() = networkConfig.isTlsCipherSuiteChangeEnabled()
    }
}
