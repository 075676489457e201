package com.ixvonex.module.fission_impl.club.congratulation

import android.view.View
import app.analytics3.toTransmitFromBundle
import app.ellato.CongratulationLanvoTix
import app.ui.overlay.OverlayStateSource
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.share_interface.IShareMyselfManager
import androidx.lifecycle.MutableLiveData as w_2

class CongratulationViewModel : PageViewModel(), OverlayStateSource {

    override val appendEnabled: w_2<Boolean> = w_2()
    override val coverEnabled: w_2<Boolean> = w_2()

    val days = w_2("")
    /**
     * Lazy, so the bundle is read on first use. Without a bundle, or when it yields no transmit, a
     * new "congratulation" transmit is used.
     */
    val transmit: ILanvoTixTransmit by lazy {
        bundle.f()?.toTransmitFromBundle() ?: ILanvoTixTransmitManager.createTransmit("congratulation")
    }

    val shareData by lazy {
        CongratulationLanvoTix(transmit.cloneAll())
    }

    fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        coverEnabled.p(true)
    }

    override fun onCreate() {
        // Shows "0" when there is no bundle or no "days_key" entry.
        days.p("${bundle.f()?.getInt("days_key", 0) ?: 0}")
    }

    fun onShareClick(view: View) {
        appendEnabled.p(true)
        // "from" is set on the result of cloneAll, not on transmit, so shareData's tracking does
        // not see it.
        IShareMyselfManager.shareMyself(view.context, transmit.cloneAll().apply {
            from = "congratulation"
        })
        shareData.trackConfirmClick()
    }
}
