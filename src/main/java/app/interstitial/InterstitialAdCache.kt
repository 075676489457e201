package app.interstitial

import android.view.View

/**
 * Interstitial AD cache manager, keyed by impression id.
 */
object InterstitialAdCache {

  /**
   * After any putAd this holds at most one ad, since each put clears the map first.
   */
  private val ads = HashMap<String, CachedInterstitialAd>()

  fun getAd(impId: String): CachedInterstitialAd? {
    return ads[impId]
  }

  fun performAction(impId: String, action: Int) {
    dispatchAction(impId, action, null)
  }

  /**
   * Unknown impression ids are ignored silently.
   */
  fun dispatchAction(impId: String, action: Int, interactionView: View?) {
    ads[impId]?.apply {
      handleAction(action, interactionView)
    }
  }

  fun putAd(impId: String, ad: CachedInterstitialAd) {
    // ensure the memory has no extra old ads
    clearAds()
    ads[impId] = ad
  }

  fun removeAd(impId: String?) {
    ads.remove(impId)
  }

  fun clearAds() {
    ads.clear()
  }
}
