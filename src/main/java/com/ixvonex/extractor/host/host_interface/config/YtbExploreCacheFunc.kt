/*
 * Reads explore cache settings from remote config: a switch that defaults to true, and disabled
 * keys that isDisabled matches exactly. Each value is read once per instance, on first access.
 */
package com.ixvonex.extractor.host.host_interface.config

import remoteconfig.ConfigSource

/**
 * @ClassName YtbExploreCacheFunc
 */
class YtbExploreCacheFunc : YtbCacheSection(functionName) {

    companion object {

        const val functionName = "explore"
    }

    val switch by lazy {
        function.getBoolean("switch", true)
    }

    val disabledKeys by lazy {
        function.getObject("disabled_keys", Array<String>::class.java)
            ?: emptyArray()
    }

    fun isDisabled(key: String) = disabledKeys.contains(key)
}
