/*
 * Wraps one remote config switch, built lazily from the section and function keys on first use,
 * and reports whether it has network data.
 */
package app.function

import network.NetworkStatusProvider
import remoteconfig.ConfigSource
import remoteconfig.RemoteConfig

open class SectionFunction(
    open val sectionKey: String,
    open val functionKey: String,
) : NetworkStatusProvider {

    open val function: ConfigSource by lazy {
        RemoteConfig(
            sectionKey = sectionKey,
            functionKey = functionKey,
        )
    }

    override fun hasNetworkData(): Boolean {
        return function.hasNetworkData()
    }
    
}
