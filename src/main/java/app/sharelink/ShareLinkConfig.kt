/*
 * Reads the "short_link" entry of the "share" section anew on every call, since nothing is cached.
 * It provides two long-link prefixes with string-resource defaults and an on/off switch.
 */
package app.sharelink

import app.function.SectionFunction
import app.share.config.ShareStringResources
import app.text.getString

/**
 * 控制短链接拼接规则的类
 */
class ShareLinkConfig : SectionFunction("share", "short_link") {
    /**
     * 邀请官方的短链接拼接长链接前缀
     *
     * @return String
     */
    fun getInviteLongLinkPrefix(): String {
        // appendInviteLink adds "/iv/" and the code to this prefix, so prefix P with code ab1
        // gives P/iv/ab1.
        return function.getString("invite_long_link_prefix", ShareStringResources.inviteLongLinkPrefix.getString())
    }

    /**
     * 其它情况下的短链接拼接长链接前缀
     */
    fun getShareLongLinkPrefix(): String {
        return function.getString("share_long_link_prefix", ShareStringResources.shareLongLinkPrefix.getString())
    }

    /**
     * 获取是否禁用短链接
     *
     * @return Boolean false禁用 true 启用
     */
    fun isSwitchOn(): Boolean {
        return function.getBoolean("switch")
    }
}
