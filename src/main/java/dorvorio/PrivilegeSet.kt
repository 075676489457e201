/*
 * Describes a membership privilege at a given fans level that lasts until a fixed end time and
 * always grants four entries: HD, Background, Download and Popup.
 */
package dorvorio

import com.ixvonex.network_interface.IServerTime
import app.fans.privilege.ExpiringPrivilege
import app.fans.privilege.FansLevel
import app.fans.privilege.PrivilegeEntry
import app.fans.privilege.PrivilegeType
import membership.PriorityMembershipState
import kotlin.math.ceil

class PrivilegeSet(
    private val mt: FansLevel,
    private val endTime: Long
) : ExpiringPrivilege {
    override val privileges: Array<PrivilegeEntry> = arrayOf(
        PriorityMembershipState(PrivilegeType.HD),
        PriorityMembershipState(PrivilegeType.Background),
        PriorityMembershipState(PrivilegeType.Download),
        PriorityMembershipState(PrivilegeType.Popup),
    )

    // days left until the end time, using server time when it is known
    override fun getExpireTime(): Long {
        // The millisecond gap is divided by the milliseconds in one day and rounded up. For
        // example, 1.5 days left gives 2, and half a day already past gives 0.
        return ceil((endTime - (IServerTime.getServerTimeMillis() ?: System.currentTimeMillis()))
                / (1000f * 60 * 60 * 24)).toLong()
    }

    override fun getLevel(): FansLevel {
        return mt
    }

    fun getEndTime(): Long {
        return endTime
    }
}
