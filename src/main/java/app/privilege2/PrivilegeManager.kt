/*
 * Answers privilege queries for the general fan level: limits come from the fixed quota list,
 * remaining counts come from FunctionHolder.function, and the level is always GeneralFans.
 */
package app.privilege2

import app.fans.privilege.FansLevel
import app.fans.privilege.GeneralWelmeTec
import app.fans.privilege.PrivilegeEntry
import app.fans.privilege.PrivilegeType
import app.fans.privilege.QuantifiedPrivilege
import member.quota.BackgroundQuota
import member.quota.DownloadQuota
import member.quota.FunctionHolder
import member.quota.FunctionQuota
import member.quota.HdQuota
import member.quota.PopupQuota

class PrivilegeManager : GeneralWelmeTec, QuantifiedPrivilege {

    private val defaultGroup: FansLevel = FansLevel.GeneralFans
    override val privileges: Array<PrivilegeEntry> = arrayOf<PrivilegeEntry>(
        HdQuota(),
        BackgroundQuota(),
        PopupQuota(),
        DownloadQuota()

    )

    override fun getPrivilegeLimit(pri: PrivilegeType): Int {
        // The first entry whose type matches is used; if none matches, it is not a FunctionQuota,
        // or its counter is null, the limit is 0.
        return privileges.find { it.getPrivilege() == pri }?.let {
            (it as? FunctionQuota)?.getCounter()?.getCount()
        } ?: 0
    }


    override fun getPrivilegeRemaining(pri: PrivilegeType): Int {
        // The when has no else branch and is used as a value, so it must cover every
        // PrivilegeType; adding a type requires a new branch here.
        return when (pri) {
            PrivilegeType.Download -> FunctionHolder.function.downloadRemaining()
            PrivilegeType.HD -> FunctionHolder.function.hdRemaining()
            PrivilegeType.Background -> FunctionHolder.function.backgroundRemaining()
            PrivilegeType.Popup -> FunctionHolder.function.popupRemaining()
        }
    }

    override fun getLevel(): FansLevel {
        return defaultGroup
    }

}
