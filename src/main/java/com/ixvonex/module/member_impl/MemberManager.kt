package com.ixvonex.module.member_impl

import com.ixvonex.module.member_interface.IMemberComponents
import expired.PrivilegeManager
import app.fans.privilege.FansLevel
import app.fans.privilege.PrivilegeHolder
import app.fans.privilege.PrivilegeType
import fans.parseFansLevel
import kotlinx.coroutines.channels.BroadcastChannel
import membership.MembershipStore
import normal.FallbackPrivilegeManager
import privilege.DefaultPrivilegeHolder
import dorvorio.PrivilegeSet
import response.createBroadcastChannel

/**
 *  会员管理类
 */
internal object MemberManager: IMemberComponents {


    private var currentMember:PrivilegeHolder


    private val flow: BroadcastChannel<Unit> = createBroadcastChannel<Unit>()


    init{
        // Restores the last injected level and end time from the store on first access.
        currentMember = factoryMember(parseFansLevel(MembershipStore.memberType),MembershipStore.memberEndTime)
    }


    override fun fansInject(memberType: FansLevel,endTime:Long){
        // The in-memory holder is replaced before the store is written and before the
        // notification, so listeners reading on notification see the new member.
        currentMember = factoryMember(memberType,endTime)
        MembershipStore.apply {
            // Stores userLevel, which the init block turns back into a level with parseFansLevel.
            this.memberType = memberType.userLevel
            this.memberEndTime = endTime
        }


        // offer does not suspend, and its result is ignored.
        flow.offer(Unit)
    }


    private fun factoryMember(memberType:FansLevel,endTime:Long) : PrivilegeHolder{
       return when(memberType){

            FansLevel.ForeverFans -> DefaultPrivilegeHolder()
            FansLevel.ExpiredFans -> PrivilegeManager()
            // Only TimeLimit uses endTime; the other levels ignore it.
            FansLevel.TimeLimit -> PrivilegeSet(memberType,endTime)
            else -> FallbackPrivilegeManager()
        }
    }



    override fun getMember() = currentMember

    override fun getMemberType() = currentMember.level

    override fun getPrivileges() = currentMember.privileges

    override fun hasPrivilege(pri: PrivilegeType) = currentMember.hasPrivilege(pri)

    override fun applyPrivilege(pri: PrivilegeType) = currentMember.applyPrivilege(pri)

    override fun getMemberChangeBroadcastChannel(): BroadcastChannel<Unit> {
        return flow
    }
}
