/*
 * Builds the home tab list: a fixed featured tab, then the first trending tab, then the trending
 * child tabs. defaultTabs is a getter, so each access creates new entries and reads the string
 * resource again. loadTabs adds nothing when the child list is null.
 */
package featured.home

import app.text.getStringOrDefault as resString
import com.ixvonex.module.trending_interface.ITrendingData
import featuredres.FeaturedStrings
import galralia.GalraLiaFragment
import ui.tabs.HomeTabEntity

object TrendingTabs {

    val defaultTabs
        get() = listOf(
            HomeTabEntity(
                GalraLiaFragment::class.java,
                resString(FeaturedStrings.featured),
                "featured",
                "featured"
            ),
            ITrendingData.getTrendingFirstTab()
        )

    suspend fun loadTabs(): List<HomeTabEntity> {
        val tabList = mutableListOf<HomeTabEntity>()
        tabList += defaultTabs
        tabList += ITrendingData.getTrendingChildTabList().orEmpty()
        return tabList
    }
}
