/*
 * Bottom-tab bubble for the Music tab whose visibility is LanvaLixConfig.guide. setSelected writes
 * that flag, so shouldShow afterwards returns whatever value was last set.
 */
package app.lanvalix

import app.bubble.BottomTabBubble
import app.bubble.SectionIds
import home.tabs.HomeTab

class LanvaLixSettingItem : BottomTabBubble() {

  val type = SectionIds.musicMessage
  val label = "music"
  val category = HomeTab.Music

  override fun getPageName(): String =
    label

  override fun getMessageResId(): Int =
    type

  override fun shouldShow(): Boolean = isGuideShown()

  override fun setSelected(value: Boolean) {
    LanvaLixConfig.guide = value
  }

  fun isGuideShown(): Boolean {
    return LanvaLixConfig.guide
  }

  override fun getTab(): HomeTab =
    category
}
