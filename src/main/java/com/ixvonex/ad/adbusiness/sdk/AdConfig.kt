/*
 * Holds the ad settings that other ad code queries: a global switch, a new-user protection window
 * in milliseconds, the install time, and per-placement remote configs keyed by function key. The
 * constructor loads all of them and registers a listener on the "ad" config section. That listener
 * rebuilds the same values on the main thread and, if an activity is resumed, has the cache
 * manager update and preload five placements. A channel listener refreshes the install time once.
 * Lookups by placement id fall back to prefix matching against the function keys.
 */
package com.ixvonex.ad.adbusiness.sdk

import app.activation3.ChannelCallback
import app.activity.ActivityStackManager
import app.adcache.AdCacheManager
import ads.config.AdAppExitConfig
import ads.config.AdProviderConfig
import ads.config.BackToAppConfig
import ads.config.HomeFeedAdConfig
import ads.config.NativeCacheConfig
import ads.config.RemoteAdConfig
import ads.config.SearchHistoryNativeConfig
import ads.config.SearchResultNativeConfig
import ads.config.TrendingFeedNativeConfig
import ads.config.VideoDetailAdConfig
import com.ixvonex.activation_interface.IActEventManager
import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.ad.ad_sdk.config.IAdConfig
import com.ixvonex.config_interface.IConfigCenter
import ad.common.BundleHolder
import ad.common.ViewUtils
import logging.Logger

class AdConfig : IAdConfig {

    /**
     * Keyed by each config's functionKey; a later config with the same key replaces the earlier
     * one, and refreshes overwrite entries in place.
     */
    private var placementConfigMap: MutableMap<String, RemoteAdConfig> = mutableMapOf()

    private var adSwitch: Boolean = false

    private var adNewUserProtectTime: Long = 0L

    private var installTime: Long = 0L

    init {
        val adProviderConfig = AdProviderConfig()
        adSwitch = adProviderConfig.isAdSwitchOn()
        // Converts hours to milliseconds, so 2 hours gives 2 * 3,600,000 = 7,200,000 ms.
        adNewUserProtectTime = adProviderConfig.getNewUserProtectHours() * (60 * 60 * 1000L)
        listOf(
                HomeFeedAdConfig(),
                VideoDetailAdConfig(),
                AdAppExitConfig(),
                NativeCacheConfig(),
                TrendingFeedNativeConfig(),
                SearchResultNativeConfig(),
                BackToAppConfig(),
                SearchHistoryNativeConfig()
        ).forEach { item ->
            placementConfigMap[item.functionKey] = item
        }
        installTime = ISPActivationDataReader.getInstance().installTime
        Logger.e("AdConfig installTime : $installTime")
        // The callback posts its work to the main thread, so the fields and the map are replaced
        // there rather than on the notifying thread.
        IConfigCenter.getInstance().addSectionChangeListener("ad") {
            ViewUtils.instance.postToMainThread {
                ViewUtils.instance.logAd("update-config", "ad")
                val proConfig = AdProviderConfig()
                adSwitch = proConfig.isAdSwitchOn()
                adNewUserProtectTime = proConfig.getNewUserProtectHours() * (60 * 60 * 1000L)
                listOf(
                        HomeFeedAdConfig(),
                        VideoDetailAdConfig(),
                        AdAppExitConfig(),
                        NativeCacheConfig(),
                        TrendingFeedNativeConfig(),
                        SearchResultNativeConfig(),
                        BackToAppConfig(),
                        SearchHistoryNativeConfig()
                ).forEach { config ->
                    placementConfigMap[config.functionKey] = config
                }
                // The cache refresh and preloading run only when a resumed activity exists;
                // otherwise only the fields are updated.
                ActivityStackManager.getTopResumedActivity()?.let {
                    it.application
                    AdCacheManager.instance.updateConfig()
                    listOf(
                            AdAppExitConfig(),
                            HomeFeedAdConfig(),
                            TrendingFeedNativeConfig(),
                            VideoDetailAdConfig(),
                            SearchHistoryNativeConfig()
                    ).forEach {
                        AdCacheManager.instance.loadAd(placementId = it.functionKey, extraInfo = BundleHolder().withAdChoicePosition().bundle, adEventCallback = null)
                    }
                }
            }

        }
        IActEventManager.getInstance().addActEventListener(object : ChannelCallback {
            override fun onStart() {

            }

            override fun onChannelChanged(changed: Boolean) {
                // The listener removes itself on the first channel change, so the install time is
                // re-read only once.
                IActEventManager.getInstance().removeActEventListener(this)
                installTime = ISPActivationDataReader.getInstance().installTime
                Logger.e("ActEventManager installTime : $installTime")
            }

            override fun onStop() {

            }

        })
    }

    /**
     * An exact key match comes first. Otherwise any functionKey that is a case-sensitive prefix of
     * the id matches, and when several match, the last one in map iteration order wins. For
     * example, "feed_2" would match a key "feed" if no exact entry exists.
     */
    private fun getPlacementConfig(placementId: String): RemoteAdConfig? {
        return if (placementConfigMap[placementId] != null) {
            placementConfigMap[placementId]
        } else {
            var tmpConfig: RemoteAdConfig? = null
            placementConfigMap.forEach { (_, config) ->
                if (placementId.startsWith(config.functionKey, false)) {
                    tmpConfig = config
                }
            }
            tmpConfig
        }
    }

    override fun getAdSwitch(): Boolean {
        return adSwitch
    }

    /**
     * Yields false when the id is null or no config matches it; otherwise it defers to that
     * config's isEnabled.
     */
    override fun getAdSwitch(placementId: String?): Boolean {
        val config = getPlacementConfig(placementId ?: "")
        return if (config != null && placementId != null) config.isEnabled() else false
    }

    override fun getInstallTime(): Long {
        return installTime
    }

    override fun getNewUserProtectTime(): Long {
        return adNewUserProtectTime
    }

    /**
     * Returns -1 when the id is null or unmatched; the inner returns leave the function directly.
     */
    override fun getShowCountMax(placementId: String?): Int {
        return getPlacementConfig(placementId ?: "")?.let {
            if (placementId != null) {
                return it.getShowCountMax()
            }
            return -1
        } ?: -1
    }

    /**
     * The interval is stored in seconds and returned in milliseconds, so 30 gives 30,000; it is -1
     * when the id is null or unmatched.
     */
    override fun getShowTimeInterval(placementId: String?): Long {
        return getPlacementConfig(placementId ?: "")?.let {
            if (placementId != null) {
                return it.getShowIntervalSecond() * 1000L
            }
            return -1
        } ?: -1
    }
}
