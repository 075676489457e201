/*
 * Backs a share bottom sheet: share tabs are built once from a ShareTabSource, the two configs are
 * created lazily, and the page bundle becomes the transmit value that onFirstCreate reports.
 * shareUri is captured from the view that getBannerViewFunction returns. Two boolean fields drive
 * the sheet, and dismissShare changes which one getDismissState returns.
 */
package com.ixvonex.module.share_impl.scene.myself

import android.net.Uri
import android.view.View
import app.analytics3.toTransmitFromBundle
import app.dorvotra.PlatformShareTracker
import app.fission.contract.FansTabProvider
import app.fission.contract.ShareHostContext
import app.fission.contract.ShareTabEntity
import app.fission.contract.ShareTabsProvider
import app.evtatro.MyselfContentConfig
import app.evtatro.MyselfSequenceConfig
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.fission_interface.adblock.IFansComponents
import lifecycle.ObservableField
import share.ui.BottomSheetHost
import share.ui.ShareTabSource

class ShareMyselfViewModel : PageViewModel(), BottomSheetHost, FansTabProvider,
    ShareTabsProvider, ShareHostContext {

    private val configLazy = lazy {
        MyselfContentConfig()
    }

    val shareDataSource = ShareTabSource()

    override val shareListener: MyselfContentConfig
        get() = configLazy.value

    override val subtitle: String
        get() = _shareTitle

    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
        private set

    /**
     * Computed on the first read of shareUri and then cached, even when the result is null;
     * getBannerViewFunction must be assigned by then, or the read throws.
     */
    private val shareUriLazy = lazy {
        shareDataSource.captureShareBanner(getBannerViewFunction.invoke())
    }

    private val dataLazy = lazy {
        MyselfSequenceConfig()
    }

    override val shareTracker: MyselfSequenceConfig
        get() = dataLazy.value

    /**
     * The bundle is read only on first access, which onFirstCreate triggers, so later bundle
     * changes are not picked up.
     */
    private val transmitLazy = lazy {
        bundle.value?.toTransmitFromBundle()
    }

    override val transmit: ILanvoTixTransmit?
        get() = transmitLazy.value

    private val bannerVisibility = ObservableField(false)

    val banner: ObservableField<Boolean>
        get() = bannerVisibility

    override fun observeCancel() = banner

    private val sheetDismiss = ObservableField(false)

    val bannerShown: ObservableField<Boolean>
        get() = sheetDismiss

    override fun observeDismiss() = bannerShown

    /**
     * Reassigning this notifies no one, so callers that fetched getDismissState earlier keep
     * observing the old field.
     */
    var dismissSignal: ObservableField<Boolean> = bannerShown

    override fun getDismissState() = dismissSignal

    override fun dismissShare() {
        // Switch the observed signal to the banner state before hiding the sheet
        dismissSignal = banner
        // Does nothing until onBottomSheetBehavior has supplied a behavior.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onBottomSheetBehavior(behavior: BottomSheetBehavior<*>) {
        bottomSheetBehavior = behavior
    }

    override val shareUri: Uri?
        get() = shareUriLazy.value

    lateinit var getBannerViewFunction: () -> View?

    /** The APK-share banner is captured while the fans module is closed, the invite-code banner otherwise. */
    fun usePrimaryBanner() = IFansComponents.isClose

    /**
     * Sets the field that observeDismiss returns, which getDismissState also returns until
     * dismissShare runs.
     */
    fun showBanner() {
        bannerShown.set(true)
    }

    /**
     * Built once at construction, which works because shareDataSource is declared above and is
     * already initialized.
     */
    private val shareItems: ObservableField<List<ShareTabEntity>> = ObservableField(shareDataSource.buildShareItems())
    override val shareTabs: ObservableField<List<ShareTabEntity>>
        get() = shareItems

    /**
     * Read during construction, so configLazy is created here rather than on first outside use.
     */
    private val _shareTitle = shareListener.getBannerTitle()

    override fun onFirstCreate() {
        PlatformShareTracker.show(transmit)
    }
}
