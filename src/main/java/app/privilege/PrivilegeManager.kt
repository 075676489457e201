/*
 * Privilege holder fixed at the ExpiredFans level with four quota entries. Limits come from those
 * entries, while remaining counts are handed to FunctionHolder.function.
 */
package app.privilege

import app.fans.privilege.FansLevel
import app.fans.privilege.ForeverWelmeTec
import app.fans.privilege.PrivilegeEntry
import app.fans.privilege.PrivilegeType
import app.fans.privilege.QuantifiedPrivilege
import member.quota.BackgroundQuota
import member.quota.DownloadQuota
import member.quota.FunctionHolder
import member.quota.FunctionQuota
import member.quota.HdQuota
import member.quota.PopupQuota

class PrivilegeManager : ForeverWelmeTec, QuantifiedPrivilege {
    private val fansType = FansLevel.ExpiredFans
    override fun getLevel(): FansLevel = fansType

    override val privileges: Array<PrivilegeEntry> =
        arrayOf(HdQuota(), BackgroundQuota(), PopupQuota(), DownloadQuota())

    /**
     * Uses the first entry whose privilege equals pri; the result is 0 if none matches, the entry
     * is not a FunctionQuota, or the counter chain yields null.
     */
    override fun getPrivilegeLimit(pri: PrivilegeType): Int {
        return (privileges.find { pv ->
            pv.getPrivilege() == pri
        } as? FunctionQuota)?.getCounter()?.getCount() ?: 0
    }

    /**
     * Each type maps to its own limit call on FunctionHolder.function; the privileges array plays
     * no part here.
     */
    override fun getPrivilegeRemaining(pri: PrivilegeType): Int {
        return when (pri) {
            PrivilegeType.Download -> FunctionHolder.function.downloadLimit()
            PrivilegeType.HD -> FunctionHolder.function.hdLimit()
            PrivilegeType.Background -> FunctionHolder.function.backgroundLimit()
            PrivilegeType.Popup -> FunctionHolder.function.popupLimit()
        }
    }
}
