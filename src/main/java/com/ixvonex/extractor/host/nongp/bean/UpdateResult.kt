/*
 * Describes the result of an update: the new version code, a result value, the file path, an error
 * message, the time used and whether the file is JS or a jar.
 */
package com.ixvonex.extractor.host.nongp.bean

class UpdateResult {
    companion object {
        const val FILE_TYPE_JS = 0
        const val FILE_TYPE_JAR = 1
    }

    // 更新后的版本号
    @JvmField
    var jarVerCode: Long = 0
    @JvmField
    var result = 0
    @JvmField
    var jarFilePath: String? = null
    @JvmField
    var errMsg: String? = null
    /**
     * Meant to hold FILE_TYPE_JS or FILE_TYPE_JAR; the default of 0 equals FILE_TYPE_JS.
     */
    var fileType = 0
    @JvmField
    var usedTime: Long = 0
}
