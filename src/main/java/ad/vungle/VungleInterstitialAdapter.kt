/*
 * Loads Vungle interstitial placements under the app's AdLoader contract. load builds a
 * VungleInterstitialAd with no listener. It stops with a listener failure when the unit id is null
 * or empty or the Vungle SDK is not initialized, and otherwise calls Vungle.loadAd with a
 * VungleLoadCallback. That callback either reports a failure with the error's code or hands the
 * listener to the ad and calls onAdShown.
 */
package ad.vungle

import ad.common.AdErrorCode
import android.content.Context
import android.os.Bundle
import app.ads.AdLoadListener
import app.ads.AdLoader
import com.vungle.warrem.Vungle
import i80.j_2

class VungleInterstitialAdapter : AdLoader {

    override fun load(context: Context?, unitId: String?, reqId: String,
                      listener: AdLoadListener?, localBundle: Bundle?) {
        val vungleInterstitialAd = VungleInterstitialAd(unitId, reqId, null)
        if (checkLoadBlocked(unitId, listener, vungleInterstitialAd)) {
            return
        }
        // unitId!! is non-null here, because checkLoadBlocked returns true for a null id.
        Vungle.loadAd(unitId!!, VungleLoadCallback(vungleInterstitialAd, listener))
    }

    private fun checkLoadBlocked(unitId: String?, listener: AdLoadListener?, vungleInterstitialAd: VungleInterstitialAd): Boolean {
        if (unitId.isNullOrEmpty()) {
            listener?.apply {
                val error = AdErrorCode.AD_ERROR_UNIT_ID_EMPTY
                onAdFailed(vungleInterstitialAd, error.code, error.msg)
            }
            return true
        }
        if (!Vungle.isInitialized()) {
            // Reported with AD_ERROR_NONE's code and a literal message.
            listener?.onAdFailed(vungleInterstitialAd, AdErrorCode.AD_ERROR_NONE.code, "vungle sdk not initialized")
            return true
        }
        return false
    }

    class VungleLoadCallback(private val interstitialAd: VungleInterstitialAd,
                             private val listener: AdLoadListener?) : j_2 {

        override fun a(id: String, e: l80.a_2) {
            timber.log.Timber.tag("VungleInterAdapter").d("vungle interstitial ad load error:${e.localizedMessage}")
            listener?.onAdFailed(interstitialAd, e.j(), "load vungle interstitial ad error:${e.localizedMessage}")
        }

        override fun b(id: String) {
            // Until this assignment the ad's listener is null, so any show callbacks it receives
            // reach nobody.
            interstitialAd.listener = listener
            listener?.onAdShown(interstitialAd)
        }
    }

    companion object
}
