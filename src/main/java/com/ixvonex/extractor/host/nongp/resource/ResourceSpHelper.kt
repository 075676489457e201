/*
 * Reads and writes resource file version numbers through DebugConfig entries. Each method is
 * synchronized on this object, so calls from different threads run one at a time.
 */
package com.ixvonex.extractor.host.nongp.resource

import app.debug2.DebugConfig

object ResourceSpHelper {

    @Synchronized
    @JvmStatic
    fun getFileNewestVersion(): Long = DebugConfig.timeoutX.value

    @Synchronized
    @JvmStatic
    fun setFileCurrentVersion(ver: Long) {
        // The current version is stored in a separate entry, versionCode.
        DebugConfig.versionCode.put(ver)
    }

    @Synchronized
    @JvmStatic
    fun setFileNewestVersion(ver: Long) {
        DebugConfig.timeoutX.put(ver)
    }
}
