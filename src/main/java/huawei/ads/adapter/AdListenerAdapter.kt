/*
 * Relays HMS ad listener events to the app's AdLoadListener, passing the wrapped HwNativeAd with
 * each one. A null callback makes every event a no-op, except that failures are still logged.
 */
package huawei.ads.adapter

import com.huawei.hms.ads.AdListener
import app.ads.AdLoadListener
import logging.Logger

/**
 * 华为广告事件监听器，转接华为广告事件给外层接口……
 */
class AdListenerAdapter(
    private val callback: AdLoadListener?,
    private val hwAd: HwNativeAd
) : AdListener() {


    override fun onAdClicked() {
        callback?.onAdLoaded(hwAd)
    }

    override fun onAdFailed(errorCode: Int) {
        Logger.tag("HwNativeAdAdapter").log("HW native ad loaded failed")
        // 错误来自华为广告的ad。错误信息直接使用数字传递……
        callback?.onAdFailed(hwAd, errorCode, "HW native ad loaded failed")
    }

    override fun onAdImpression() {
        callback?.onAdImpression(hwAd)
    }


}
