/*
 * Adapts a nullable Pangle full-screen video ad to InterstitialAdInfo. Showing delegates to the
 * SDK and does nothing when no ad is held; countDown is ignored, and the request id serves as the
 * description.
 */
package app.pangle

import android.app.Activity
import com.bytedance.sdk.openadsok.TTFullScreenVideoAd
import ads.api.InterstitialAdInfo

/**
 * Interstitial ad wrapper with [TTFullScreenVideoAd] object.
 */
class PangleInterstitialAd(var ad: TTFullScreenVideoAd?, private val requestId: String) : InterstitialAdInfo {

  override fun showWithCountDown(context: Activity, countDown: Int) {
    ad?.showFullScreenVideoAd(context)
  }

  override fun getAdSource(): String = "pangle"
  override fun getAdId(): String? = null
  override fun getAdPlacement(): String? = null
  override fun getAdFormat(): String = "interstitial"
  override fun getAdDescription(): String? = requestId
}
