/*
 * Defines card ad loaders: they create an ad unit for a placement, turn a native ad into a list
 * item of a card size, and map card sizes to positions for each tab.
 */
package app.card.ads

import ads.api.AdInfo
import ads.api.NativeAdInfo
import app.adsize.AdSize
import click.ListItem

/**
 * @ClassName CardAdLoader
 * @Description 卡片广告加载器
 */
interface CardAdLoader {
  fun createUnit(placementId: String, unitId: String): AdInfo?

  /**
   * 加载广告
   */
  fun loadAd(ad: NativeAdInfo, cardType: AdSize): ListItem

  /**
   * The default returns null, so loading by id is optional for loaders.
   */
  fun loadAdById(uuid: String, cardType: AdSize): ListItem? {
    return null
  }

  fun mapCardsByTab(
    cardList: List<AdSize>,
    loadMore: Boolean,
    tabPosition: Int,
    tabId: String,
    level: Int
  ): Map<Int, AdSize>

  /**
   * AdSdk placementID
   */
  val placementId: String
}
