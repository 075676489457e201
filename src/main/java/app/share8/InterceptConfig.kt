/*
 * Remote settings for package interception, turned on by a flag and an install-age threshold.
 */
package app.share8

import com.ixvonex.activation_interface.ISPActivationDataReader

// 包拦截配置
class InterceptConfig : ShareConfig("intercept") {
    fun isOpen(): Boolean {
        if (!function.getBoolean("is_open", false)) return false
        val installTime = ISPActivationDataReader.instance.onceInstallTime
        val days = function.getLong("install_day", 3L)
        // Example: with install_day 3 the threshold is 3 × 86,400,000 = 259,200,000 ms, so the
        // result is true only after more than three days since onceInstallTime.
        return System.currentTimeMillis() - installTime > days * 24 * 60L * 60 * 1000
    }
    fun getPackageList(): Array<String> = function.getObject("pkg_list", Array<String>::class.java) ?: emptyArray()
    fun getInstallDay(): Long = function.getLong("install_day", 3L)

    companion object {}

}
