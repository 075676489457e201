/*
 * Handles a successful HMS load. It stores the loaded NativeAd in the shared HwNativeAd before
 * calling onAdShown, so the getters and handleClick already see the ad.
 */
package huawei.ads.adapter

import android.content.Context
import com.huawei.hms.ads.nativead.NativeAd
import app.ads.AdLoadListener

/**
 * 华为广告加载监听器
 */
class NativeAdLoadedHandler(
    private val hwNativeAd: HwNativeAd,
    private val callback: AdLoadListener?,
    private val context: Context,
    private val unitId: String
) : NativeAd.NativeAdLoadedListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        hwNativeAd.setNativeAd(ad)
        callback?.onAdShown(hwNativeAd)
    }
}
