/*
 * Reports fan privilege events under "fans_privilege", each starting with a type pair. Show,
 * invite and copy accept a nullable transmit and use toPairs, while the toast events need a
 * non-null one and use toPairArray; trackMeClick and trackStats send no transmit pairs at all.
 */
package app.ellato

import analytics.tracking.EventTracker
import app.analytics3.toPairs
import app.fans.privilege.FansLevel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

object WelmeTecLanvoTix: EventTracker {

    fun trackPrivilege(vararg params: Pair<String, String>) {
        logAction("fans_privilege", *params)
    }

    fun trackShow(buriedTransmit: ILanvoTixTransmit?) {
        trackPrivilege("type" to "show", *buriedTransmit.toPairs())
    }

    fun trackToastShow(buriedTransmit: ILanvoTixTransmit) {
        trackPrivilege("type" to "toast_show", *buriedTransmit.toPairArray())
    }

    // 粉丝身份toast 点击
    fun trackToastClick(buriedTransmit: ILanvoTixTransmit) {
        trackPrivilege("type" to "toast_click", *buriedTransmit.toPairArray())
    }

    // 我的 点击
    fun trackMeClick() {
        trackPrivilege("type" to "me_click")
    }

    // 粉丝身份统计
    fun trackStats(memberType: FansLevel, inviteCode: String?, inputCode: String?, inviteCount: Int) {
        // Sends the level's userLevel as member, and null codes become the text "null";
        // inviteCount is not nullable here, unlike in the invite code tracker.
        trackPrivilege("type" to "stats", "member" to memberType.userLevel,
            "invite_code" to inviteCode.toString(),
            "input_code" to inputCode.toString(),
            "invite_count" to inviteCount.toString())
    }

    // 邀请好友点击
    fun trackInviteClick(buriedTransmit: ILanvoTixTransmit?) {
        trackPrivilege("type" to "click_invite", *buriedTransmit.toPairs())
    }

    // 复制邀请码点击
    fun trackCopyClick(buriedTransmit: ILanvoTixTransmit?) {
        trackPrivilege("type" to "click_copy", *buriedTransmit.toPairs())
    }
}
