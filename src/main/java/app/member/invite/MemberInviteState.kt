/*
 * Keeps the invite code, invite count and member-state UI in sync. bindMemberFlow refreshes once
 * at once, then again on every member-change broadcast. bindInviteValues copies the stored invite
 * values into the LiveData fields.
 */
package app.member.invite

import app.settings.fanclub.FanPrivilegePrefs
import com.ixvonex.module.member_interface.IMemberComponents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import androidx.lifecycle.MutableLiveData

@Suppress("DEPRECATION_ERROR")
interface MemberInviteState {

    /**
     * 邀请码
     */
    val inviteCode: MutableLiveData<String>

    /**
     * 邀请数量
     */
    val inviteCount: MutableLiveData<Int>

    /**
     * 刷新当前会员的状态对应的ui
     */
    fun refreshMemberState()

    fun bindMemberFlow(scope: CoroutineScope) {
        refreshMemberState()
        // flowOn(Main) also moves the upstream map onto the main thread, so refreshMemberState
        // runs there, and collection stops only when the scope is cancelled.
        IMemberComponents.getMemberChangeBroadcastChannel().asFlow()
            .map { refreshMemberState() }
            .flowOn(Dispatchers.Main)
            .launchIn(scope)
    }

    fun bindInviteValues() {
        // Plain .value assignment, so LiveData requires this to be called on the main thread.
        inviteCount.value = FanPrivilegePrefs.instance.inviteCount
        inviteCode.value = FanPrivilegePrefs.instance.inviteCode
    }

}
