/*
 * Wraps one privilege type as a privilege entry whose enabled and granted checks both return true
 * whatever the type is.
 */
package membership

import app.fans.privilege.PrivilegeEntry
import app.fans.privilege.PrivilegeType

/**
 * 提供不阻断功能使用的[PrivilegeEntry]
 */
class PriorityMembershipState(private val pri: PrivilegeType) : PrivilegeEntry {
    override fun getPrivilege(): PrivilegeType {
        return pri
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun isGranted(): Boolean {
        return true
    }
}
