package app.raltetor

import app.bubble.BottomTabBubble
import app.bubble.SectionIds
import app.refresh.RefreshManager
import home.tabs.HomeTab

/**
 * Controls when the download merge guide bubble is eligible to be shown.
 *
 * <p>Exposes the stored guide switch through {@link #shouldShow()} and updates it through
 * {@link #setSelected(Boolean)}.</p>
 */
class DownloadMergeGuideSwitch() : BottomTabBubble() {
    private val messageResId: Int = SectionIds.download
    private val pageName: String = "download"
    private val tab: HomeTab = HomeTab.Library

    /**
     * @return message resource id of the guide
     */
    override fun getMessageResId(): Int {
        return messageResId
    }

    /**
     * @return page name of the guide
     */
    override fun getPageName(): String {
        return pageName
    }

    /**
     * Defines the tab receiving the download guide indicator.
     *
     * @return tab that should surface the guide UI
     */
    override fun getTab(): HomeTab {
        return tab
    }

    /**
     * Determines whether the download merge guide bubble should be visible.
     *
     * <p>Combines the stored guide flag with the check provided by
     * {@link RefreshManager}. Returns {@code true} only when both conditions are satisfied.</p>
     *
     * @return {@code true} if the bubble is enabled and should be rendered, otherwise {@code false}
     */
    public override fun shouldShow(): Boolean {
        // Short-circuits: RefreshManager.refresh(false) is only called when the stored flag is on,
        // so while the guide is disabled it never runs.
        return RalteTorSettings.isGuideEnabled() && RefreshManager.refresh(false)
    }

    /**
     * Persists the guide visibility state into the underlying key-value store.
     *
     * @param value {@code true} enables the guide; {@code false} disables it
     */
    public override fun setSelected(value: Boolean) {
        // Writes through RalteTorSettings, so the next shouldShow call reads the new value.
        RalteTorSettings.setGuideEnabled(value)
    }
}
