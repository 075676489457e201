/*
 * Declares the membership operations other modules use: reading the current member, its level and
 * privileges, checking or applying a privilege, injecting a new level with an end time, and
 * getting a channel that signals changes. The companion object offers the same calls statically
 * and forwards them to an implementation found through loadService.
 */
package com.ixvonex.module.member_interface

import com.ixvonex.modularization.IKeepAutoService
import app.fans.privilege.FansLevel
import app.fans.privilege.PrivilegeEntry
import app.fans.privilege.PrivilegeHolder
import app.fans.privilege.PrivilegeType
import kotlinx.coroutines.channels.BroadcastChannel
import app.service.loadService

interface IMemberComponents  : IKeepAutoService {



    companion object {
        /**
         * Looked up lazily on the first call. PUBLICATION mode lets concurrent first callers each
         * run loadService, but only one result is kept and shared by all.
         */
        private val component : IMemberComponents by lazy(LazyThreadSafetyMode.PUBLICATION){ loadService(IMemberComponents::class.java)  }

        fun applyPrivilege(pri: PrivilegeType): Boolean {
            return component.applyPrivilege(pri)
        }

        fun fansInject(memberType: FansLevel, endTime: Long) {
            component.fansInject(memberType, endTime)
        }

        fun getMember(): PrivilegeHolder {
            return component.getMember()
        }

        fun getMemberChangeBroadcastChannel(): BroadcastChannel<Unit> {
            return component.getMemberChangeBroadcastChannel()
        }

        fun getMemberType(): FansLevel {
            return component.getMemberType()
        }

        fun getPrivileges(): Array<PrivilegeEntry> {
            return component.getPrivileges()
        }

        fun hasPrivilege(pri: PrivilegeType): Boolean {
            return component.hasPrivilege(pri)
        }
    }

    fun getMember()  : PrivilegeHolder

    /**
     * 注入修改会员类型
     */
    fun fansInject(memberType:FansLevel,endTime:Long)

    /**
     * 获取当前的会员类型
     */
    fun getMemberType() : FansLevel



    fun getPrivileges() : Array<PrivilegeEntry>

    fun hasPrivilege(pri: PrivilegeType) : Boolean

    fun applyPrivilege(pri: PrivilegeType) : Boolean

    fun getMemberChangeBroadcastChannel() : BroadcastChannel<Unit>


}
