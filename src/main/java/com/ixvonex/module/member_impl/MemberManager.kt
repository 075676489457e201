/*
 * Holds the current membership as a PrivilegeHolder chosen by membership level, restored from
 * MembershipStore when the object is first used. fansInject swaps the holder, writes the level and
 * end time back to the store, and signals a change channel. All privilege queries go to whichever
 * holder is current at that moment.
 */
package com.ixvonex.module.member_impl

import com.ixvonex.module.member_interface.IMemberComponents
import app.privilege.PrivilegeManager
import app.fans.privilege.FansLevel
import app.fans.privilege.PrivilegeHolder
import app.fans.privilege.PrivilegeType
import app.fans.privilege.parseFansLevel
import kotlinx.coroutines.channels.BroadcastChannel
import membership.MembershipStore
import app.privilege2.PrivilegeManager as FallbackPrivilegeManager
import privilege.DefaultPrivilegeHolder
import dorvorio.PrivilegeSet
import app.response.broadcastChannel as createBroadcastChannel

/**
 *  会员管理类
 */
internal object MemberManager: IMemberComponents {


    private var currentMember:PrivilegeHolder


    private val flow: BroadcastChannel<Unit> = createBroadcastChannel<Unit>()


    init{
        // Runs on first access, so the persisted level and end time pick the holder before any
        // getter reads the field.
        currentMember = factoryMember(parseFansLevel(MembershipStore.getMemberType()),MembershipStore.getMemberEndTime())
    }


    override fun fansInject(memberType: FansLevel,endTime:Long){
        currentMember = factoryMember(memberType,endTime)
        // The store is written after the in-memory swap, so readers in this process see the new
        // level first.
        MembershipStore.apply {
            setMemberType(memberType.userLevel)
            setMemberEndTime(endTime)
        }


        // trySend does not suspend, and its result is ignored.
        flow.trySend(Unit)
    }


    private fun factoryMember(memberType:FansLevel,endTime:Long) : PrivilegeHolder{
       // Only TimeLimit uses endTime, and any level not listed here gets the fallback manager.
       return when(memberType){

            FansLevel.ForeverFans -> DefaultPrivilegeHolder()
            FansLevel.ExpiredFans -> PrivilegeManager()
            FansLevel.TimeLimit -> PrivilegeSet(memberType,endTime)
            else -> FallbackPrivilegeManager()
        }
    }



    override fun getMember() = currentMember

    override fun getMemberType() = currentMember.getLevel()

    override fun getPrivileges() = currentMember.privileges

    override fun hasPrivilege(pri: PrivilegeType) = currentMember.hasPrivilege(pri)

    override fun applyPrivilege(pri: PrivilegeType) = currentMember.applyPrivilege(pri)

    override fun getMemberChangeBroadcastChannel(): BroadcastChannel<Unit> {
        return flow
    }
}
