package app.fans.privilege

interface PrivilegeHolder {
    fun getLevel(): FansLevel
    fun getPrivileges(): Array<PrivilegeEntry>
    fun hasPrivilege(pri: PrivilegeType): Boolean
    fun applyPrivilege(pri: PrivilegeType): Boolean

    /**
     * False unless hasPrivilege agrees and the first matching entry is enabled. A missing entry
     * gives false.
     */
    fun isPrivilegeActive(pri: PrivilegeType): Boolean {
        if (!hasPrivilege(pri)) return false
        return getPrivileges().find { it.getPrivilege() == pri }?.isEnabled() ?: false
    }

    /**
     * Skips hasPrivilege and reads the granted flag of the first matching entry.
     */
    fun getPrivilegeValue(pri: PrivilegeType): Boolean {
        return getPrivileges().find { it.getPrivilege() == pri }?.isGranted() ?: false
    }
}
