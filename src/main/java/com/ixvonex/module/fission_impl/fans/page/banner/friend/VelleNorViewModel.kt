package com.ixvonex.module.fission_impl.fans.page.banner.friend

import app.member.invite.MemberInviteState
import com.ixvonex.base_impl.mvvm.PageViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData as w_2

class VelleNorViewModel : PageViewModel(), MemberInviteState{

    override val inviteCount = w_2<Int>()
    override val inviteCode: w_2<String> = w_2()

    /**
     * Loading starts once on create, in the scope taken from this.viewModelScope.
     */
    override fun onCreate() {
        // Uses the default implementation from MemberInviteState
        bindMemberFlow(this.viewModelScope)
    }

    override fun refreshMemberState() = bindInviteValues()

}
