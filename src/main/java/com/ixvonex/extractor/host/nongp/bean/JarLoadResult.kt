/*
 * Carries the outcome of loading a jar: a class loader when loading works, or an error code and
 * message, plus the jar's info.
 */
package com.ixvonex.extractor.host.nongp.bean

class JarLoadResult {
    var classLoader: ClassLoader? = null

    /**
     * 错误码
     */
    var errorCode = 0

    var errorMsg: String? = null
    /**
     * Creates jarInfo on first use, so the version can be recorded before any other jar details
     * exist.
     */
    fun setJarVersionCode(jarVersion: Int) {
        if (null == jarInfo) {
            jarInfo = JarInfo()
        }
        jarInfo!!.version = jarVersion
    }

    var jarInfo: JarInfo? = null
    /**
     * Success depends only on classLoader being set; errorCode is not checked.
     */
    val isSuccess: Boolean
        get() = null != classLoader
}
