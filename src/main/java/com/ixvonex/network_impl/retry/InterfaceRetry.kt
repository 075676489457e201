/*
 * Runs a suspending block up to nine times, waiting the listed number of seconds before each try.
 * It stops at the first non-null result, or after a failed try if the network status is "no_net".
 */
package com.ixvonex.network_impl.retry

import com.ixvonex.network_interface.net_change.INetworkStatusChange
import com.ixvonex.network_interface.retry.IInterfaceRetry
import kotlinx.coroutines.delay
import logging.Logger

class InterfaceRetry : IInterfaceRetry {

    /**
     * seconds
     */
    private val retryInterval = intArrayOf(0, 1, 5, 10, 30, 60, 120, 120, 120)

    /**
     * Returns the result with the index of the last try. For example, success on the third try
     * gives (value, 2), and nine failures give (null, 9).
     */
    override suspend fun <T> retry(block: suspend (index: Int) -> T?): Pair<T?, Int> {
        retryInterval.forEachIndexed { index, interval ->
            Logger.log("retry interval $interval")
            delay(interval * 1000L)
            val it = block(index)
            // if no net do not retry
            if (it != null || INetworkStatusChange.flow.value == "no_net") {
                return it to index
            }
        }
        return null to retryInterval.size
    }

}
