/*
 * Publishes network status as a nullable state flow held by a loaded implementation, and offers a
 * shared view of it with nulls dropped.
 */
package com.ixvonex.network_interface.net_change

import app.service.loadService
import com.ixvonex.modularization.IKeepAutoService
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

interface INetworkStatusChange : IKeepAutoService {

    val flow: MutableStateFlow<String?>

    /**
     * The companion implements the interface by forwarding flow, so INetworkStatusChange.flow is
     * read or set without an instance.
     */
    companion object : INetworkStatusChange {
        private val networkStatusChange: INetworkStatusChange = loadService(INetworkStatusChange::class.java)

        override val flow: MutableStateFlow<String?>
            get() = networkStatusChange.flow

        // The flow is shared once, on first access
        @OptIn(DelicateCoroutinesApi::class)
        val shareFlow: SharedFlow<String> by lazy {
            // Eager sharing in GlobalScope collects from creation and never stops; with no replay,
            // a subscriber only gets values emitted after it subscribes.
            flow.filterNotNull().shareIn(GlobalScope, SharingStarted.Eagerly)
        }
    }

}
