package com.ixvonex.extractor.host.nongp.bean

/**
 * The outcome of one jar download: 0 on success, else an error code with its message.
 */
class JarUpdateResult {
    @JvmField
    var jarVerCode: Long = 0
    @JvmField
    var result = 0
    @JvmField
    var jarFilePath: String? = null
    @JvmField
    var errMsg: String? = null
    @JvmField
    var usedTime: Long = 0
}
