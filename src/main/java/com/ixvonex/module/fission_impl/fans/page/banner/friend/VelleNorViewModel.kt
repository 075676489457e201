package com.ixvonex.module.fission_impl.fans.page.banner.friend

import app.member.invite.MemberInviteState
import com.ixvonex.base_impl.mvvm.PageViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData

class VelleNorViewModel : PageViewModel(), MemberInviteState{

    override val inviteCount = MutableLiveData<Int>()
    override val inviteCode: MutableLiveData<String> = MutableLiveData()

    /**
     * Loading starts once on create, in the scope taken from this.viewModelScope.
     */
    override fun onCreate() {
        // Uses the default implementation from MemberInviteState
        bindMemberFlow(this.viewModelScope)
    }

    override fun refreshMemberState() = bindInviteValues()

}
