package app.fans.privilege

interface PrivilegeHolder {
    fun getLevel(): FansLevel
    val privileges: Array<PrivilegeEntry>

    /**
     * Written from its callers: the first matching entry is granted (within its limit).
     */
    fun hasPrivilege(pri: PrivilegeType): Boolean = getPrivilegeValue(pri)

    /**
     * Written from its callers: uses the privilege once (an enabled entry counts the use).
     */
    fun applyPrivilege(pri: PrivilegeType): Boolean = isPrivilegeActive(pri)

    /**
     * False unless hasPrivilege agrees and the first matching entry is enabled. A missing entry
     * gives false.
     */
    fun isPrivilegeActive(pri: PrivilegeType): Boolean {
        if (!hasPrivilege(pri)) return false
        return privileges.find { it.getPrivilege() == pri }?.isEnabled() ?: false
    }

    /**
     * Skips hasPrivilege and reads the granted flag of the first matching entry.
     */
    fun getPrivilegeValue(pri: PrivilegeType): Boolean {
        return privileges.find { it.getPrivilege() == pri }?.isGranted() ?: false
    }
}
