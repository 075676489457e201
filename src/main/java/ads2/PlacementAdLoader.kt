/*
 * Builds home-feed ad list items for one placement, each holding a supplier of the native ad to
 * show. One path wraps an ad that is already loaded; the other creates it later from the cached ad
 * id and a uuid. Both paths call AdCacheManager.loadAd for the same placement, but only while a
 * created activity is on top of the stack. Both also take the item's visible position from the
 * config returned by createConfig.
 */
package ads2

import ad.common.BundleHolder
import ad.search.HomeFeedAdItem
import ads.api.NativeAdInfo
import ads.config.FeedAdConfig
import ads.config.VideoDetailAdConfig
import app.ads.loader.FeedAdLoader as AdLoader
import app.adcache.AdCacheManager
import app.activity.ActivityStackManager
import app.adsize.AdSize
import click.ListItem
import calronia.binding.AdLayoutBinding

class PlacementAdLoader : AdLoader() {
    override fun loadAd(ad: NativeAdInfo, cardType: AdSize): ListItem {
        // The supplier only returns the ad passed in; it does no loading of its own.
        val adItem = HomeFeedAdItem(
            placementId,
            { ad }
        )
        // This request runs once, when the item is built, and is skipped when no created activity
        // is on top.
        if (ActivityStackManager.getTopCreatedActivity() != null) {
            AdCacheManager.loadAd(
                placementId,
                BundleHolder().withAdChoicePosition().bundle,
                null
            )
        }
        // createConfig builds a new VideoDetailAdConfig on each call, so this reads the index from
        // a fresh config.
        adItem.visiblePosition = (createConfig().getAllowHolderIndex())
        return adItem
    }

    override fun loadAdById(uuid: String, cardType: AdSize): ListItem {
        // The lambda resolves the cached ad id plus uuid; a unit that is not NativeAdInfo yields
        // null.
        val adItem = HomeFeedAdItem(
            placementId
        ) {
            (createUnit(
                AdCacheManager.resolveAdId(placementId),
                uuid
            ) as? NativeAdInfo).let { ad ->
                if (ActivityStackManager.getTopCreatedActivity() != null) {
                    // Because this runs inside the supplier, the cache request happens each time
                    // the item calls the supplier, not when the item is built.
                    AdCacheManager.loadAd(
                        placementId,
                        BundleHolder().withAdChoicePosition().bundle,
                        null
                    )
                }
                return@let ad
            }
        }
        adItem.visiblePosition = (createConfig().getAllowHolderIndex())
        return adItem
    }

    override fun createConfig(): FeedAdConfig {
        // Setting the config type here controls the holder index that both load paths assign.
        return VideoDetailAdConfig()
    }
}
