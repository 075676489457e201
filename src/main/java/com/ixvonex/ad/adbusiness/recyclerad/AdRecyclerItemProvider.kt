/*
 * Decides which ad items go into a feed for a given scene and at which positions. getAdItem takes
 * the CardAdLoader for the scene, built once and then cached in strategyList. It asks the loader
 * to map the card list to slot positions and reports a scene reach for each slot. Each slot is
 * then filled through loadAdById for the two feed loaders, or by building a native unit and
 * loading it for the other loaders. The result is a list of (position, item) pairs, and scenes
 * with no loader yield an empty list.
 */
package com.ixvonex.ad.adbusiness.recyclerad

import app.activity.ActivityStackManager
import app.adcache.AdCacheManager
import ad.sdk.AdSdk
import app.adsize.AdSize
import ads.api.NativeAdInfo
import com.ixvonex.ad.ad_interface.strategy.IAdItemInsertStrategy
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import ad.common.AdEventReporter
import ad.common.BundleHolder
import click.ListItem
import app.ads.loader.FeedAdLoader as AdLoader
import app.ads.loader.AltAdLoader
import logging.Logger
import ads2.PlacementAdLoader
import ad.scene.Scene
import ad.scene.TabPointer
import ad.search.AdVisibilityItem
import app.ads.searchhistory.SearchHistoryCardAdapter
import app.ads.searchhistory.SearchHistoryNativeProvider
import app.card.ads.CardAdLoader

class AdRecyclerItemProvider : IAdItemInsertStrategy {
    /**
     * Holds one loader per scene, reused on every later call for that scene; the LinkedHashMap
     * keeps insertion order.
     */
    private val strategyList: MutableMap<Scene, CardAdLoader> = LinkedHashMap()

    /**
     * 返回需要插入的Item
     */
    override fun getAdItem(
            scene: Scene,
            uuid: String,
            pointer: TabPointer,
            cardList: List<AdSize>,
            loadMore: Boolean,
            lanvoTixTransmit: ILanvoTixTransmit
    ): List<Pair<Int, ListItem>> {
        Logger.e("getAdItem  scene : $scene   uuid : $uuid    pointer ： $pointer")
        cardList.size
        // For search content, the search-result native placement is also requested on each call,
        // before the scene's own loader runs.
        if (scene == Scene.SearchContent) {
            AdCacheManager.instance.loadAd("searchresult_native", BundleHolder().withAdChoicePosition().bundle, null)
        }
        val strategy = getAdStrategy(scene)
        if (strategy != null) {
            Logger.e("strategy : $strategy")
            val positionList = strategy.mapCardsByTab(cardList, loadMore, pointer.position, pointer.positionId, pointer.level)
            // Reach is reported once per mapped slot, whether or not an ad later fills it.
            for (entry in positionList.entries) {
                AdEventReporter.instance.trackAdSceneReach(strategy.placementId)
            }
            val result = mutableListOf<Pair<Int, ListItem>>()
            Logger.e("positionList : $positionList")
            when (strategy) {
                is AdLoader, is AltAdLoader -> {
                    // Slots whose loadAdById returns null are dropped; keys are added as they come
                    // from the mapping.
                    for (entry in positionList.entries) {
                        strategy.loadAdById(uuid, entry.value)?.let { adItem ->
                            result.add(entry.key to adItem)
                        }
                    }
                }
                else -> {
                    // When the SDK holds no ad for the resolved id, a load is requested, but only
                    // if some created activity exists. Every scene but SearchContent then returns
                    // nothing, while SearchContent continues to the slot loop.
                    if (!AdSdk.hasAd(AdCacheManager.instance.resolveAdId(strategy.placementId))) {
                        Logger.e("strategy : $strategy   has no ad")
                        if (ActivityStackManager.instance.getTopCreatedActivity() != null) {
                            AdCacheManager.instance.loadAd(strategy.placementId, BundleHolder().withAdChoicePosition().bundle, null)
                        }
                        if (scene != Scene.SearchContent) {
                            return emptyList()
                        }
                    }
                    for (entry in positionList.entries) {
                        // A new unit is created for each position, and units that are not
                        // NativeAdInfo are skipped.
                        val unit = strategy.createUnit(AdCacheManager.instance.resolveAdId(strategy.placementId), uuid)
                        (unit as? NativeAdInfo)?.let { nativeAd ->
                            val adItem = strategy.loadAd(nativeAd, entry.value)
                            // Slots keyed -1 are skipped, as are slots whose loadAd returned null.
                            if (entry.key != -1 && adItem != null) {
                                val position = entry.key
                                // On load-more pages, visiblePosition is reset to 0; items that
                                // are not AdVisibilityItem are added unchanged.
                                if (loadMore) {
                                    (adItem as? AdVisibilityItem<*>)?.apply {
                                        visiblePosition = 0
                                    }
                                }
                                result.add(position to adItem)
                            }
                        }
                    }
                }
            }
            return result
        }
        return emptyList()
    }

    /**
     * Featured and Trending get the two feed loaders, VideoDetail a placement loader, and
     * SearchResult and SearchContent the search-history providers. Other scenes get null, which is
     * not cached, so every call for them runs this lookup again.
     */
    private fun getAdStrategy(scene: Scene): CardAdLoader? {
        if (strategyList[scene] != null) {
            return strategyList[scene]
        }
        val cardAdLoader: CardAdLoader? = when (scene) {
            Scene.Featured -> AdLoader()
            Scene.Trending -> AltAdLoader()
            Scene.VideoDetail -> PlacementAdLoader()
            Scene.SearchResult -> {
                SearchHistoryCardAdapter()
            }
            Scene.SearchContent -> {
                SearchHistoryNativeProvider()
            }
            else -> {
                null
            }
        }
        if (cardAdLoader != null) {
            strategyList[scene] = cardAdLoader
        }
        return cardAdLoader
    }

}
