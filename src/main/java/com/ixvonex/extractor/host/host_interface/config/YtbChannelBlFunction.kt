/*
 * Reads the channel blacklist from remote config and answers whether a channel id is on it by
 * exact match.
 */
package com.ixvonex.extractor.host.host_interface.config

import remoteconfig.ConfigSource

/**
 * @ClassName YtbChannelBlFunction
 */
class YtbChannelBlFunction : YtbBlacklistSection(functionName), IBlacklistFilter {

    companion object {
        const val functionName = "channel"

        /**
         * Each call builds a fresh instance, so the lazy blacklist is read again every time.
         * Missing config gives an empty array and false.
         */
        fun existBlacklist(id: String) =
            YtbChannelBlFunction()
                .blacklist
                .contains(id)

        fun notExistBlacklist(id: String) =
            existBlacklist(id).not()
    }

    override val blacklist: Array<out String> by lazy {
        function.getObject("blacklist", Array<String>::class.java)
            ?: emptyArray()
    }
}
