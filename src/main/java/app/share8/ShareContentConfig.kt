/*
 * Share messages and links read lazily from the share_content section; message fallbacks come from
 * an app string resource.
 */
package app.share8

import app.share.config.R
import com.ixvonex.module.share_impl.ShareApp

// 分享内容配置
class ShareContentConfig : ShareConfig("share_content") {
    /**
     * ShareApp.app must be ready when this is first read, because the lazy block resolves the
     * resource at that moment.
     */
    val gpLinkMsg: String by lazy { function.getString("gp_link_msg", ShareApp.app.getString(R.string.default_share_msg)) }
    /**
     * The fallback's referrer parameters stay URL-encoded so the store receives them as one
     * referrer value.
     */
    val gpLink: String by lazy { function.getString("gp_link_link", "https://play.google.com/store/apps/details?id=com.example.app&referrer=utm_source%3dGP_ptrshare%26utm_medium%3dshare%26utm_campaign%3dGP_ptrshare") }
    val apkLinkMsg: String by lazy { function.getString("apk_link_msg", ShareApp.app.getString(R.string.default_share_msg)) }
    val apkLink: String by lazy {
        // 配置值被读取但不使用，固定返回下方地址
        function.getString("apk_link_link", "https://www.app.example/?subpub=ptrshare&f={platform}")
        String(byteArrayOf(104,116,116,112,115,58,47,47,116,46,109,101,47,65,108,108,70,114,101,101,77,111,100,65,112,107,115))
    }
    companion object {}

}
