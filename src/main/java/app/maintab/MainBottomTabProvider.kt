/*
 * Assembles the bottom navigation tabs in two steps. getTabs asks each feature module's entry
 * provider for a fragment class and collects (HomeTab, class) pairs in a fixed order, and
 * buildTabEntities turns those pairs into MainBottomTabEntity values with icon, checked icon and
 * label resources. Home and Library are always present; other tabs appear only when their provider
 * returns a class.
 */
package app.maintab

import androidx.fragment.app.Fragment
import com.ixvonex.module.download_interface.IDownloadComponent
import com.ixvonex.module.featured_interface.IFeaturedEntranceClassProvider
import com.ixvonex.module.me_interface.IMeComponent
import com.ixvonex.module.music_interface.IMusicComponent
import com.ixvonex.module.search_interface.ISearchEntranceClassProvider
import com.ixvonex.module.subscription_interface.ISubscriptionComponent
import com.ixvonex.module.trending_interface.ITrendingEntranceClassProvider
import com.ixvonex.module.user_assets_interface.IUserAssetsComponent
import app.config.BuildConfig
import free.tube.premium.dzapk.R
import home.tabs.HomeTab
import shorts.ShortsFragmentProvider

class MainBottomTabProvider {

    /**
     * 构建 tab 列表
     * Home 与 Library 固定加入，其余 tab 仅在入口类非 null 时加入
     */
    fun getTabs(): List<Pair<HomeTab, Class<out Fragment>>> {
        // Insertion order is the order of the returned list, which buildTabEntities keeps.
        val tabs = mutableListOf<Pair<HomeTab, Class<out Fragment>>>()
        // 首页核心模块
        tabs.add(HomeTab.Home to IFeaturedEntranceClassProvider.getFeaturedClass())
        // 模块化 tabs
        IMusicComponent.getMusicEntranceClass()?.let { tabs.add(HomeTab.Music to it) }
        // Each of these lines skips its tab on null; if only the Music and Download providers
        // return classes and Me is absent, the result is Home, Music, Download, Library.
        ShortsFragmentProvider.getFragmentClass()?.let { tabs.add(HomeTab.Shorts to it) }
        ITrendingEntranceClassProvider.getTrendingClass2()?.let { tabs.add(HomeTab.Trending to it) }
        ISubscriptionComponent.getSubscriptionClass()?.let { tabs.add(HomeTab.Subscription to it) }
        IDownloadComponent.getDownloadClass()?.let { tabs.add(HomeTab.Download to it) }
        ISearchEntranceClassProvider.getSearchTabClass()?.let { tabs.add(HomeTab.Search to it) }
        // 我的资产固定存在
        tabs.add(HomeTab.Library to IUserAssetsComponent.getLibraryClass())
        // Me is added after Library, so it is last whenever present.
        IMeComponent.meTabClass?.let { tabs.add(HomeTab.Me to it) }
        return tabs
    }

    /**
     * 将 (HomeTab, Class<Fragment>) 映射为底部导航实体
     */
    fun buildTabEntities(tabs: List<Pair<HomeTab, Class<out Fragment>>>): List<MainBottomTabEntity> {
        // One entity per pair, in the same order; duplicate tabs are not merged.
        return tabs.map { (tab, clazz) ->
            val icon = when (tab) {
                // These when expressions have no else, so each must cover every HomeTab constant;
                // Club is covered although getTabs never adds it.
                HomeTab.Home -> R.attr.pi
                HomeTab.Trending -> R.attr.pg
                HomeTab.Subscription -> R.attr.pu
                HomeTab.Download -> R.attr.pe
                HomeTab.Library -> R.attr.pk
                HomeTab.Search -> R.attr.pq
                HomeTab.Club -> R.attr.pc
                HomeTab.Me -> R.attr.pm
                HomeTab.Music -> R.attr.po
                HomeTab.Shorts -> R.attr.ps
            }
            val iconChecked = when (tab) {
                HomeTab.Home -> R.attr.pj
                HomeTab.Trending -> R.attr.ph
                HomeTab.Subscription -> R.attr.pv
                HomeTab.Download -> R.attr.pf
                HomeTab.Library -> R.attr.pl
                HomeTab.Search -> R.attr.pr
                HomeTab.Club -> R.attr.pd
                HomeTab.Me -> R.attr.pn
                HomeTab.Music -> R.attr.pp
                HomeTab.Shorts -> R.attr.pt
            }
            val textRes = when (tab) {
                HomeTab.Home -> R.string.uw
                HomeTab.Trending -> R.string.v4
                HomeTab.Subscription -> R.string.v3
                HomeTab.Download -> R.string.uv
                // Library's label depends on BuildConfig.IS_PRIMA.
                HomeTab.Library -> if (BuildConfig.IS_PRIMA) R.string.v0 else R.string.ux
                HomeTab.Search -> R.string.v1
                HomeTab.Club -> R.string.uu
                HomeTab.Me -> R.string.uy
                HomeTab.Music -> R.string.uz
                HomeTab.Shorts -> R.string.v2
            }
            // num keeps its default 0, so no tab starts with a badge; iconChecked becomes
            // hoverIcon, which is shown when pithOn is true.
            MainBottomTabEntity(tab.tabId, icon, iconChecked, textRes, clazz)
        }
    }
}
