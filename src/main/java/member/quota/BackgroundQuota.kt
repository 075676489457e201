/*
 * Limits background use to a daily count, taking the maximum from the member function's background
 * setting and storing counts under the background key.
 */
package member.quota

import app.fans.privilege.PrivilegeType
import member.privilege.GeneralMemberFunction

class BackgroundQuota : FunctionQuota() {
    private val type: PrivilegeType = PrivilegeType.Background
    private val key: String = "background"

    override fun getTypeName(): String = key
    override fun getPrivilege(): PrivilegeType = type
    override fun functionGetMaxCount(function: GeneralMemberFunction): Int = function.backgroundMaxCount
}
