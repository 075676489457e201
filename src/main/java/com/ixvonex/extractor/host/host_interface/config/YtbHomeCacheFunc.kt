/*
 * Reads home cache settings from remote config: a switch that defaults to true, disabled keys that
 * isDisabled matches exactly, and visited_degree, which defaults to 70. Each value is read once
 * per instance, on first access.
 */
package com.ixvonex.extractor.host.host_interface.config

import remoteconfig.ConfigSource

/**
 * @ClassName YtbHomeCacheFunc
 */
class YtbHomeCacheFunc : YtbCacheSection(functionName) {

    companion object {

        const val functionName = "home"
    }

    val switch by lazy {
        function.getBoolean("switch", true)
    }

    val disabledKeys by lazy {
        function.getObject("disabled_keys", Array<String>::class.java)
            ?: emptyArray()
    }

    fun isDisabled(key: String) = disabledKeys.contains(key)

    val visitedDegree by lazy {
        function.getInt("visited_degree", 70)
    }
}
