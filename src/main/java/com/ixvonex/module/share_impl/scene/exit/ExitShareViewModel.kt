/*
 * Backs the exit share overlay, which shows either a count text or an image banner. On first
 * create it builds a count from the clock if config allows, posts it, and keeps reposting new
 * counts at random delays while the scope is active. The first code picks the tracked style: null
 * means img, otherwise num. The share image is captured lazily from the view getBannerViewFunction
 * returns.
 */
package com.ixvonex.module.share_impl.scene.exit

import android.view.View
import app.activity.ActivityStackManager
import app.analytics3.toTransmitFromBundle
import app.dorvotra.ShareActionTracker
import app.fission.contract.FansTabProvider
import app.fission.contract.ShareHostContext
import app.fission.contract.ShareTabEntity
import app.fission.contract.ShareTabsProvider
import app.evtatro.MyselfContentConfig
import app.evtatro.MyselfSequenceConfig
import app.evtatro.ShareExitConfig
import app.ui.overlay.OverlayStateSource
import app.util.NetworkUtils
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.share_impl.ShareApp
import com.ixvonex.network_interface.IServerTime
import exit.share.ExitShareDataSource
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import lifecycle.ObservableField as LiveValue
import androidx.lifecycle.viewModelScope

class ExitShareViewModel : PageViewModel(), OverlayStateSource, FansTabProvider, ShareTabsProvider,
    ShareHostContext {

    val posterHelper = ExitShareDataSource()
    /**
     * This must be assigned before shareUri is first read, because reading an unassigned lateinit
     * property throws.
     */
    lateinit var getBannerViewFunction: () -> View?

    /** The count style (a count is shown) takes the compact banner, the image style the full one. */
    fun isCompact() = textData.value != null

    private val loadingState = LiveValue(false)

    private val closeVisible = LiveValue(false)

    override val shareUri by lazy {
        posterHelper.captureShareBanner(getBannerViewFunction())
    }

    override val shareListener by lazy { MyselfContentConfig() }
    override val shareTracker by lazy { MyselfSequenceConfig() }

    /**
     * Built once from the page bundle; it stays null when bundle.get() gives null.
     */
    private val transmitLazy: ILanvoTixTransmit? by lazy {
        bundle.get()?.toTransmitFromBundle()
    }
    val config by lazy { ShareExitConfig() }

    override val transmit get() = transmitLazy

    val shareHelper: ShareActionTracker by lazy { ShareActionTracker(transmit) }

    val textData = LiveValue<String>()

    override val subtitle: String = shareListener.getBannerTitle()

    override val shareTabs: LiveValue<List<ShareTabEntity>> = LiveValue(posterHelper.buildShareItems())

    val countState = LiveValue(0)

    val hourMillis by lazy { 60 * 60 * 1000L }
    val dayMillis by lazy { 24 * hourMillis }

    override fun dismissShare() {
        observeDismiss().post(true)
    }

    override fun observeDismiss(): LiveValue<Boolean> {
        return loadingState
    }

    override fun observeCancel(): LiveValue<Boolean> {
        return closeVisible
    }

    fun onRefreshClicked(view: View) {
        countState.post(1)
        shareHelper.clickShare()
    }

    fun onCloseClicked(view: View) {
        observeCancel().post(true)
    }

    override fun onFirstCreate() {
        // When config hides the number, null is posted and no refresh loop starts.
        val code = if (config.isShowNum()) buildCode() else null
        textData.post(code)
        code?.let {
            // Refresh the shown count at random intervals while the scope is active
            viewModelScope.launch(Dispatchers.Main) {
                while (isActive) {
                    // Waits between 500 and 4000 ms, both ends included, before each refresh.
                    val delayInterval = (500..4000).random().toLong()
                    delay(delayInterval)
                    // A null count (no time or no network) skips the post, so the last shown value
                    // stays until the next tick.
                    val fansCode = buildCode() ?: continue
                    textData.post(fansCode)
                }
            }
        }
        shareHelper.showWithStyle(if (code == null) "img" else "num")
    }

    fun buildCode(): String? {
        // When server time is chosen and it yields null, no count is built.
        val currentTime = if (config.isApplyServerTime()) {
            IServerTime.getServerTimeMillis()
        } else {
            System.currentTimeMillis()
        } ?: return null
        // Shifts the clock by whole hours; for example, an offset of 8 adds 28,800,000 ms.
        val time = currentTime + config.getTimeZoneOffset() * hourMillis
        val app = ShareApp.app
        if (!NetworkUtils.isWifiConnected(app) && !NetworkUtils.isMobileConnected(app)) {
            return null
        }
        val pool = config.getShareNumLimit()
        val currentFan = 142953
        // The shifted time splits into milliseconds since the day began and whole days since the
        // epoch.
        val dailyTime = time % dayMillis
        val dayIndex = time / dayMillis

        // Daily target picked from the pool by day index; the count grows linearly over the day
        val dailyFans =
            if (pool.isEmpty()) currentFan else pool[(dayIndex % pool.size).toInt()]

        // At noon dailyTime is half of dayMillis, so a target of 142,953 gives 71,476.5.
        val value = dailyTime.toDouble() / dayMillis.toDouble() * dailyFans
        // The pattern groups thousands and keeps no fraction, so 71,476.5 becomes 71,476 under the
        // default half-even rounding.
        val format = DecimalFormat(",###")

        val finalFanResult = format.format(value)

        return finalFanResult
    }

    fun onShareClicked(view: View) {
        // Finishes every activity on the stack before recording the exit click.
        ActivityStackManager.instance.finishAllSafely()
        shareHelper.clickExit()
    }
}
