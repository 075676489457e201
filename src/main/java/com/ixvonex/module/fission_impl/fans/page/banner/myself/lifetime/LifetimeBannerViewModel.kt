/*
 * Keeps a member's invite count and code up to date and turns the count into banner text. The
 * binding itself is done by the MemberInviteState helpers: refreshMemberState calls
 * bindInviteValues, and startCountdown runs bindMemberFlow in the given scope.
 */
package com.ixvonex.module.fission_impl.fans.page.banner.myself.lifetime

import app.member.invite.MemberInviteState
import app.text.getStringOrDefault
import com.ixvonex.base_impl.mvvm.PageViewModel
import strings.StringIds
import kotlinx.coroutines.CoroutineScope
import lifecycle.ObservableField
import androidx.lifecycle.Observer
import lifecycle.ViewModelScope

class LifetimeBannerViewModel : PageViewModel(), MemberInviteState {
    override val inviteCount: ObservableField<Int> = ObservableField()
    override val inviteCode = ObservableField<String>()
    val countdownText = ObservableField<String>()

    override fun refreshMemberState() = bindInviteValues()

    fun startCountdown(scope: CoroutineScope) = bindMemberFlow(scope)

    override fun onCreate() {
        // The observer is set up before startCountdown, so any count the flow writes is formatted
        // at once. A null count becomes the string "null" in the template.
        inviteCount.observeForever(Observer { countdown ->
            countdownText.value = getStringOrDefault(StringIds.lifetimeBannerText, "$countdown")
        })
        startCountdown(ViewModelScope.of(this))
    }
}
