/*
 * A holder whose privileges each have a limit and a remaining count, per type.
 */
package app.fans.privilege

interface QuantifiedPrivilege : PrivilegeHolder {
    fun getPrivilegeLimit(pri: PrivilegeType): Int
    fun getPrivilegeRemaining(pri: PrivilegeType): Int
}
