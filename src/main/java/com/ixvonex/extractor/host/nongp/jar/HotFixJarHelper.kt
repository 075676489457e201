/*
 * Converts a jar version code to its file name, hf_<version>.jar, and converts such a name back to
 * a number.
 */
package com.ixvonex.extractor.host.nongp.jar

object HotFixJarHelper {

    // 拼接 jar 文件名
    @JvmStatic
    fun getJarFileName(verCode: Long): String {
        return "hf_$verCode.jar"
    }

    // 从文件名中截取版本号，解析失败时抛出异常
    @JvmStatic
    fun getJarVerCodeFromName(name: String): Int {
        // For example, "hf_12.jar" becomes "12" and then 12. Every occurrence of the prefix and
        // suffix is removed, and any other leftover text makes toInt throw NumberFormatException.
        val stripStr = name.replace("hf_", "").replace(".jar", "")
        return stripStr.trim().toInt()
    }
}
