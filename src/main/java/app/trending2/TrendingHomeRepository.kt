/*
 * Supplies the trending home tabs. loadTrendingTabs returns an empty list when the risk component
 * asks to replace home data. Otherwise it requests trending data for the current tab title and
 * maps each tab to a TrendingChildFragment entry. getTrendingHomeEntry builds the fixed first tab
 * for TrendingFirstFragment.
 */
package app.trending2

import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.trending.IBusinessTrendingHome
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.trending.IBusinessTrendingTab
import com.ixvonex.module.risk_interface.IRiskComponent
import group.Group
import ui.tabs.HomeTabEntity
import text.tabTitle
import trending2.TrendingChildFragment
import app.trending3.TrendingFirstFragment

object TrendingHomeRepository {
    /**
     * 加载发现页动态请求数据并转换为HomeTabEntity列表
     */
    suspend fun loadTrendingTabs(): List<HomeTabEntity> {
        val trendingTabs = mutableListOf<HomeTabEntity>()
        if (IRiskComponent.getHomeDataReplace())
            return trendingTabs
        //请求发现页数据
        val homeResponse = IYtbDataService.trending.requestTrending(Group.tabTitle())
        // A null response, null realData or null tabList all lead to an empty list. The cast
        // throws if realData is a non-null value of another type.
        val tabList = (homeResponse?.realData as IBusinessTrendingHome?)?.tabList
        trendingTabs.addAll(
            tabList?.map {
                HomeTabEntity(
                    fragmentClass = TrendingChildFragment::class.java,
                    title = it.title,
                    cacheKey = "trending#" + it.title,
                    params = (it as IBusinessTrendingTab).params
                )
            } ?: emptyList()
        )
        return trendingTabs
    }

    /**
     * 获取发现页第一个Tab信息
     */
    fun getTrendingHomeEntry() = HomeTabEntity(
        fragmentClass = TrendingFirstFragment::class.java,
        title = Group.tabTitle(),
        cacheKey = "trending#first",
        params = "trending#first#tab",
    )
}
