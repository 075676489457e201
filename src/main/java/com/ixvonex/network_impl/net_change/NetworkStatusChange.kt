/*
 * Holds the current network type in a state flow. The flow is seeded when the object is built, so
 * NetworkApp.app must already be set.
 */
package com.ixvonex.network_impl.net_change

import com.ixvonex.network_impl.init.NetworkApp
import com.ixvonex.network_interface.net_change.INetworkStatusChange
import kotlinx.coroutines.flow.MutableStateFlow
import app.util.NetworkUtils as NetUtils

class NetworkStatusChange : INetworkStatusChange {

    override val flow: MutableStateFlow<String?> =
        MutableStateFlow(NetUtils.getNetworkType(NetworkApp.app))

}
