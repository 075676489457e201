/*
 * Places feed ads between cards and wraps ads in list items. createConfig supplies the placement
 * key, item style and slot rules, so a subclass changes all three by overriding it. mapCardsByTab
 * keeps pendingOffset between calls: a first page recomputes it, and each load-more page uses the
 * gap left over, so pages must be mapped in order.
 */
package app.ads.loader

import app.activity.ActivityStackManager
import ad.common.BundleHolder
import app.adcache.AdCacheManager
import ads.config.FeedAdConfig
import ads.config.HomeFeedAdConfig
import ads.api.NativeAdInfo
import app.adsize.AdSize
import app.card.ads.BaseCardAdLoader
import ad.search.HomeFeedAdItem
import ad.search.SearchResultBigAdDelegate
import kotlin.math.max
import click.ListItem
import logging.Logger

open class FeedAdLoader : BaseCardAdLoader() {

    override val placementId: String
        get() = createConfig().functionKey

    // Insert position carried over to the next load-more page.
    @JvmField
    var pendingOffset: Int = 0

    override fun loadAd(
        ad: NativeAdInfo,
        cardType: AdSize
    ): ListItem {
        // When createConfig returns another FeedAdConfig type, a default HomeFeedAdConfig is used,
        // so style and holder index then come from defaults.
        val configModel = createConfig() as? HomeFeedAdConfig
            ?: HomeFeedAdConfig()
        val item = if (configModel.isStyleUseSearch()) {
            SearchResultBigAdDelegate(placementId) { ad }
        } else {
            HomeFeedAdItem(placementId) { ad }
        }
        // When any activity is on top, another ad is requested into the cache for this placement.
        if (ActivityStackManager.instance.getTopCreatedActivity() != null)
            AdCacheManager.instance.loadAd(placementId,BundleHolder().withAdChoicePosition().bundle, null)
        item.visiblePosition = configModel.getAllowHolderIndex()
        return item
    }


    override fun loadAdById(uuid: String, cardType: AdSize): ListItem {
        val configModel = createConfig() as? HomeFeedAdConfig
            ?: HomeFeedAdConfig()
        val item = if (configModel.isStyleUseSearch()) {
            SearchResultBigAdDelegate(placementId) {
                // This runs inside the item's lambda, so resolving the ad by uuid and requesting
                // another one happen only when the item calls it; a unit that is not a
                // NativeAdInfo becomes null.
                createUnit(AdCacheManager.instance.resolveAdId(placementId), uuid).also {
                    if (ActivityStackManager.instance.getTopCreatedActivity() != null)
                        AdCacheManager.instance.loadAd(placementId,BundleHolder().withAdChoicePosition().bundle, null)
                } as? NativeAdInfo
            }
        } else {
            HomeFeedAdItem(placementId) {
                createUnit(AdCacheManager.instance.resolveAdId(placementId), uuid).also {
                    if (ActivityStackManager.instance.getTopCreatedActivity() != null)
                        AdCacheManager.instance.loadAd(placementId,BundleHolder().withAdChoicePosition().bundle, null)
                } as? NativeAdInfo
            }
        }
        item.visiblePosition = configModel.getAllowHolderIndex()
        return item
    }


    override fun mapCardsByTab(
        cardList: List<AdSize>,
        loadMore: Boolean,
        tabPosition: Int,
        tabId: String,
        level: Int
    ): Map<Int, AdSize> {
        val cardSize = cardList.size
        if (cardSize <= 0) return emptyMap()
        val configModel = createConfig()
        // The tab filter applies only when either list is non-empty; then a match by position, or
        // by id ignoring case, is enough to allow ads.
        if (configModel.getTabPositionLimit().isNotEmpty() || configModel.getTabNameLimit().isNotEmpty()) {
            var show = false
            configModel.getTabPositionLimit().forEach {
                if (it == tabPosition) {
                    show = true
                }
            }
            configModel.getTabNameLimit().forEach {
                if (it.equals(tabId,true)) {
                    show = true
                }
            }
            if (!show){
                Logger.log("do not show ad !config limit by tab position or tab id")
                return mapOf()
            }

        }
        // Intervals below 1 become 1, so at least one card separates consecutive interval ads.
        val interval = max(configModel.getFeedListInterval(), 1)
        val fixations = configModel.getFeedFixation().sortedArray()
        val resultMap = LinkedHashMap<Int, AdSize>()

        var lastFixIndex = 0
        var fixAdded = 0
        if (!loadMore) {
            fixations.forEach { position ->
                var insertPosition = position
                // Clamps the fixed position to the range 0 through cardSize.
                if (insertPosition > cardSize) insertPosition =
                    cardSize
                if (insertPosition < 0) insertPosition = 0
                // Keys are positions in the combined list of cards and ads, so each earlier ad
                // shifts later fixed slots by one.
                lastFixIndex = insertPosition + fixAdded
                resultMap[lastFixIndex] = getCardAt(insertPosition - 1, cardList)
                fixAdded += 1
                pendingOffset = 0
            }
        } else {
            // A carried gap that falls within this page places the first ad there; a gap past this
            // page is reduced by the page size, and no ads are placed.
            val pendingIndex = pendingOffset
            if (pendingIndex in 1..cardSize) {
                fixAdded += 1
                resultMap[pendingIndex] = getCardAt(pendingOffset - 1, cardList)
                lastFixIndex = pendingOffset
                pendingOffset = 0
            } else if (pendingIndex > cardSize) {
                pendingOffset = pendingIndex - cardSize
                return resultMap
            }
        }
        var maxInsertIndex = 0
        while (true) {
            // Example: 10 cards, fixation [2], interval 3 gives ads at 2, 6 and 10; the next slot,
            // 14, exceeds 10 cards plus 3 ads, so the loop stops.
            maxInsertIndex = lastFixIndex + interval + 1
            if (maxInsertIndex > (cardSize + fixAdded)) break
            resultMap[maxInsertIndex] = getCardAt(lastFixIndex + interval, cardList)
            lastFixIndex += (interval + 1)
            fixAdded += 1
        }
        // Continuing the example, 14 - 10 - 3 = 1, so the next load-more page starts with an ad at
        // index 1.
        pendingOffset = maxInsertIndex - cardSize - fixAdded
        return resultMap
    }

    open fun createConfig(): FeedAdConfig {
        return HomeFeedAdConfig()
    }


}
