/*
 * Drives the bottom tab bar by holding the tab entity list and the selected set as observable
 * fields, rebuilt whenever TabRegistry publishes tab fragments. onCreate launches collectors on
 * the view model scope that patch badge counts in place and react to current-tab changes. Clicks
 * on a different tab go through TabRegistry.currentTab instead of selecting directly, so selection
 * happens in the current-tab collector. onDestroy resets that shared state.
 */
package com.welsabex.ixvonex.main.bottom_tab

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ad.scene.Scene
import app.flexbox.SelectableItemEvent
import app.maintab.MainBottomTabEntity
import app.maintab.MainBottomTabFragment
import app.maintab.MainBottomTabProvider
import app.refresh.StateHolder
import app.belletec.HomeTabReporter
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.me_interface.IMeComponent
import home.tabs.ClickTabState
import home.tabs.DefaultTabState
import home.tabs.HomeTab
import home.tabs.TabRegistry
import home.tabs.TabState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lifecycle.ObservableField
import lifecycle.ViewModelScope
import observable.ObservableClassField

class MainBottomTabViewModel : PageViewModel(), SelectableItemEvent<MainBottomTabEntity> {

    lateinit var fragmentManager: FragmentManager

    /**
     * 当前Tab列表数据
     */
    val items = ObservableField<List<MainBottomTabEntity>>()

    /**
     * 当前选中的Tab
     */
    val selectedItems = ObservableField<Set<MainBottomTabEntity>>()

    val fragmentClass = ObservableClassField<Class<out Fragment>>(MainBottomTabFragment::class.java)

    val selector = MainBottomTabProvider()

    //页面埋点
    val pageArgs: Bundle = ILanvoTixTransmitManager.createBundle(Scene.MainBottomTab.sceneName)

    override fun onCreate() {
        super.onCreate()
        TabRegistry.tabFragments.onEach {
            // Set at once (this runs on the main thread): the current-tab collector below selects
            // from items in its first pass, which a posted value would miss.
            items.set(selector.buildTabEntities(it))
        }.flowOn(Dispatchers.Main).launchIn(ViewModelScope.of(this))
        // Pushes the provider's tabs into the registry flow so that the collector above can build
        // the first entity list from them.
        TabRegistry.tabFragments.tryEmit(selector.getTabs())

        //监听下载数量变化
        StateHolder.numFlow().onEach {
            // One download count feeds both the Download and Library badges.
            updateTabNum(HomeTab.Download, it)
            updateTabNum(HomeTab.Library, it)
        }.flowOn(Dispatchers.Main).launchIn(ViewModelScope.of(this))

        //监听个人中心
        IMeComponent.meNumFlow.onEach {
            updateTabNum(HomeTab.Me, it)
        }.flowOn(Dispatchers.Main).launchIn(ViewModelScope.of(this))

        //监听tab的切入切出
        TabNumFlow(TabRegistry.currentTab).onEach {
            // A null selection never equals the singleton set, so a tab is always selected when
            // nothing is selected yet.
            val selectedTabIds = selectedItems.get()?.map { item -> item.tabId }?.toSet()
            // The tab counts as a repeat only when it is the sole selected item; for example,
            // selected {Me} and incoming Me is reported, not selected again.
            if (selectedTabIds == setOf(it.first.tabId)) {
                HomeTabReporter.reportRepeat(it.first.tabId, it.second)
            } else {
                selectTab(it.first, it.second)
            }
        }.flowOn(Dispatchers.Main).launchIn(ViewModelScope.of(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Replaces the shared current-tab state with a default one when this page goes away.
        TabRegistry.currentTab.tryEmit(DefaultTabState())
    }

    /**
     * Tab点击事件
     */
    override fun onItemClick(view: View, item: MainBottomTabEntity?) {
        if (item != null) {
            // first throws if no HomeTab has the clicked entity's tabId.
            val tab = HomeTab.values().first { it.tabId == item.tabId }
            // Clicking the current tab re-posts the selection without emitting. Any other tab
            // emits a ClickTabState, and the current-tab collector in onCreate then selects it.
            if (tab == TabRegistry.currentTab.value.tab) {
                HomeTabReporter.reportOriginClick(item.tabId, "double_click")
                selectedItems.postValue(setOf(item))
            } else {
                HomeTabReporter.reportOriginClick(item.tabId, "click")
                TabRegistry.currentTab.tryEmit(ClickTabState(tab))
            }
        }
    }

    /**
     * Selects the entity whose tabId matches; if the list has none, it reports "no_entity" and
     * leaves the selection unchanged.
     */
    fun selectTab(item: HomeTab, from: String) {
        val entity = items.get()?.firstOrNull { it.tabId == item.tabId }
        if (entity != null) {
            selectedItems.postValue(setOf(entity))
            HomeTabReporter.reportRoute(item.tabId, from)
        } else {
            HomeTabReporter.reportWithScene(item.tabId, from, "no_entity", "switch")
        }
    }

    private fun updateTabNum(tab: HomeTab, num: Int) {
        val entity = items.get()?.firstOrNull { it.tabId == tab.tabId }
        if (entity != null) {
            // Entities are mutated in place, so an unchanged count returns early to avoid a
            // redundant post. For example, 3 becoming 5 sets num and re-posts, and a second 5
            // returns.
            if (entity.num == num) return
            entity.num = num
            // Re-posts the same list instance so that observers see the changed count.
            items.postValue(items.get())
        } else {
            HomeTabReporter.reportWithScene(tab.tabId, tab.tabId, "no_entity", "num")
        }
    }

    /**
     * 将Tab状态转换为(Tab, 来源)，状态中没有Tab时不发射
     */
    class TabNumFlow(
        private val flow: Flow<TabState>
    ) : Flow<Pair<HomeTab, String>> {
        override suspend fun collect(collector: FlowCollector<Pair<HomeTab, String>>) {
            flow.collect(TabNumCollector(collector, this))
        }

        class TabNumCollector(
            private val collector: FlowCollector<Pair<HomeTab, String>>,
            private val flow: TabNumFlow
        ) : FlowCollector<TabState> {
            override suspend fun emit(value: TabState) {
                // States without a tab are dropped, and a missing refer becomes "unknown".
                value.tab?.run {
                    collector.emit(Pair(this, value.transmit.refer ?: "unknown"))
                }
            }
        }
    }
}
