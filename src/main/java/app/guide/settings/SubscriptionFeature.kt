/*
 * Bubble on the Library home tab, tied to GuideSettings.tabGuide. The bubble shows only in IS_PURE
 * builds while that flag is true, and setSelected writes the flag back.
 */
package app.guide.settings

import app.bubble.BottomTabBubble
import app.share.config.BuildConfig
import app.bubble.SectionIds
import home.tabs.HomeTab

class SubscriptionFeature : BottomTabBubble() {

    override fun getMessageResId(): Int = SectionIds.subscription

    override fun getPageName(): String = "subscription"

    override fun getTab(): HomeTab = HomeTab.Library

    override fun shouldShow(): Boolean =
        BuildConfig.IS_PURE && isTabGuideEnabled

    /**
     * Storing false here makes later shouldShow calls return false.
     */
    override fun setSelected(value: Boolean) {
        GuideSettings.tabGuide = value
    }

    val isTabGuideEnabled: Boolean
        get() = GuideSettings.tabGuide

}
