/*
 * Base card ad loader that gets ad units from AdSdk by placement and picks a card size for each
 * position.
 */
package app.card.ads

import ads.api.AdInfo
import ad.sdk.AdSdk
import app.adsize.AdSize

/**
 * @ClassName BaseCardAdLoader
 */
abstract class BaseCardAdLoader : CardAdLoader {
  override fun createUnit(placementId: String, unitId: String): AdInfo? {
    return AdSdk.getAd(placementId)
  }

  /**
   * Clamps position: -3 gives cardList[0], 9 on three entries gives the last one, and an empty
   * list gives BIG.
   */
  fun getCardAt(position: Int, cardList: List<AdSize>): AdSize {
    if (cardList.isEmpty()) {
      return AdSize.BIG
    }
    return when {
      position <= 0 -> cardList[0]
      position >= cardList.size -> cardList.last()
      else -> cardList[position]
    }
  }
}
