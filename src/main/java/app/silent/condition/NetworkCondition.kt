/*
 * Passes when the current network status value matches any allowed network name from the config,
 * ignoring case; an empty list never passes.
 */
package app.silent.condition

import app.silent.config.SilentConfig
import app.status.StatusProvider
import com.ixvonex.network_interface.net_change.INetworkStatusChange

class NetworkCondition : StatusProvider {

    private val tag = "network"

    override fun getName(): String {
        return tag
    }

    override fun isEnabled(): Boolean {
        return SilentConfig().getAllowedNetworks()
            .any { it.equals(INetworkStatusChange.flow.value, true) }
    }

}
