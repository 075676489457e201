package app.interstitial

import android.app.Activity
import android.view.View
import ad.unit.BaseAdUnit
import ad.unit.DeepLinkLauncher
import ads.AdEventType
import ads.AdState
import feedback.FeedbackListener
import com.ixvonex.ad.ad_one.sdk.interstitial.InterstitialAdActivity
import gl.AdLoader as AdTracker

/**
 * Interstitial ad object with cached ad data.
 */
class CachedInterstitialAd(private val adUnitId: String, private val requestId: String) :
    BaseAdUnit(adUnitId) {

  /**
   * Wall-clock time of the last accepted click; 0 lets the first click through.
   */
  private var lastClickTime: Long = 0

  /**
   * Action codes are 0 for impression, 1 for click and 2 for closed; any other code is ignored.
   */
  fun handleAction(action: Int, interactionView: View?) {
    when (action) {
      // ad impression
      0 -> {
        val adWrapper = adData
        // Impression trackers fire at most once per ad data, and repeated impression actions emit
        // nothing.
        if (adWrapper != null && !adWrapper.isImpressionTracked) {
          AdTracker.instance
              .trackUrls(adWrapper.data.impTrackers)
          adWrapper.isImpressionTracked = true
          onAdEvent(AdEventType.IMPRESSION) // inform the event
        }
      }
      // ad closed
      2 -> {
        onAdEvent(AdEventType.CLOSED)
      }
      // a click by user on the ad
      1 -> {
        handleClick(interactionView)
      }
    }
  }

  private fun handleClick(interactionView: View?) {
    if (interactionView == null)
        return
    val adWrapper = adData
    // no ad data or the ad is destroyed
    if (adWrapper == null || state == AdState.DESTROY)
        return
    val adData = adWrapper.data
    // ad action & link is empty, does nothing
    if (adData.link == null || adData.action == null)
        return
    val currentTime = System.currentTimeMillis()
    // fast double click reject
    if (currentTime - lastClickTime < 2000)
        return
    lastClickTime = currentTime

    // track click urls only once
    if (!adWrapper.isClickedTracked) {
      AdTracker.instance.trackUrls(adData.clickTrackers)
      adWrapper.isClickedTracked = true
    }

    // dispatch ad click event to notify event listener
    onAdEvent(AdEventType.CLICKED)

    // start deep link
    DeepLinkLauncher().launch(interactionView.context, adData) { success ->
      // no feedback listener is attached to this ad
      if (success) {
        getListener()
      } else {
        getListener()
      }
    }
  }

  fun show(context: Activity, countDown: Int, isPortrait: Boolean) {
    // Falls back to the unit id when there is no impression id, so the cache and the activity
    // still share one key.
    val impId = adData?.data?.impId ?: adUnitId
    // putAd clears the cache first, so only this ad stays reachable by impId.
    InterstitialAdCache.putAd(impId, this)
    InterstitialAdActivity.start(context, impId, countDown, adUnitId, requestId, isPortrait)
  }

  private fun getListener(): FeedbackListener? {
    return null
  }

  companion object
}
