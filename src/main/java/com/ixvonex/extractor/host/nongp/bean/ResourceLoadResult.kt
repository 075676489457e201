/*
 * Holds the outcome of loading a resource: error text, file path, version and extra info.
 */
package com.ixvonex.extractor.host.nongp.bean

class ResourceLoadResult {
    @JvmField
    var mError: String? = null
    @JvmField
    var mFilePath: String? = null
    @JvmField
    var mVersion = 0
    var mInfo: String? = null
}
