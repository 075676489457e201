package com.ixvonex.module.fission_impl.invi_code_qa

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixvonex.base_impl.mvvm.PageViewModel
import fans.QaPageFunction
import app.settings.fanclub.FanClubHintPrefs
import spantext.SpanText

class InvitationCodeQAModel : PageViewModel() {

    val firstPart: String
    val inviteCode: String
    val thirdPart: String

    /**
     * Read once at construction, so remote config changes do not reach an existing instance.
     */
    init {
        val remoteConfigs = QaPageFunction()
        firstPart = remoteConfigs.fbShareText
        inviteCode = remoteConfigs.messengerSendCode
        thirdPart = remoteConfigs.guideGif
    }

    val headerText = SpanText.buildStepOne()
    /**
     * The code shows as "****" until a Facebook share is recorded, and refreshInviteCode reveals
     * it.
     */
    val maskedCodeState = MutableLiveData(
        SpanText.buildStepTwo(
            if (FanClubHintPrefs.instance.hasShareFb) inviteCode else "****"
        )
    )
    val footerText = SpanText.waySteps()

    val isShowOtherWayContent = MutableLiveData(false)

    val toggleClickListener = View.OnClickListener {
        // Null counts as false, so the first click expands the content.
        isShowOtherWayContent.value =
            !(isShowOtherWayContent.value ?: false)
    }

    fun refreshInviteCode() {
        FanClubHintPrefs.instance.hasShareFb = true
        maskedCodeState.value = SpanText.buildStepTwo(inviteCode)
    }
}
