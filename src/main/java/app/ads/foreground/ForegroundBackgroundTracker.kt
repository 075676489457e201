/*
 * Decides when to show a back-to-app interstitial by counting the activity instances that have
 * resumed and not yet stopped. onActivityResumed adds each instance's key to resumedActivities,
 * and only the change from none to one entry marks the app as foreground and calls
 * showInterstitialOnForeground. onActivityStopped removes the key, and when none remain it marks
 * the app as background, records the wall-clock time and preloads the ad. The ad is shown only if
 * the time away exceeds the configured limit and the ad is ready, so the first foreground after
 * launch shows nothing. appStartElapsed lives in the companion and is set on resume and cleared on
 * background.
 */
package app.ads.foreground

import android.app.Activity
import android.os.SystemClock
import ad.sdk.AdSdk
import ads.config.BackToAppConfig
import app.activity.ActivityStackManager
import app.ads.events.AdsBusinessLogger
import logging.Logger
import com.ixvonex.ad.ad_one.sdk.interstitial.InterstitialAdActivity
import com.ixvonex.ad.ad_sdk.ui.AdSplashActivity
import com.ixvonex.ad.adbusiness.interstitial.AdInterstitialInterceptor
import lifecycle.activity.ForegroundSwitchCallback

class ForegroundBackgroundTracker : ForegroundSwitchCallback() {
    override val tag: String = "ad_fore_back"
    override val callbackName: String get() = tag
    private var inForeground = false

    /**
     * -1 means no background has been recorded yet, and showInterstitialOnForeground returns early
     * while it holds.
     */
    private var lastBackgroundTime = -1L

    companion object {
        /**
         * Zero means unset: it is filled on the first resume after being zero and reset whenever
         * the last activity stops, so elapsed time counts from the latest foreground entry.
         */
        private var appStartElapsed: Long = 0
        /**
         * While appStartElapsed is still zero this returns the whole elapsedRealtime since boot.
         */
        fun getElapsedSinceStart(): Long {
            return SystemClock.elapsedRealtime() - appStartElapsed
        }
    }

    fun recordBackground(activity: Activity) {
        lastBackgroundTime = System.currentTimeMillis()

        // Preloading while going to background gives the ad time to be ready on return; nothing
        // loads when no created activity is on the stack.
        ActivityStackManager.instance.getTopCreatedActivity()?.let {
            AdSdk.loadAdSafely(it, "backtoapp_interstitial")
        }
    }


    fun showInterstitialOnForeground(activity: Activity) {
        Logger.e("onForeground activity : " + activity.javaClass.name)
        // When the interceptor reports an intercept, this foreground entry neither shows nor loads
        // an ad.
        if (AdInterstitialInterceptor.consumeInterceptFlag()) {
            Logger.e("interstitial ad is be intercepted")
            return
        }
        // A return that lands on a full-screen ad activity, the app's own splash and interstitial
        // activities included, must not open another ad on top of it.
        if (activity is AdSplashActivity
            || activity.javaClass.name == "com.mopub.mobileads.MoPubFullscreenActivity"
            || activity.javaClass.name == "com.facebook.ads.AudienceNetworkActivity"
            || activity.javaClass.name == "com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity"
            || activity.javaClass.name == "com.bytedance.sdk.openadsdk.activity.TTFullScreenExpressVideoActivity"
            || activity.javaClass.name == "com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity"
            || activity.javaClass.name == "com.bytedance.sdk.openadsdk.activity.TTRewardExpressVideoActivity"
            || activity.javaClass.name == "com.huawei.openalliance.ad.ppskit.activity.InterstitialAdActivity"
            || activity.javaClass.name == "com.my.target.common.MyTargetActivity"
            || activity.javaClass.name == "com.torrono.sdk.ui.activity.InteractiveWebActivity"
            || activity.javaClass.name == "com.vungle.warren.ui.VungleActivity"
            || activity is InterstitialAdActivity
        ) {
            Logger.e("ad is showing")
            return

        }
        // No background has happened since this tracker was created, as on a cold start.
        if (lastBackgroundTime == -1L) {
            return
        }

        // Example: with 30 seconds configured, a return after 31000 ms passes and one after 20000
        // ms does nothing; the comparison is strict, so exactly 30000 ms also does nothing.
        if ((System.currentTimeMillis() - lastBackgroundTime) > (BackToAppConfig().getBackgroundNeedTimeSeconds() * 1000L)) {
            // With an ad ready it is shown through the splash activity using the configured delay
            // and countdown; otherwise a load is started so a later return can show one.
            if (AdSdk.hasAd("backtoapp_interstitial")) {
                AdsBusinessLogger.instance.logInterstitialScene(activity::class.java.name)
                AdSplashActivity.start(
                    activity,
                    "backtoapp_interstitial",
                    BackToAppConfig().getSplashDelay(),
                    countDown = BackToAppConfig().getCloseCountdownSeconds()
                )
            } else {
                ActivityStackManager.instance.getTopCreatedActivity()?.let {
                    AdSdk.loadAdSafely(it, "backtoapp_interstitial")
                }
            }
        }
    }

    /**
     * True while the main activity was the last one resumed; cleared by any other resume or by the
     * main activity stopping.
     */
    private var isMainActivityResumed = false

    /**
     * Used as a set of activity instances, keyed by class name and identity hash, so each instance
     * is added on resume and removed on its own stop.
     */
    private val resumedActivities = mutableMapOf<String, Int>()

    override fun onActivityResumed(activity: Activity) {
        if(ForegroundBackgroundTracker.appStartElapsed == 0L){
            ForegroundBackgroundTracker.appStartElapsed = SystemClock.elapsedRealtime()
        }
        // The router activity is skipped here and in onActivityStopped, so it never counts toward
        // being in the foreground.
        if (activity.javaClass.name == "free.tube.premium.cydetro.tuber.ptoapp.RouterActivity") {
            return
        }
        // A repeated resume of the main activity while the flag is set is ignored, so it cannot
        // retrigger the foreground path.
        if (isMainActivityResumed && activity.javaClass.name == "com.welsabex.ixvonex.main.MainActivity") {
            return
        }
        isMainActivityResumed = (activity.javaClass.name == "com.welsabex.ixvonex.main.MainActivity")
        Logger.e("onActivityResumed activity : " + activity.javaClass.name)

        // Size is compared before and after the put, so re-putting an existing key or adding a
        // second activity is not treated as entering the foreground.
        val size = resumedActivities.size
        resumedActivities[activity.javaClass.name + "@" + System.identityHashCode(activity)] = 1
        if (size == 0 && resumedActivities.size == 1) {
            inForeground = true
            AdInterstitialInterceptor.setAppInFore(true)
            showInterstitialOnForeground(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity.javaClass.name == "free.tube.premium.cydetro.tuber.ptoapp.RouterActivity") {
            return
        }
        if (activity.javaClass.name == "com.welsabex.ixvonex.main.MainActivity") {
            isMainActivityResumed = false
        }
        Logger.e("Stopped activity : " + activity.javaClass.name)
        super.onActivityStopped(activity)

        resumedActivities.remove(activity.javaClass.name + "@" + System.identityHashCode(activity))
        // Only the last stop counts as background: with A and B resumed, stopping A leaves one
        // entry and nothing happens, and stopping B empties the map.
        if (resumedActivities.isEmpty()) {
            inForeground = false
            AdInterstitialInterceptor.setAppInFore(false)
            recordBackground(activity)
            ForegroundBackgroundTracker.appStartElapsed = 0
        }
    }
}
