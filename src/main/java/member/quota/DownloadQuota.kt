/*
 * Limits downloads to a daily count, taking the maximum from the member function's download
 * setting and storing counts under the download key.
 */
package member.quota

import app.fans.privilege.PrivilegeType
import member.privilege.GeneralMemberFunction

class DownloadQuota : FunctionQuota() {
    private val type: PrivilegeType = PrivilegeType.Download
    private val key: String = "download"

    override fun getTypeName(): String = key
    override fun getPrivilege(): PrivilegeType = type
    override fun functionGetMaxCount(function: GeneralMemberFunction): Int = function.downloadMaxCount
}
