/*
 * Reads the playlist blacklist from remote config and tests playlist ids against it by exact
 * match.
 */
package com.ixvonex.extractor.host.host_interface.config

import remoteconfig.ConfigSource

class YtbPlaylistBlFunction
    : YtbBlacklistSection(functionName), IBlacklistFilter {

    companion object {
        const val functionName = "playlist"

        /**
         * A new instance per call means the lazy value is fetched on every check. Without config
         * the array is empty, so no id is listed.
         */
        fun existBlacklist(id: String) =
            YtbPlaylistBlFunction()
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
