/*
 * Reports the fan invite code input page under "fans_enter_invite_code". Each event leads with a
 * type pair, adds its own fields, then spreads the pairs derived from the possibly null transmit
 * object last.
 */
package app.ellato

import analytics.tracking.EventTracker
import app.analytics3.toPairs
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

object FansInviteCodeLanvoTix: EventTracker {

    fun trackInvite(vararg params: Pair<String, String>) {
        logAction("fans_enter_invite_code", *params)
    }

    // 展示粉丝邀请码输入页
    fun trackShow(buriedTransmit: ILanvoTixTransmit?) {
        trackInvite("type" to "show", *buriedTransmit.toPairs())
    }

    // 验证邀请码按钮
    fun trackVerify(buriedTransmit: ILanvoTixTransmit?) {
        trackInvite("type" to "verify", *buriedTransmit.toPairs())
    }

    // 输入邀请码成功
    fun trackSuccess(buriedTransmit: ILanvoTixTransmit?, inviteCode: String?, inputCode: String?, inviteCount: Int?) {
        // Null codes or a null count are sent as the text "null" because toString is called on the
        // nullable values.
        trackInvite("type" to "success", "invite_code" to inviteCode.toString(), "input_code" to inputCode.toString(), "invite_count" to inviteCount.toString(), *buriedTransmit.toPairs())
    }

    // 输入邀请码失败
    fun trackFail(errorCode: String, buriedTransmit: ILanvoTixTransmit?) {
        trackInvite("type" to "fail", "msg" to errorCode, *buriedTransmit.toPairs())
    }

}
