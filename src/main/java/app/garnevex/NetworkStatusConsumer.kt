/*
 * Wraps another Consumer and calls its consume for each non-null status on the shared network flow
 * other than no_net. collectNetworkStatus launches that collection in GlobalScope. Each call
 * starts one more collector.
 */
package app.garnevex

import com.ixvonex.network_interface.net_change.INetworkStatusChange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger

class NetworkStatusConsumer(val upstream: Consumer) : Consumer {

    /**
     * Delegates straight to upstream.
     */
    override fun consume() {
        upstream.consume()
    }

    fun collectNetworkStatus() {
        // flowOn moves the filtering and the onEach body, which sit above it, onto the IO
        // dispatcher. Repeated equal statuses each trigger consume.
        INetworkStatusChange.shareFlow.filterNotNull().noNet().onEach {
            Logger.tag("LanvoTixConsume").log(it)
            consume()
        }.flowOn(Dispatchers.IO).launchIn(GlobalScope)
    }

    // Drops "no_net" events, passes every other status on.
    private fun Flow<String>.noNet(): Flow<String> {
        return NoNetFilterFlow(this)
    }

    /**
     * Works like filter: it wraps the downstream collector so each upstream value is checked
     * before it is forwarded.
     */
    private class NoNetFilterFlow(private val upstream: Flow<String>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(NoNetFilterCollector(collector, this@NoNetFilterFlow))
        }

        private class NoNetFilterCollector(
            private val collector: FlowCollector<String>,
            private val outer: NoNetFilterFlow
        ) : FlowCollector<String> {
            override suspend fun emit(value: String) {
                // "no_net" is dropped so consume is not called for it, and any other string is
                // forwarded.
                if (value != "no_net") {
                    collector.emit(value)
                }
            }
        }
    }
}
