package com.ixvonex.module.fission_impl.fans.page.unlock_prompt

import android.view.View
import app.analytics3.toTransmitFromBundle
import app.ellato.FansUnlockPrompt
import app.ui.overlay.OverlayStateSource
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecActivity
import lifecycle.ObservableField

/**
 * The unlock prompt shown when a privilege is refused. The transmit comes in the dialog's
 * arguments; confirming opens the fan-privilege page and dismisses the prompt, closing cancels it.
 */
class UnlockPromptViewModel : PageViewModel(), OverlayStateSource {

    val lanvoTixTransmit: ILanvoTixTransmit by lazy {
        bundle.value?.toTransmitFromBundle() ?: ILanvoTixTransmitManager.createTransmit("fans_unlock_prompt")
    }
    private val dismissState = ObservableField(false)
    private val cancelState = ObservableField(false)

    override fun observeDismiss() = dismissState
    override fun observeCancel() = cancelState

    override fun onFirstCreate() {
        FansUnlockPrompt.reportShow(lanvoTixTransmit)
    }

    fun onConfirm(view: View) {
        FansUnlockPrompt.reportConfirm(lanvoTixTransmit)
        WelmeTecActivity.start(view.context, "fans_unlock_prompt")
        dismissState.value = true
    }

    fun onClose(view: View) {
        cancelState.value = true
    }
}
