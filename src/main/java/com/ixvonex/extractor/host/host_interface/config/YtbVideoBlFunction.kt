/*
 * Reads the video-id blacklist from a config section and tests ids against it; a missing blacklist
 * entry yields an empty list.
 */
package com.ixvonex.extractor.host.host_interface.config

import remoteconfig.ConfigSource

class YtbVideoBlFunction : YtbBlacklistSection(functionName), IBlacklistFilter {
    override val blacklist: Array<String> by lazy {
        function.getObject(
            "blacklist",
            Array<String>::class.java
        ) ?: arrayOf()
    }

    companion object {
        const val functionName = "video"
        fun existBlacklist(id: String): Boolean {
            // Each check builds a new instance, so the lazy list is read again on every call.
            return id in YtbVideoBlFunction().blacklist
        }

        fun notExistBlacklist(id: String): Boolean {
            return !existBlacklist(id)
        }
    }
}
