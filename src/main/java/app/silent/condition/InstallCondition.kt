/*
 * Passes when the key's package is not installed. When the package is installed, it passes only if
 * the package is this app and the key's version code is higher than the installed one.
 */
package app.silent.condition

import app.status.StatusProvider
import com.ixvonex.silent_impl.SilentApp
import com.ixvonex.silent_interface.SilentKey

class InstallCondition(private val key: SilentKey) : StatusProvider {

    private val tag = "install"

    override fun getName(): String {
        return tag
    }

    override fun isEnabled(): Boolean {
        var versionCode: Int? = null
        // Any lookup failure leaves versionCode null, and the package is then treated as not
        // installed.
        try {
            val packageInfo =
                SilentApp.getContext().packageManager.getPackageInfo(key.packageName, 0)
            versionCode = packageInfo?.versionCode
        } catch (e: Exception) {
            // 未安装
        }
        if (versionCode != null) {
            if (key.packageName != SilentApp.getContext().packageName) {
                return false
            }
            return key.versionCode > versionCode
        }
        return true
    }

}
