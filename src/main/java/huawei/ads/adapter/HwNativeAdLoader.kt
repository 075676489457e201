/*
 * Starts an HMS native ad load for one unit. A single HwNativeAd wrapper is created up front and
 * shared by both listeners, so failures and the loaded ad refer to the same object.
 */
package huawei.ads.adapter

import android.content.Context
import android.os.Bundle
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.nativead.NativeAdConfiguration
import com.huawei.hms.ads.nativead.NativeAdLoader
import app.ads.AdLoadListener
import app.ads.AdLoader
import ad.common.AdErrorCode

class HwNativeAdLoader : AdLoader {

    override fun load(context: Context?, unitId: String?, reqId: String, callback: AdLoadListener?, params: Bundle?) {
        val hwAd = HwNativeAd(reqId = reqId, unitId = unitId)
        // A null context, or a null or empty unit id, reports AD_ERROR_UNIT_ID_EMPTY with the bare
        // wrapper and starts no load.
        if (context == null || unitId.isNullOrEmpty()) {
            callback?.onAdFailed(hwAd, AdErrorCode.AD_ERROR_UNIT_ID_EMPTY.code, AdErrorCode.AD_ERROR_UNIT_ID_EMPTY.msg)
            return
        }
        createLoader(context, unitId, callback, hwAd).run {
            // Uses default request parameters; results arrive only through the listeners set in
            // createLoader.
            loadAd(AdParam.Builder().build())
        }
    }

    private fun createLoader(context: Context, unitId: String, callback: AdLoadListener?, hwNativeAd: HwNativeAd): NativeAdLoader {
        return NativeAdLoader.Builder(context, unitId)
            .setAdListener(AdListenerAdapter(callback, hwNativeAd))
            .setNativeAdLoadedListener(NativeAdLoadedHandler(hwNativeAd, callback, context, unitId))
            .setNativeAdOptions(buildAdConfiguration())
            .build()
    }

    private fun buildAdConfiguration(): NativeAdConfiguration {
        return NativeAdConfiguration.Builder()
            .setChoicesPosition(0)
            .build()
    }
}
