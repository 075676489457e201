package platform.launch

import androidx.fragment.app.Fragment
import app.labeled.LabeledItem as PlatformBean
import app.link.Link
import app.share.filter.ShareTargetFilter
import com.ixvonex.ad.ad_interface.IAdInterstitialInterceptor

interface PlatformLauncher : ShareTargetFilter {
    /**
     * @return 平台
     * @see Link
     */
    var platform: Link

    fun openPlatform(fragment: Fragment, requestCode: Int, platformBean: PlatformBean) {
        // every platform leaves the app: the ad shown on coming back is skipped
        showInterstitialAd(fragment, requestCode, platformBean)
    }

    /**
     * 让插屏广告拦截器拦截下一个广告
     */
    fun showInterstitialAd(fragment: Fragment, requestCode: Int, platformBean: PlatformBean) {
        // The default only arms the interceptor for the next ad and does nothing when no instance
        // exists.
        IAdInterstitialInterceptor.interceptor?.interceptNextAd()
    }
}
