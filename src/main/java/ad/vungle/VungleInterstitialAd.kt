/*
 * Wraps one Vungle placement as an interstitial for the app's ad API, reporting fixed source,
 * placement and format strings and exposing reqId as the description. Showing first checks the
 * unit id and Vungle.canPlayAd, and if either check fails it reports a failure to listener and
 * stops. Otherwise it calls Vungle.playAd with an anonymous callback that forwards some of its
 * calls to listener. When VungleInterstitialAdapter builds this ad, listener starts null and is
 * assigned by its load callback. The failure and close handlers here set listener back to null.
 */
package ad.vungle

import ad.common.AdErrorCode
import android.app.Activity
import app.ads.AdLoadListener
import ads.api.InterstitialAdInfo
import com.vungle.warrem.AdConfig
import com.vungle.warrem.Vungle
import i80.l_2

class VungleInterstitialAd(
    private val unitId: String?,
    private val reqId: String,
    var listener: AdLoadListener?
) : InterstitialAdInfo {

    override fun getAdId(): String? = null

    override fun getAdTitle(): String? = super.getAdTitle()

    override fun getAdDescription(): String = reqId

    override fun getAdSource(): String = "vungle"

    override fun getAdPlacement(): String = "vungle"

    override fun showWithCountDown(context: Activity, countDown: Int) {
        timber.log.Timber.tag("VungleInterstitial").d("ready show vungle interstitial ad")
        if (isAdUnavailable())
            return
        val adConfig = AdConfig()
        adConfig.d(true)
        // unitId!! cannot throw here, because isAdUnavailable has already returned true for a null
        // or empty id.
        Vungle.playAd(unitId!!, adConfig, object : l_2 {
            override fun a(placementReferenceId: String, e: l80.a_2?) {
                timber.log.Timber.tag("VungleInterstitial").d("vungle interstitial ad play error:${e?.localizedMessage}")
                // When e is null, the reported code falls back to AD_ERROR_NONE's code.
                listener?.onAdFailed(
                    this@VungleInterstitialAd,
                    e?.j() ?: AdErrorCode.AD_ERROR_NONE.code,
                    "show vungle ad error:${e?.localizedMessage}"
                )
                // Cleared so that later callbacks on this instance no longer reach the old
                // listener.
                listener = null
            }

            override fun c(placementReferenceId: String) {
            }

            override fun e(placementReferenceId: String, isCompleteView: Boolean, isCTAClicked: Boolean) {
                // isCompleteView becomes onAdClosed's second argument, and isCTAClicked is not
                // passed on.
                listener?.onAdClosed(this@VungleInterstitialAd, isCompleteView)
                listener = null
            }

            override fun g(placementId: String?) {
            }

            override fun h(placementId: String?) {
            }

            override fun d(placementId: String?) {
                listener?.onAdLoaded(this@VungleInterstitialAd)
            }

            override fun b(placementId: String?) {
                listener?.onAdImpression(this@VungleInterstitialAd)
            }

            override fun i(placementId: String?) {
            }

            override fun f(creativeId: String?) {
            }
        })
    }

    override fun getAdFormat(): String {
        return "interstitial"
    }

    private fun isAdUnavailable(): Boolean {
        if (unitId.isNullOrEmpty()) {
            listener?.apply {
                val error = AdErrorCode.AD_ERROR_UNIT_ID_EMPTY
                // This branch passes null as the ad, while the canPlayAd branch passes this
                // instance.
                onAdFailed(null, error.code, error.msg)
            }
            return true
        }
        // unitId is smart-cast to non-null here, because the empty check above returned early.
        if (!Vungle.canPlayAd(unitId)) {
            listener?.apply {
                val error = AdErrorCode.AD_ERROR_VUNGLE_CAN_NOT_PLAY
                onAdFailed(this@VungleInterstitialAd, error.code, error.msg)
            }
            return true
        }
        return false
    }

    companion object
}
