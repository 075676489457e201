package app.sharelink

import app.deeplink.getSpecificStringParam
import app.share.config.BuildConfig
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

/*
 * 根据不同类型构建短链接
 */

/**
 * 构建链接
 * @receiver 链接头
 * @param path 分层链接
 * @return String?
 */
fun String.constructorLongLink(vararg path:String):String?{
    // Null rather than the bare prefix; callers read null as "keep the original link".
    if (path.isEmpty()) {
        return null
    }
    val shortLink = StringBuilder(this)
    for (s in path) {
        // One empty segment voids the whole link, so it never contains "//". Example: "p" with
        // "video", "ab" gives "p/video/ab".
        if (s.isEmpty()) {
            return null
        }
        shortLink.append("/").append(s)
    }
    return shortLink.toString()
}

/**
 * 拼接频道链接拿到短链接
 * @param linkUrl String
 * @return String
 */
private fun appendChannelLink(linkUrl:String):String{
    // The id is everything after the last slash, e.g. "x/UC1" gives "UC1"; a trailing slash yields
    // an empty id and the original link.
    val index = linkUrl.lastIndexOf("/")
    val length = linkUrl.length
    if (index < 0 || length <= index){
        return linkUrl
    }
    val contentId = linkUrl.substring(index+1)
    if (contentId.isEmpty()) {
        return linkUrl
    }
    val shortLinkBuilder = ShareLinkConfig().getShareLongLinkPrefix()
    val builder = shortLinkBuilder.constructorLongLink("channel", contentId)
    if (builder != null) {
        val pureParam = getPureParam()
        if (pureParam.isNotEmpty()) {
            return "$builder?$pureParam"
        }
        return builder
    }
    return linkUrl
}

/**
 * 拼接邀请官方拿到短链接
 * @param inviteCode String
 * @return String
 */
fun appendInviteLink(inviteCode:String):String{
    val shortLinkBuilder = ShareLinkConfig().getInviteLongLinkPrefix()
    // An empty invite code makes the builder return null, so the bare code is returned.
    val builder = shortLinkBuilder.constructorLongLink("iv", inviteCode)
    return builder ?: inviteCode
}

/**
 * 拼接播放列表链接拿到短链接
 * @param linkUrl String
 * @return String
 */
fun appendPlaylistLink(linkUrl:String):String{
    // Without a list parameter there is nothing to shorten, so the original link is returned.
    val list = linkUrl.getSpecificStringParam("list") ?: return linkUrl
    val shortLinkBuilder = ShareLinkConfig().getShareLongLinkPrefix()
    val builder = shortLinkBuilder.constructorLongLink("PT", list)
    if (builder != null) {
        val pureParam = getPureParam()
        if (pureParam.isNotEmpty()) {
            return "$builder?$pureParam"
        }
        return builder
    }
    return linkUrl
}
/**
 * 拼接视频链接拿到短链接
 * @param linkUrl String
 * @return String
 */
fun appendVideoLink(linkUrl:String):String{
    // Without a v parameter there is nothing to shorten, so the original link is returned.
    val v = linkUrl.getSpecificStringParam("v") ?: return linkUrl
    val shortLinkBuilder = ShareLinkConfig().getShareLongLinkPrefix()
    val builder = shortLinkBuilder.constructorLongLink("video", v)
    if (builder != null) {
        val pureParam = getPureParam()
        if (pureParam.isNotEmpty()) {
            return "$builder?$pureParam"
        }
        return builder
    }
    return linkUrl
}

fun getPureParam():String{
    // Only pure builds get the pub/subpub query; otherwise no query is appended.
    val isPure = BuildConfig.IS_PURE
    return if (isPure) {
        "pub=pureshare&subpub=pureshare"
    } else {
        ""
    }
}
/**
 * 根据埋点获取的类型，拼接短链后缀
 * @param linkUrl String 长链接
 * @param lanvoTixTransmit ILanvoTixTransmit 用于获取 type
 * @return String 返回短链接
 */
fun addLanvoTixParam(linkUrl:String, lanvoTixTransmit: ILanvoTixTransmit):String{
    // The type is the second element of the "info" pair; a missing pair leaves the link unchanged.
    val type = lanvoTixTransmit.getParam("info")?.second
    return buildShareLinkByType(linkUrl, type)
}

/**
 * 根据类型构建短链接
 * @param linkUrl String
 * @param type String?
 * @return String
 */
fun buildShareLinkByType(linkUrl: String, type: String?): String {
    // Null or unknown types keep the link as is; "live" is shortened like a video.
    return if (type != null) {
        when(type){
            "video","live" -> appendVideoLink(linkUrl)
            "channel" -> appendChannelLink(linkUrl)
            "playlist" -> appendPlaylistLink(linkUrl)
            "invite" -> appendInviteLink(linkUrl)
            else -> linkUrl
        }
    }else{
        linkUrl
    }
}
