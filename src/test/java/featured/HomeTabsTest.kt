package featured

import android.os.Bundle
import android.os.Looper
import app.paging2.PageEndResult
import app.ui.moves.AdapterConfig
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.ixvonex.extractor.host.PluginBoot
import com.ixvonex.module.featured_impl.featured.FeaturedViewModel
import com.ixvonex.module.featured_impl.home.HomeViewModel
import com.ixvonex.module.featured_interface.IFeaturedEntranceClassProvider
import com.ixvonex.module.trending_impl.trending.child.TrendingChildViewModel
import com.ixvonex.module.trending_impl.trending.first.TrendingFirstViewModel
import featured.home.FeaturedHomeFragment
import galralia.GalraLiaFragment
import app.trending3.TrendingFirstFragment
import library.Boot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import trending2.TrendingChildFragment

/** The home tab: its registered page, its tabs (featured, then trending) and their lists, from the YouTube replacement. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    /** A fresh start: no featured page cached by an earlier test. */
    @Before fun boot() { Boot.start(); com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService.featured.clearCache() }

    private fun titles(items: List<Any>?) = items.orEmpty().filterIsInstance<AdapterConfig>().map { it.videoBean.title }

    private fun <T : com.ixvonex.base_impl.mvvm.PageViewModel> T.with(vararg args: Pair<String, Any>) = apply {
        bundle.value = Bundle().apply { args.forEach { (k, v) -> if (v is Int) putInt(k, v) else putString(k, v.toString()) } }
    }

    /** The featured provider hands MainActivity the home page; its tabs are featured, trending, then one per trending category. */
    @Test fun homeTabsAreFeaturedThenTrending() {
        assertEquals(FeaturedHomeFragment::class.java, IFeaturedEntranceClassProvider.getFeaturedClass())
        val vm = HomeViewModel()
        vm.loadHomeItems()
        val until = System.currentTimeMillis() + 20_000
        while ((vm.homeItems.value?.size ?: 0) <= 2 && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
        }
        val tabs = vm.homeItems.value!!
        assertEquals(listOf(GalraLiaFragment::class.java, TrendingFirstFragment::class.java), tabs.take(2).map { it.fragmentClass })
        assertEquals(listOf("Featured", "Trending"), tabs.take(2).map { it.title })
        assertTrue(tabs.drop(2).all { it.fragmentClass == TrendingChildFragment::class.java && it.cacheKey == "trending#" + it.title })
        assertTrue(tabs.size > 2)
    }

    /** The featured list's first page has videos; the next page follows the reply's next-page address and adds new ones. */
    @Test fun featuredListPagesOn() {
        val vm = FeaturedViewModel().with("title" to "All", "params" to "", "position" to 0)
        val first = PluginBoot.run { vm.request(true) }
        assertEquals(200, first.code)
        val firstTitles = titles(first.data)
        assertTrue(firstTitles.isNotEmpty() && vm.pageData.hasMore())
        val more = PluginBoot.run { vm.requestMore() }
        assertTrue(titles(more.data).isNotEmpty())
        assertTrue(titles(more.data).none { it in firstTitles })
    }

    /** The trending tab lists videos by views; a category tab lists only that category's videos. */
    @Test fun trendingTabsListTheirVideos() {
        val tabs = PluginBoot.run { featured.home.TrendingTabs.loadTabs() }
        val first = PluginBoot.run { TrendingFirstViewModel().request(true) }
        assertEquals(200, first.code)
        assertTrue(titles(first.data).isNotEmpty())
        val tab = tabs[2]
        val child = TrendingChildViewModel().with("params" to tab.params, "tabTag" to tab.title, "cacheKey" to tab.cacheKey, "position" to 2)
        val ends = mutableListOf<PageEndResult<*>>()
        child.pageData.results.onEach { if (it is PageEndResult<*>) ends += it }.launchIn(MainScope())
        child.onCreate()
        val until = System.currentTimeMillis() + 20_000
        while (ends.isEmpty() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        val rows = titles(ends.first().data)
        assertTrue(rows.isNotEmpty())
        assertTrue(rows.all { it in titles(first.data) })
        assertTrue(rows.size < titles(first.data).size)
    }
}
