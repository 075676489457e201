/*
 * Decides whether background play, download and popup play are allowed. Each check first requires
 * IChannelTypeRegistrar.isGpChannel, then asks a fresh FeatureSettings, which reads a per-feature
 * boolean from the "gp_check"/"hide_feature" section. If that boolean is on or absent, the current
 * time must also lie inside a window counted from the recorded install time.
 */
package gate

import com.ixvonex.activation_interface.IChannelTypeRegistrar
import com.ixvonex.activation_interface.ISPActivationDataReader
import app.function.SectionFunction

object FeatureGate {

    /**
     * 检查是否允许后台播放
     */
    fun isBackgroundPlayAllowed(): Boolean {
        return if (!IChannelTypeRegistrar.isGpChannel) {
            false
        } else FeatureSettings().isBackgroundPlayEnabled()
    }

    /**
     * 检查是否允许下载功能
     */
    fun isDownloadAllowed(): Boolean {
        return if (!IChannelTypeRegistrar.isGpChannel) {
            false
        } else FeatureSettings().isDownloadEnabled()
    }

    /**
     * 检查是否允许弹窗播放
     */
    fun isPopupPlayAllowed(): Boolean {
        return if (!IChannelTypeRegistrar.isGpChannel) {
            false
        } else FeatureSettings().isPopupPlayEnabled()
    }

    /**
     * 功能设置管理类
     */
    class FeatureSettings : SectionFunction("gp_check", "hide_feature") {

        /**
         * 检查是否在安装后的允许时间窗口内
         */
        fun isWithinInstallWindow(): Boolean {
            val installInfo = ISPActivationDataReader.getInstance()
            val installTime = installInfo.onceInstallTime

            // 优先使用小时配置，如果没有则使用天数配置
            val installHour = function.getLong("install_hour", -1L)
            // An install_hour of 0 or more wins, and 0 closes the window at once. Otherwise
            // install_day times 24 is used, so 3 days gives 72 hours, and with neither key set the
            // limit is 24 hours.
            val hoursLimit = if (installHour >= 0) {
                installHour
            } else {
                function.getLong("install_day", 1L) * 24
            }

            // 3600000 is milliseconds per hour. With a 24-hour limit, an install 23 hours ago
            // gives a difference below 86400000, so the window is still open.
            val isExpired = System.currentTimeMillis() - installTime >= (hoursLimit * 3600000) // 过期判断：当前时间 - 安装时间 >= 限制小时数
            return !isExpired // 返回是否未过期（即是否在允许窗口内）
        }

        /**
         * 检查后台播放功能是否启用且在允许窗口内
         */
        fun isBackgroundPlayEnabled(): Boolean {
            return if (!function.getBoolean("background_play", true)) {
                false
            } else isWithinInstallWindow()
        }

        /**
         * 检查下载功能是否启用且在允许窗口内
         */
        fun isDownloadEnabled(): Boolean {
            return if (!function.getBoolean("download", true)) {
                false
            } else isWithinInstallWindow()
        }

        /**
         * 检查弹窗播放功能是否启用且在允许窗口内
         */
        fun isPopupPlayEnabled(): Boolean {
            return if (!function.getBoolean("popup_play", true)) {
                false
            } else isWithinInstallWindow()
        }
    }
}
