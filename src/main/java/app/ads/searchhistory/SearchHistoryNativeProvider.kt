/*
 * Schedules the native ad card shown in search history. It decides the card's slot, picks one of
 * two card styles for each ad, and reports an impression when the card is built. createUnit caches
 * one unit under its unit id, so repeated requests for the same id reuse it. Style choice reads
 * the show-style-B platform and sub-platform lists from a lazily created
 * SearchHistoryNativeConfig.
 */
package app.ads.searchhistory

import ad.common.AdEventReporter
import ad.common.BundleHolder
import ad.search.SearchRelatedAdDelegate
import ad.search.SearchRelatedAdItem
import ad.sdk.AdSdk
import android.app.Application
import app.adcache.AdCacheManager
import app.adsize.AdSize
import app.card.ads.CardAdLoader
import ads.api.AdInfo
import ads.api.NativeAdInfo
import ads.config.SearchHistoryNativeConfig
import click.ListItem

/**
 * 搜索记录信息流广告调度
 */
class SearchHistoryNativeProvider : CardAdLoader {

    override val placementId = "searchhistory_native"

    /**
     * Holds the last unit id and its unit. It starts with no unit, so the first call always
     * fetches.
     */
    private var cachedUnit: Pair<String, AdInfo?> = "" to null

    val config by lazy { SearchHistoryNativeConfig() }

    /**
     * Style B ads become SearchRelatedAdItem and the others SearchRelatedAdDelegate. The
     * impression is reported while the card is built, and is skipped when AdSdk.application is
     * null.
     */
    override fun loadAd(ad: NativeAdInfo, cardType: AdSize): ListItem {
        val item = if (isPreferredAd(ad)) {
            SearchRelatedAdItem(ad, placementId)
        } else {
            SearchRelatedAdDelegate(ad, placementId)
        }
        AdSdk.application?.let { reportImpression(it) }
        return item
    }

    override fun loadAdById(uuid: String, cardType: AdSize): ListItem? = super.loadAdById(uuid, cardType)

    override fun createUnit(placementId: String, unitId: String): AdInfo? {
        // Reuse the cached unit while the same unit id is requested
        if (cachedUnit.first == unitId && cachedUnit.second != null) {
            return cachedUnit.second
        }
        // A null result returns null and leaves the earlier cache entry in place.
        val unit = AdSdk.getAd(placementId)
        if (unit != null) {
            cachedUnit = unitId to unit
            return cachedUnit.second
        }
        return null
    }

    /**
     * 卡片Style分配策略
     *
     * 此处返回Map，key为下标，value可枚举
     */
    override fun mapCardsByTab(cardList: List<AdSize>, loadMore: Boolean, tabPosition: Int, tabId: String, level: Int): Map<Int, AdSize> {
        // Only the first page gets an ad. Five cards without loadMore give {0: BIG}; an empty list
        // or a load-more page gives none.
        if (cardList.size <= 0) {
            return emptyMap()
        }
        if (cardList.size > 0 && !loadMore) {
            return mapOf(0 to AdSize.BIG)
        }
        return emptyMap()
    }

    /**
     * @return true: 样式B ,false: 样式A
     */
    fun isPreferredAd(ad: NativeAdInfo): Boolean {
        // -6,样式平台不对，后台又配置了B样式,边界case
        if (config.getShowStyleBSubPlatform().contains("facebook")) {
            AdEventReporter.instance.trackAdError(placementId, "facebook", "-1", "native", "-6", "wtf! Why is fb configured here!!!", "-1")
        }
        // Style B is chosen when the ad's source is in the platform list or its placement is in
        // the sub-platform list. The error report above does not change the result.
        return config.getShowStyleBPlatform().contains(ad.getAdSource()) || config.getShowStyleBSubPlatform().contains(ad.getAdPlacement())
    }

    companion object {
        fun reportImpression(context: Application) {
            // Uses the same placement name as placementId, so it can be called without an
            // instance.
            AdCacheManager.instance.showAd(context, "searchhistory_native", BundleHolder().withAdChoicePosition().bundle, null)
        }
    }
}
