/*
 * Loads a single Pangle feed ad for a request id and reports the result to an AdLoadListener.
 * Input and SDK-init checks fail early through the listener; otherwise PangleFeedLoadListener
 * handles the outcome of the request.
 */
package ad.pangle

import android.content.Context
import android.os.Bundle
import com.bytedance.sdk.openadsok.AdSlot
import com.bytedance.sdk.openadsok.TTAdSdk
import ad.common.AdErrorCode
import app.ads.AdLoadListener
import app.ads.AdLoader as AdapterLoader

class PangleAdLoader : AdapterLoader {
    override fun load(
        context: Context?,
        unitId: String?,
        reqId: String,
        listener: AdLoadListener?,
        params: Bundle?,
    ) {
        // This placeholder has no feed ad, so early failures still carry the request id.
        val ad = PangleNativeAd(reqId)
        if (context == null || unitId.isNullOrEmpty()) {
            //request参数错误
            listener?.onAdFailed(ad, AdErrorCode.AD_ERROR_UNIT_ID_EMPTY.code,
                AdErrorCode.AD_ERROR_UNIT_ID_EMPTY.msg)
            return
        }
        if (!TTAdSdk.isInitSuccess()) {
            listener?.onAdFailed(ad, AdErrorCode.AD_ERROR_NONE.code, "sdk not initialized")
            return
        }
        TTAdSdk.getAdManager().createAdNative(context)
            .loadFeedAd(
                AdSlot.Builder().setCodeId(unitId).setAdCount(1).build(),
                PangleFeedLoadListener(listener, ad, reqId)
            )
    }
}
