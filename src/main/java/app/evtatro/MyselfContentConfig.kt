/*
 * Supplies sharing text from the "myself_content" section: two download links, a banner title and
 * a share message, each resolved once on first access with a built-in fallback. The message fills
 * a configured format string with the app name, plus the invite code unless
 * IFansComponents.isClose is true. If nothing was configured or formatting throws, a string
 * resource with the same arguments is used instead. Since every value is cached by lazy, later
 * changes to the config or the invite code are not seen.
 */
package app.evtatro

import android.annotation.SuppressLint
import app.share.config.BuildConfig
import app.share.config.ShareStringResources
import app.share8.ShareConfig
import com.ixvonex.module.fission_interface.adblock.IFansComponents
import com.ixvonex.module.share_impl.ShareApp

/**
 * 我的分享功能的文案等配置
 */
@SuppressLint("StringFormatInvalid")
@Suppress("PrivatePropertyName")
class MyselfContentConfig : ShareConfig("myself_content") {
    companion object {
    }

    @get:JvmName("gpLinkLazy")
    private val gpLink: String by lazy {
        function.getString(
            "gp_link_link",
            "https://play.google.com/store/apps/details?id=com.example.sharedapp&referrer=utm_source%3dGP_share_privilege%26utm_medium%3dshare%26utm_campaign%3dGP_share_privilege"
        )
    }
    @get:JvmName("apkLinkLazy")
    private val apkLink: String by lazy {
        function.getString(
            "apk_link_link",
            "https://www.sharedapp.example/?subpub=share_privilege&f={platform}"
        )
    }
    @get:JvmName("shareMsgLazy")
    private val shareMsg: String by lazy {
        val key = "share_msg"
        // This sentinel lets the code tell an absent key from a configured message; it is mapped
        // to null below and never returned.
        val default = "ShareMyselfContentFunction#localDefaultMsg"
        val box = function.getString(key, default)
        // 配置为默认值或格式化失败时使用本地文案
        val myContentContent = if (IFansComponents.isClose) {
            val cleanBox = if (box == default) {
                null
            } else {
                box
            }
            if (cleanBox != null) {
                var s: String? = null
                try {
                    // A pattern such as "Try %s" becomes "Try " plus SHARE_NAME; a bad conversion
                    // throws, leaves s null and falls through to the resource.
                    s = String.format(cleanBox, BuildConfig.SHARE_NAME)
                } catch (_: Exception) {
                }
                if (s != null) {
                    return@lazy s
                }
            }
            ShareApp.app.getString(ShareStringResources.shareMsgWithAppName, BuildConfig.SHARE_NAME)
        } else {
            val cleanBox = if (box == default) {
                null
            } else {
                box
            }
            if (cleanBox != null) {
                var s: String? = null
                try {
                    // The invite code is a second argument, so "%s code %s" receives both, while a
                    // pattern with one %s just ignores the code.
                    s = String.format(cleanBox, BuildConfig.SHARE_NAME, IFansComponents.inviteCode)
                } catch (e: Exception) {
                }
                if (s != null) {
                    return@lazy s
                }
            }
            ShareApp.app.getString(ShareStringResources.shareMsgWithInviteCode, BuildConfig.SHARE_NAME, IFansComponents.inviteCode)
        }
        myContentContent
    }
    @get:JvmName("bannerTitleLazy")
    private val bannerTitle: String by lazy {
        function.getString(
            "banner_title",
            "www.sharedapp.example"
        )
    }


    fun getApkLink(): String {
        return apkLink
    }

    fun getBannerTitle(): String {
        return bannerTitle
    }

    fun getGpLink(): String {
        return gpLink
    }

    fun getShareMsg(): String {
        return shareMsg
    }

}
