/*
 * Passes a suspend block to a loaded retry implementation, which returns the block's result paired
 * with an Int.
 */
package com.ixvonex.network_interface.retry

import app.service.loadService
import com.ixvonex.modularization.IKeepAutoService

interface IInterfaceRetry : IKeepAutoService {

    suspend fun <T> retry(block: suspend (Int) -> T?): Pair<T?, Int>

    /**
     * The companion implements the interface by delegation, so IInterfaceRetry.retry needs no
     * instance.
     */
    companion object : IInterfaceRetry {
        private val interfaceRetry: IInterfaceRetry = loadService(IInterfaceRetry::class.java)

        override suspend fun <T> retry(block: suspend (Int) -> T?): Pair<T?, Int> {
            return interfaceRetry.retry(block)
        }
    }
}
