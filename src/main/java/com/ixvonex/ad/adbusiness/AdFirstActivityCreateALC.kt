/*
 * Sets up ads when the first activity is created. It initializes the ad SDK, then refreshes the ad
 * cache config. If the device is online, it either preloads four placements or reports a
 * search-history impression, depending on the Boolean the init callback receives. If the device is
 * offline, it registers a connectivity receiver that later preloads the same four placements,
 * reports the impression and then unregisters itself. The remaining lifecycle overrides only
 * delegate to the interface defaults, and callbackName returns the fixed placement string.
 */
package com.ixvonex.ad.adbusiness

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import app.ads.searchhistory.SearchHistoryNativeProvider
import app.ads2.AdFunctionKey
import app.adcache.AdCacheManager
import ad.common.BundleHolder
import ad.sdk.AdSdkConfig
import ad.sdk.AdSdk
import ads.config.AdAppExitConfig
import ads.config.HomeFeedAdConfig
import ads.config.TrendingFeedNativeConfig
import ads.config.VideoDetailAdConfig
import lifecycle.activity.FirstActivityCallback
import log.e
import network.NetworkState

class AdFirstActivityCreateALC(private val application: Application) : FirstActivityCallback {
    fun getApplication(): Application = application

    override fun onFirstCreate(activity: Activity, savedInstanceState: Bundle?) {
        // The lambda runs as the callback of AdSdk.init, and AdCacheManager.updateConfig is called
        // in it before any showAd call. The Boolean flag only matters once the network check
        // passes.
        AdSdk.init(application, AdSdkConfig.ConfigBuilder().build()) { alreadyForeground ->
            AdCacheManager.updateConfig()
            if (NetworkState.isConnected()) {
                // When the flag is false, the functionKey of each of the four configs is passed to
                // showAd with a bundle from withAdChoicePosition and a null last argument. When
                // the flag is true, no preload runs and only the impression is reported.
                if (alreadyForeground.not()) {
                    val list: List<AdFunctionKey> =
                        listOf(
                            AdAppExitConfig(),
                            HomeFeedAdConfig(),
                            TrendingFeedNativeConfig(),
                            VideoDetailAdConfig()
                        )
                    list.forEach { key ->
                        AdCacheManager.showAd(
                            application,
                            key.functionKey,
                            BundleHolder()
                                .withAdChoicePosition()
                                .bundle,
                            null
                        )
                    }
                } else {
                    SearchHistoryNativeProvider.reportImpression(application)
                }
            } else {
                // Wait for connectivity before preloading
                registerConnectivityReceiver()
            }
        }
    }

    /**
     * One receiver object exists per instance, so register and unregister always act on the same
     * object. A broadcast that arrives while still disconnected changes nothing and leaves the
     * receiver registered for the next change.
     */
    private val connectivityReceiver = object : BroadcastReceiver() {
        override
        fun onReceive(context: Context, intent: Intent) {
            if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
                if (NetworkState.isConnected()) {
                    "preload ad on network connected".e()
                    // Unlike the init callback, this path both preloads and reports the
                    // impression, with no foreground flag to choose between them.
                    listOf(
                        AdAppExitConfig(),
                        HomeFeedAdConfig(),
                        TrendingFeedNativeConfig(),
                        VideoDetailAdConfig()
                    ).forEach { key ->
                        AdCacheManager.showAd(
                            application,
                            key.functionKey,
                            BundleHolder().withAdChoicePosition().bundle,
                            null
                        )
                    }
                    // The lambda parameter shadows the application field, and the context is cast
                    // to Application before being passed on.
                    context.applicationContext?.let { application ->
                        SearchHistoryNativeProvider.reportImpression(application as Application)
                    }
                    // Unregistering after the first connected broadcast limits the preload to once
                    // per registration.
                    unregisterConnectivityReceiver()
                }
            }
        }
    }

    fun registerConnectivityReceiver() {
        // Any exception from building the filter or registering is discarded. After such a failure
        // no receiver exists and the offline preload never runs.
        runCatching {
            val filter = IntentFilter()
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            application.registerReceiver(connectivityReceiver, filter)
        }
    }

    fun unregisterConnectivityReceiver() {
        runCatching {
            // unregisterReceiver throws for a receiver that is not registered, and runCatching
            // discards that exception, so a call made while unregistered does nothing.
            application.unregisterReceiver(connectivityReceiver)
        }
    }

    /**
     * Returned as callbackName.
     */
    private val placement: String = "ad_first"

    override val tag: String
        get() = super.tag

    override val key: String
        get() = super.key

    override val callbackName: String
        get() = this.placement

    /**
     * Recreation of the first activity triggers no ad work.
     */
    override fun onRecreate(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        super.onActivityCreated(activity, bundle)
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        super.onActivitySaveInstanceState(activity, bundle)
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
    }
}
