/*
 * A privilege holder that also reports the time its privileges expire.
 */
package app.fans.privilege

interface ExpiringPrivilege : PrivilegeHolder {
    /**
     * 获取用户权益过期时间
     */
    fun getExpireTime(): Long
}
