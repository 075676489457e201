/*
 * Exposes membership state to other modules by implementing IMemberComponents. Each call is
 * forwarded unchanged to the MemberManager singleton, so every instance reads and changes the same
 * current member.
 */
package com.ixvonex.module.member_impl

import com.ixvonex.module.member_interface.IMemberComponents
import app.fans.privilege.FansLevel
import app.fans.privilege.PrivilegeEntry
import app.fans.privilege.PrivilegeHolder
import app.fans.privilege.PrivilegeType
import kotlinx.coroutines.channels.BroadcastChannel

internal class MemberComponents:IMemberComponents {

    override fun getMember(): PrivilegeHolder {
        return MemberManager.getMember()
    }

    override fun getMemberType(): FansLevel {
        return MemberManager.getMemberType()
    }

    /**
     * Replaces the current member and persists it, and subscribers to the change channel are then
     * signalled.
     */
    override fun fansInject(memberType: FansLevel, endTime: Long) {
        return MemberManager.fansInject(memberType,endTime)
    }

    override fun getPrivileges(): Array<PrivilegeEntry> {
        return MemberManager.getPrivileges()
    }

    override fun hasPrivilege(pri: PrivilegeType): Boolean {
        return MemberManager.hasPrivilege(pri)
    }

    override fun applyPrivilege(pri: PrivilegeType): Boolean {
        return MemberManager.applyPrivilege(pri)
    }


    /**
     * Returns the one channel MemberManager holds, not a new channel per call.
     */
    override fun getMemberChangeBroadcastChannel(): BroadcastChannel<Unit> {
        return MemberManager.getMemberChangeBroadcastChannel()
    }


}
