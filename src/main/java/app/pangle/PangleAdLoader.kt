/*
 * Loads a Pangle full-screen video ad for a unit id and relays the outcome and later interactions
 * to an AdLoadListener. load checks the context, the unit id and the SDK state, then builds an
 * AdSlot and hands a per-request PangleLoadListener to the SDK. That listener wraps a filled ad in
 * a PangleInterstitialAd and attaches an inner interaction listener. The interaction listener
 * shares the load listener's shown and clicked flags, so repeated SDK callbacks are forwarded
 * once. Failures at any stage reach the listener with a placeholder ad that holds no SDK object.
 */
package app.pangle

import android.content.Context
import android.os.Bundle
import com.bytedance.sdk.openadsok.AdSlot
import com.bytedance.sdk.openadsok.TTAdNative
import com.bytedance.sdk.openadsok.TTAdSdk
import com.bytedance.sdk.openadsok.TTFullScreenVideoAd
import ad.common.AdErrorCode
import app.ads.AdLoadListener
import app.ads.AdLoader
import logging.Logger

/**
 * Pangle ad loader.
 */
class PangleAdLoader : AdLoader {

  override fun load(
      context: Context?,
      unitId: String?,
      reqId: String,
      listener: AdLoadListener?,
      bundle: Bundle?
  ) {
    // Placeholder with no SDK ad; it is reported as the ad on every failure path of this request,
    // including those raised later in PangleLoadListener.
    val emptyAd = PangleInterstitialAd(null, reqId)
    if (context == null || unitId.isNullOrEmpty()) {
      listener?.onAdFailed(emptyAd, AdErrorCode.AD_ERROR_UNIT_ID_EMPTY.code, AdErrorCode.AD_ERROR_UNIT_ID_EMPTY.msg)
      return
    }
    // Loading is not attempted until the SDK reports successful initialization; this failure uses
    // AD_ERROR_NONE's code with a fixed message.
    if (!TTAdSdk.isInitSuccess()) {
      listener?.onAdFailed(emptyAd, AdErrorCode.AD_ERROR_NONE.code, "sdk not initialized")
      return
    }
    // A new AdNative is created from the given context on each load call.
    val adNative = TTAdSdk.getAdManager().createAdNative(context)
    val adSlot = AdSlot.Builder().setCodeId(unitId)
        .setOrientation(1)
        .build()
    adNative.loadFullScreenVideoAd(
        adSlot, PangleLoadListener(
        reqId, listener, emptyAd
    )
    )
  }

  inner class PangleLoadListener(
      private val reqId: String,
      private val listener: AdLoadListener?,
      private val ad: PangleInterstitialAd
  ) : TTAdNative.FullScreenVideoAdListener {

    private var loadedAd: PangleInterstitialAd? = null

    /**
     * These flags belong to each listener, so one click and one impression are reported per load.
     */
    private var shown = false
    private var clicked = false

    override fun onError(code: Int, msg: String?) {
      Logger.e("ins ad, ${reqId} load error, ${code} - $msg")
      // A null SDK message is passed on as an empty string, so the listener always receives text.
      listener?.onAdFailed(ad, code, msg ?: "")
    }

    override fun onFullScreenVideoAdLoad(fullScreenAd: TTFullScreenVideoAd?) {
      // web ad was null, indicates that this ad cannot be loaded.
      if (fullScreenAd == null) {
        Logger.e("ins ad, ${reqId} load error, web ad $fullScreenAd")
        listener?.onAdFailed(ad, AdErrorCode.AD_ERROR_NO_AD.code, AdErrorCode.AD_ERROR_NO_AD.msg)
        return
      }
      loadedAd = PangleInterstitialAd(fullScreenAd, reqId)
      // interaction listener
      fullScreenAd.setFullScreenVideoAdInteractionListener(PangleInteractionListener())
      // The interaction listener is attached before the caller is told of the load, so a show
      // started from the fill (onAdShown) already reports its events.
      listener?.onAdShown(loadedAd)
      Logger.e("ins ad, ${reqId} load suc")
    }

    override fun onFullScreenVideoCached() {
      Logger.e("ins ad, ${reqId} video cached")
    }

    inner class PangleInteractionListener : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

      /**
       * Set only by onVideoComplete and read at close, so a video that never completed is reported
       * as false.
       */
      private var videoCompleted = false

      override fun onAdVideoBarClick() {
        if (clicked) return
        clicked = true
        Logger.e("ins ad, ${reqId} ad click")
        listener?.onAdLoaded(loadedAd)
      }

      override fun onAdShow() {
        if (shown) return
        shown = true
        Logger.e("ins ad, ${reqId} ad show")
        listener?.onAdImpression(loadedAd)
      }

      override fun onAdClose() {
        Logger.e("ins ad, ${reqId} ad close")
        // pass whether the video played to the end
        listener?.onAdClosed(loadedAd, videoCompleted)
      }

      override fun onVideoComplete() {
        Logger.e("ins ad, ${reqId} video complete")
        videoCompleted = true
      }

      override fun onSkippedVideo() {
        Logger.e("ins ad, ${reqId} skip video")
      }
    }
  }
}
