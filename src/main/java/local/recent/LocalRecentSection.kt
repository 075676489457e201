/*
 * Shows a Library-tab bubble only while the RecentGuide flag is set and no account is logged in,
 * and writes each selection change back into that flag.
 */
package local.recent

import app.bubble.BottomTabBubble
import app.bubble.SectionIds
import com.ixvonex.module.account_interface.IAccountComponent
import home.tabs.HomeTab

class LocalRecentSection : BottomTabBubble() {
    override fun getMessageResId(): Int = SectionIds.LOCAL_RECENT
    override fun getPageName(): String = "local_recent"

    override fun getTab(): HomeTab = HomeTab.Library

    override fun shouldShow(): Boolean {
        return hasGuide() && !IAccountComponent.isLogin()
    }

    /**
     * The value becomes the RecentGuide.guide flag that shouldShow reads, so setting false hides
     * the bubble on later checks.
     */
    override fun setSelected(value: Boolean) {
        RecentGuide.guide = value
    }

    fun hasGuide(): Boolean {
        return RecentGuide.guide
    }
}
