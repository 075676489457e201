/*
 * Shares the invite-state binding of the lifetime banner but keeps no formatted text. onCreate
 * starts the member flow in this view model's scope, and refreshMemberState rebinds the invite
 * values.
 */
package com.ixvonex.module.fission_impl.fans.page.banner.myself.limit

import app.member.invite.MemberInviteState
import com.ixvonex.base_impl.mvvm.PageViewModel
import kotlinx.coroutines.CoroutineScope
import lifecycle.ObservableField
import lifecycle.ViewModelScope

class MelraRenViewModel : PageViewModel(), MemberInviteState {
    override val inviteCount: ObservableField<Int> = ObservableField()
    override val inviteCode = ObservableField<String>()

    override fun refreshMemberState() = bindInviteValues()

    fun startCountdown(scope: CoroutineScope) = bindMemberFlow(scope)

    override fun onCreate() {
        startCountdown(ViewModelScope.of(this))
    }
}
