package app.adcache

import ad.common.ViewUtils
import ad.sdk.AdSdk
import ads.config.AdProviderConfig
import android.content.Context
import android.os.Bundle
import mediation.AdLoaderListener

/**
 * Ad cache and preloader. With the cache switch of ad_config on, the placements named in its
 * ad_cache_task_list (comma separated) share the "native_cache" placement: their ads are loaded
 * into and taken from it. Every other placement loads and shows under its own id.
 */
object AdCacheManager {
    val instance get() = this

    const val CACHE_PLACEMENT = "native_cache"

    private var cacheEnabled = false
    private var cachedPlacements: Set<String> = emptySet()

    /** Re-reads the cache switch and task list of ad_config. */
    fun updateConfig() {
        val config = AdProviderConfig()
        cacheEnabled = config.isCacheEnabled()
        cachedPlacements = config.getCacheTaskList().split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
        ViewUtils.instance.logAd("cache", "cache $cacheEnabled, tasks $cachedPlacements")
    }

    /** The placement an ad of [placementId] is loaded into and taken from. */
    fun resolveAdId(placementId: String): String =
        if (cacheEnabled && placementId in cachedPlacements) CACHE_PLACEMENT else placementId

    /** Loads [placementId] (through the cache where it is cached) with the application context. */
    fun loadAd(placementId: String, extraInfo: Bundle?, adEventCallback: AdLoaderListener?) {
        val context = AdSdk.application ?: return
        showAd(context, placementId, extraInfo, adEventCallback)
    }

    /** Loads [key] so that an ad is ready when the screen asks for it. */
    fun showAd(context: Context, key: String, bundle: Bundle?, callback: AdLoaderListener?) {
        AdSdk.loadAd(context, resolveAdId(key), bundle, callback)
    }
}
