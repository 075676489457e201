/*
 * Provides the back-press listener that decides whether an exit ad intercepts leaving the app.
 * Each press records a scene reach and checks the SDK cache for the exit ad. With no cached ad, it
 * starts a load and returns false. With a cached ad, it returns false until the configured minutes
 * since launch have passed; after that it shows the cached native ad in ExitDialog, starts a
 * replacement load, and returns whether the dialog was shown.
 */
package com.ixvonex.ad.adbusiness.exit

import androidx.fragment.app.FragmentActivity
import ad.common.AdEventReporter
import ad.common.BundleHolder
import ad.sdk.AdSdk
import ads.api.NativeAdInfo
import ads.config.AdAppExitConfig
import app.activity.ActivityStackManager
import app.adcache.AdCacheManager
import app.ads.exit.ExitDialog
import app.ads.foreground.ForegroundBackgroundTracker
import overlay.showDialog
import back.press.BackPressListener
import com.ixvonex.ad.ad_interface.IAdBackPressableProvider
import java.util.concurrent.TimeUnit
import log.e

class AdBackPressableProvider : IAdBackPressableProvider {

    /**
     * Built on first use, which only happens on the branch where a cached ad exists.
     */
    private val config: AdAppExitConfig by lazy {
        AdAppExitConfig()
    }

    /**
     * Each read of this property creates a new listener object.
     */
    override val adBackPressable: BackPressListener get() {
        return object : BackPressListener {
            override fun onBackPressed(): Boolean {
                "back press".e()
                AdEventReporter.trackAdSceneReach("ad_app_exit")
                val hasAd =
                    AdSdk.hasAd(AdCacheManager.resolveAdId("ad_app_exit"))
                // Every path returns false except the one where the dialog is actually shown.
                return if (!hasAd) {
                    "exit app has no ad".e()
                    // The load is only started while some activity is resumed, and the press still
                    // returns false.
                    if (ActivityStackManager.getTopResumedActivity() != null) {
                        AdCacheManager
                            .loadAd(
                                "ad_app_exit",
                                BundleHolder()
                                    .withAdChoicePosition()
                                    .bundle,
                                null
                            )
                    }
                    false
                } else {
                    // For example, with 3 configured minutes the threshold is 180000 ms. A press
                    // at 120000 ms elapsed returns false and leaves the cached ad untouched.
                    if (ForegroundBackgroundTracker.getElapsedSinceStart() <
                        TimeUnit.MINUTES.toMillis(config.getShowAfterLaunchMinutes())
                    ) {
                        "press back before show ad config minutes : ${ForegroundBackgroundTracker.getElapsedSinceStart()}".e()
                        return false
                    }
                    val ad = AdSdk.getAd(AdCacheManager.resolveAdId("ad_app_exit"))
                    var shown = false
                    if (ad != null) {
                        val topActivity = ActivityStackManager.getTopResumedActivity()
                        // All three conditions must hold. Otherwise the ad is not shown and shown
                        // stays false, but the replacement load below still starts.
                        if (topActivity != null && ad is NativeAdInfo && topActivity is FragmentActivity) {
                            // The cached ad goes to the dialog.
                            ExitDialog().setNativeAd(ad).showDialog()
                            shown = true
                        }
                        // A replacement load starts for the next back press.
                        AdCacheManager
                            .loadAd(
                                "ad_app_exit",
                                BundleHolder()
                                    .withAdChoicePosition()
                                    .bundle,
                                null
                            )
                    }
                    "exit app ad is loaded : ${ad != null}".e()
                    // The result depends on whether the dialog was shown.
                    shown
                }
            }
        }
    }
}
