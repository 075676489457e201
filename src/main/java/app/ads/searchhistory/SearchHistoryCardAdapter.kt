/*
 * Builds search-result feed ad cards and caps how many ad slots are placed across a first page and
 * its load-more pages. mapCardsByTab trims the parent's slot-to-size map against the list maximum
 * from SearchResultNativeConfig and keeps a running count that a fresh request resets. loadAdById
 * wraps ad lookup in a provider lambda handed to the card, and picks a small or big card by size.
 */
package app.ads.searchhistory

import ad.common.BundleHolder
import ad.search.SearchAdItem
import ad.search.SearchResultBigAdDelegate
import app.activity.ActivityStackManager
import app.adcache.AdCacheManager
import app.adsize.AdSize
import app.ads.loader.FeedAdLoader
import ads.api.NativeAdInfo
import ads.config.FeedAdConfig
import ads.config.SearchResultNativeConfig
import click.ListItem
import logging.Logger

class SearchHistoryCardAdapter : FeedAdLoader() {

    /**
     * Counts slots tested since the last non-load-more request. Rejected entries are counted too,
     * so the value can pass the maximum.
     */
    private var insertedAdCount = 0

    override fun createConfig(): FeedAdConfig {
        return SearchResultNativeConfig()
    }

    override fun loadAdById(uuid: String, cardType: AdSize): ListItem {
        // The lambda does not run here; the card invokes it. Each run builds a unit for uuid and,
        // when an activity is on the stack, asks the cache to load another ad for the placement.
        val holderProvider: () -> NativeAdInfo? = {
            AdCacheManager.instance.let {
                val realId = it.resolveAdId(placementId)
                val ad = createUnit(realId, uuid)
                if (ActivityStackManager.instance.getTopCreatedActivity() != null) {
                    it.loadAd(placementId, BundleHolder().withAdChoicePosition().bundle, null)
                }
                ad as? NativeAdInfo
            }
        }
        return if (cardType == AdSize.SMALL) {
            SearchAdItem(placementId, holderProvider).apply {
                visiblePosition = createConfig().getAllowHolderIndex()
            }
        } else {
            SearchResultBigAdDelegate(placementId, holderProvider).apply {
                visiblePosition = createConfig().getAllowHolderIndex()
            }
        }
    }

    override fun mapCardsByTab(
        cardList: List<AdSize>,
        loadMore: Boolean,
        tabPosition: Int,
        tabId: String,
        level: Int
    ): Map<Int, AdSize> {
        val config = SearchResultNativeConfig().getListMax()
        return if (loadMore) {
            // With a maximum of 3, a first page of 2 slots keeps both (count 2). A load-more page
            // of 2 slots keeps one and drops one (count 4). Any later load-more page then gets
            // nothing.
            if (insertedAdCount >= config) {
                emptyMap()
            } else {
                super.mapCardsByTab(cardList, loadMore, tabPosition, tabId, level).toMutableMap().filter {
                    Logger.debug("insertedAdSize : $insertedAdCount  config : $config  isLoadMore : $loadMore size : ${cardList.size}")
                    insertedAdCount++ < config
                }
            }
        } else {
            // A non-load-more request starts a new list, so the cap applies afresh.
            insertedAdCount = 0
            super.mapCardsByTab(cardList, loadMore, tabPosition, tabId, level).toMutableMap().filter {
                Logger.debug("insertedAdSize : $insertedAdCount  config : $config  isLoadMore : $loadMore  size : ${cardList.size}")
                insertedAdCount++ < config
            }
        }
    }
}
