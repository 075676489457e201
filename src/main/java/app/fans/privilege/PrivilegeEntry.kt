/*
 * One privilege entry. PrivilegeHolder counts it as active only when it is both granted and
 * enabled.
 */
package app.fans.privilege

interface PrivilegeEntry {
    fun getPrivilege(): PrivilegeType
    fun isEnabled(): Boolean
    fun isGranted(): Boolean
}
