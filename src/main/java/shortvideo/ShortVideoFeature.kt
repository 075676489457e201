/*
 * Bottom-tab bubble for the Shorts tab whose visibility follows ShortDalnoVel.guide. shouldShow
 * reads the flag and setSelected writes it, so after setSelected(false) the next shouldShow check
 * returns false.
 */
package shortvideo

import app.bubble.BottomTabBubble
import app.bubble.SectionIds
import home.tabs.HomeTab

class ShortVideoFeature : BottomTabBubble() {

    private val featureId = SectionIds.shortVideoMessage

    override fun getPageName(): String {
        return key
    }

    override fun getTab(): HomeTab {
        return tabType
    }

    override fun getMessageResId(): Int {
        return featureId
    }

    override fun shouldShow(): Boolean {
        return isGuideEnabled()
    }

    override fun setSelected(selected: Boolean) {
        ShortDalnoVel.guide = selected
    }

    fun isGuideEnabled(): Boolean {
        return ShortDalnoVel.guide
    }

    private val key = "short_video"

    private val tabType = HomeTab.Shorts
}
