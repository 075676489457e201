/*
 * Reacts to each connectivity or Wi-Fi broadcast by reading the current network type again. It
 * publishes the type to the shared status flow only when the type changed.
 */
package com.ixvonex.network_impl.net_change

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixvonex.network_impl.init.NetworkApp
import com.ixvonex.network_interface.net_change.INetworkStatusChange
import logging.Logger
import app.util.NetworkUtils as NetUtils

class NetworkReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val lastType = INetworkStatusChange.flow.value
        // Uses NetworkApp.app instead of the context parameter, so NetworkApp.onPreCreate must
        // already have run.
        val currentType: String = NetUtils.getNetworkType(NetworkApp.app)
        // One network change can fire several of the registered actions, so this check logs and
        // emits once per real change.
        if (lastType != currentType) {
            Logger.log("network states change,lastType:$lastType,currentType:$currentType")
            INetworkStatusChange.flow.tryEmit(currentType)
        }
    }
}
