/*
 * Receives the Pangle SDK's feed-load result for one request and forwards it to the app's
 * AdLoadListener. The first returned feed ad is wrapped in a new PangleNativeAd; on failure, the
 * placeholder ad is passed instead.
 */
package ad.pangle

import com.bytedance.sdk.openadsok.TTAdNative
import com.bytedance.sdk.openadsok.TTFeedAd
import ad.common.AdErrorCode
import app.ads.AdLoadListener
import logging.Logger

class PangleFeedLoadListener(
    private val listener: AdLoadListener?,
    private val ad: PangleNativeAd,
    private val reqId: String
) : TTAdNative.FeedAdListener {

    override fun onError(code: Int, msg: String?) {
        Logger.e("native adapter load error, $code - $msg")
        listener?.onAdFailed(ad, code, msg ?: "")
    }

    override fun onFeedAdLoad(feedAds: MutableList<TTFeedAd>?) {
        // Only the first ad is used; a null or empty list is treated as no fill.
        val feedAd = feedAds?.firstOrNull()
        if (feedAd == null) {
            Logger.e("native adapter on error, web ad $feedAd")
            listener?.onAdFailed(
                ad,
                AdErrorCode.AD_ERROR_NO_AD.code,
                AdErrorCode.AD_ERROR_NO_AD.msg
            )
            return
        }
        val nativeAd = PangleNativeAd(reqId, feedAd, listener)
        listener?.onAdShown(nativeAd)
        Logger.e("native adapter load suc")
    }
}
