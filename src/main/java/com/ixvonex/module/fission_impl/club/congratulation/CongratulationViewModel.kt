/*
 * Backs a congratulation overlay: onCreate turns the day count from the page bundle into text, and
 * the two click handlers raise the cancel or dismiss flags that observeCancel and observeDismiss
 * hand out. Share also starts a share of this user and records a confirm click.
 */
package com.ixvonex.module.fission_impl.club.congratulation

import android.view.View
import app.analytics3.toTransmitFromBundle
import app.ellato.CongratulationLanvoTix
import app.ui.overlay.OverlayStateSource
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.share_interface.IShareMyselfManager
import androidx.lifecycle.MutableLiveData
import lifecycle.ObservableField

class CongratulationViewModel : PageViewModel(), OverlayStateSource {

    val cancelRequested: ObservableField<Boolean> = ObservableField()
    val dismissRequested: ObservableField<Boolean> = ObservableField()
    override fun observeCancel() = cancelRequested
    override fun observeDismiss() = dismissRequested

    val days = MutableLiveData("")
    /**
     * Built on first access from the page bundle; when the bundle is absent or yields no transmit,
     * a new one labelled congratulation is created instead.
     */
    val transmit: ILanvoTixTransmit by lazy {
        bundle.value?.toTransmitFromBundle() ?: ILanvoTixTransmitManager.createTransmit("congratulation")
    }

    val shareData by lazy {
        CongratulationLanvoTix(transmit.cloneAll())
    }

    fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismissRequested.value = true
    }

    override fun onCreate() {
        // A missing bundle or a missing key both give 0, so days reads "0"; a bundle with days_key
        // 7 gives "7".
        days.value = "${bundle.value?.getInt("days_key", 0) ?: 0}"
    }

    fun onShareClick(view: View) {
        cancelRequested.value = true
        // from is set on the result of cloneAll, not on transmit itself.
        IShareMyselfManager.shareMyself(view.context, transmit.cloneAll().apply {
            from = "congratulation"
        })
        shareData.trackConfirmClick()
    }
}
