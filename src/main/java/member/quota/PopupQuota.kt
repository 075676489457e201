/*
 * Limits popup use to a daily count, taking the maximum from the member function's popup setting
 * and keyed by popup.
 */
package member.quota

import app.fans.privilege.PrivilegeType
import member.privilege.GeneralMemberFunction

class PopupQuota: FunctionQuota() {
    private val type: PrivilegeType = PrivilegeType.Popup
    private val key: String = "popup"

    override fun getTypeName(): String = key
    override fun getPrivilege(): PrivilegeType = type
    override fun functionGetMaxCount(function: GeneralMemberFunction): Int = function.popupMaxCount
}
