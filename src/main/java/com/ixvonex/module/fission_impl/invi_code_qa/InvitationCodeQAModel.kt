/*
 * Holds the invite-code page state: remote config texts read once at construction, a step-two text
 * that shows **** in place of the code until a share has succeeded, and the flag that toggles the
 * extra step.
 */
package com.ixvonex.module.fission_impl.invi_code_qa

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixvonex.base_impl.mvvm.PageViewModel
import fans.QaPageFunction
import app.settings.fanclub.FanClubHintPrefs
import spantext.buildStepOne
import spantext.buildStepTwo
import spantext.waySteps

class InvitationCodeQAModel : PageViewModel() {

    val firstPart: String
    val inviteCode: String
    val thirdPart: String

    init {
        val remoteConfigs = QaPageFunction()
        firstPart = remoteConfigs.fbShareText
        inviteCode = remoteConfigs.messengerSendCode
        thirdPart = remoteConfigs.guideGif
    }

    val headerText = buildStepOne()
    /**
     * Uses inviteCode, so it must stay declared after the init block that assigns it, because
     * Kotlin runs initializers in declaration order.
     */
    val maskedCodeState = MutableLiveData(
        buildStepTwo(
            if (FanClubHintPrefs.hasShareFB) inviteCode else "****"
        )
    )
    val footerText = waySteps()

    val isShowOtherWayContent = MutableLiveData(false)

    /**
     * A null value counts as false, so the first tap sets the flag to true.
     */
    val toggleClickListener = View.OnClickListener {
        isShowOtherWayContent.value =
            !(isShowOtherWayContent.value ?: false)
    }

    fun refreshInviteCode() {
        FanClubHintPrefs.hasShareFB = true
        maskedCodeState.value = buildStepTwo(inviteCode)
    }
}
