/*
 * Picks and shows at most one bottom-tab bubble while a BubbleActivity is alive. When that
 * activity is created, every non-empty tab list from TabRegistry removes the previous bubble and
 * creates candidates in priority order, handing each the tab list. The first candidate whose
 * canShow is true becomes currentTab and is shown. TabBarVisibility hides or shows currentTab's
 * view. notifyCurrentTab passes tab changes to it, and destroying the activity removes it.
 */
package app.bubble

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.raltetor.DownloadMergeGuideSwitch
import app.ext.getAppCompatActivity
import app.guide.settings.SubscriptionFeature
import app.lanvalix.LanvaLixSettingItem
import home.tabs.HomeTab
import home.tabs.TabBarVisibility
import home.tabs.TabRegistry
import host.BubbleActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lifecycle.activity.ActivityLifecycleListener
import lifecycle.scopeOf
import local.recent.LocalRecentSection
import shortvideo.ShortVideoFeature

object BubbleMergeGuide : ActivityLifecycleListener {

    override val tag: String
        get() = "bubble_merge_guide"

    override val callbackName: String
        get() = "bubble_merge_guide"

    /**
     * Shared by both flows, notifyCurrentTab and onActivityDestroyed, and null when no candidate
     * can show.
     */
    private var currentTab: BottomTabBubble? = null

    // Candidates in priority order; the first one that can show wins
    private val tabClasses = listOf<Class<out BottomTabBubble>>(
        ShortVideoFeature::class.java,
        LanvaLixSettingItem::class.java,
        DownloadMergeGuideSwitch::class.java,
        LocalRecentSection::class.java,
        SubscriptionFeature::class.java,
    )

    fun notifyCurrentTab(from: Pair<HomeTab, String>) {
        val tab = currentTab ?: return
        // Forwards only when the event's tab matches the bubble's own tab.
        if (tab.getTab() == from.first) {
            tab.onTabChanged(from.second)
        }
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        super.onActivityCreated(activity, savedInstanceState)
        if (activity !is BubbleActivity) return
        val mainActivity = activity.getAppCompatActivity()
        // Without a lifecycle scope neither flow is collected, so no bubble appears.
        val scope = mainActivity?.scopeOf() ?: return
        TabRegistry.tabFragments
            .filter { it.isNotEmpty() }
            .onEach { bottomTabs ->
                currentTab?.removeBubble()
                // The sequence is lazy, so creation stops at the first showable candidate: if
                // ShortVideoFeature cannot show but LanvaLixSettingItem can, only those two are
                // built. Each class needs an accessible no-arg constructor for newInstance.
                currentTab = tabClasses.asSequence().map { clazz -> clazz.newInstance().also { bubble -> bubble.homeBottomTabs = bottomTabs.map { it.first } } }
                    .firstOrNull { it.canShow() }
                currentTab?.showBubble(activity)
            }
            .flowOn(Dispatchers.Main)
            .launchIn(scope)
        TabBarVisibility
            .visible
            .onEach {
                // Follows the tab bar, so a hidden tab bar also hides the bubble.
                currentTab?.bubbleView?.visibility = if(it) View.VISIBLE else View.GONE
            }
            .flowOn(Dispatchers.Main)
            .launchIn(scope)
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        if (activity !is BubbleActivity) return
        currentTab?.removeBubble()
    }

}
