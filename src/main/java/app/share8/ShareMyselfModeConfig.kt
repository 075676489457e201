/*
 * Lazily read switches for sharing the app itself, covering APK sharing, a new-user setting and
 * link sharing.
 */
package app.share8

import com.ixvonex.activation_interface.IChannelTypeRegistrar

class ShareMyselfModeConfig : ShareConfig("share_myself_mode") {
    val isOpenShareApk: Boolean by lazy {
        // APK sharing defaults to on unless the channel is pure GP.
        function.getBoolean("open_share_apk", !IChannelTypeRegistrar.isPureGp)
    }

    val openShareApkNewUser: Int by lazy {
        function.getInt("open_share_apk_new_user", 0)
    }

    val isOpenShareLink: Boolean by lazy {
        function.getBoolean("open_share_link", true)
    }

    companion object {}

}
