/*
 * pickShareLink returns shareLink unchanged; short links count as enabled only when the config
 * switch and the pure build flag are both true.
 */
package app.sharelink

import app.link.Link
import app.share.config.BuildConfig

object ShareLinkHelper {
fun pickShareLink(shareTitle: String?, shareLink: String?,shareText: String?,downloadLink:String?, shareType: Link?):String?{
    return shareLink
}
fun isShareLinkEnabled():Boolean{
    val shortLinkSwitch= ShareLinkConfig().isSwitchOn()
    val isPure = BuildConfig.IS_PURE
    return shortLinkSwitch && isPure
}
}
