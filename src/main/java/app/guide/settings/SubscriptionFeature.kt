package app.guide.settings

import app.bubble.BottomTabBubble
import app.bubble.BuildConfig
import app.bubble.SectionIds
import home.tabs.HomeTab

class SubscriptionFeature : BottomTabBubble() {

    override val messageResId: Int = SectionIds.subscription

    override val pageName: String = "subscription"

    override val tab: HomeTab = HomeTab.Library

    /**
     * Shown only in pure builds and only while the stored tab guide flag is true.
     */
    override val shouldShow: Boolean
        get() = BuildConfig.IS_PURE && isTabGuideEnabled

    override fun setSelected(value: Boolean) {
        // Persisted through GuideSettings, so shouldShow follows this value.
        GuideSettings.tabGuide = value
    }

    val isTabGuideEnabled: Boolean
        get() = GuideSettings.tabGuide

}
