package search

import android.app.Application
import app.searchfilter.SearchSortManager
import com.ixvonex.extractor.host.PluginBoot
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.search.IBusinessSearchResult
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessVideoItem
import com.ixvonex.module.search_impl.db.SearchDatabase
import com.ixvonex.module.search_interface.ISearchDataComponent
import com.ixvonex.module.search_interface.ISearchHistoryManager
import config.StartupSettings
import filter.SortFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import search.content.SearchHistoryManager
import search.content.SuggestionItem
import search.content.SearchHistoryItem

@RunWith(RobolectricTestRunner::class)
class SearchDataTest {

    /** The real App's start runs the initializers; NonGpApp unpacks and loads the YouTube plug-in. */
    @Before fun boot() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<Application>()
        val jar = java.io.File(app.filesDir, "vresources/hf_10501002.jar")
        repeat(200) { if (!jar.exists()) Thread.sleep(10) }
        repeat(5) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    private fun titles(r: IBusinessResponse<IBusinessSearchResult>) = r.realData.results.map { (it as? BusinessVideoItem)?.title ?: it.javaClass.simpleName }

    /** searchVideo (as the featured feed calls it) sends the relevance/video filter: only videos come back (matching the word or their channel's name). */
    @Test fun searchVideoListsMatchingVideos() {
        val reply = PluginBoot.run { ISearchDataComponent.searchVideo("cat") }
        assertEquals(200, reply.statusCode)
        assertTrue("Cat meets cucumber" in titles(reply))
        assertTrue(reply.realData.results.all { it is BusinessVideoItem })
    }

    /** History: a search is kept in Search.db and read back, removed one by one, cleared all; with the switch off nothing is kept. */
    @Test fun historyKeepsRemovesAndClears() {
        ISearchHistoryManager.getHistoryManager().clearAll()
        val first = SearchHistoryManager()
        first.addToCache("cat")
        first.addToCache("curry")
        val second = SearchHistoryManager().apply { loadHistoryIntoCache(); keyword = "c" }
        assertEquals(listOf("curry", "cat"), second.allItems.map { it.text })
        second.removeFromCache("cat")
        assertEquals(listOf("curry"), SearchDatabase.getInstance().historyDao.getAll().map { it.searchContent })
        ISearchHistoryManager.getHistoryManager().clearAll()
        assertTrue(SearchDatabase.getInstance().historyDao.getAll().isEmpty())
        StartupSettings.searchHistorySwitch().updateValue(false)
        SearchHistoryManager().addToCache("piano")
        assertTrue(SearchDatabase.getInstance().historyDao.getAll().isEmpty())
    }

    /** As the word is typed, the history entries it starts come first, then the suggestions for it. */
    @Test fun suggestionsFollowHistory() {
        ISearchHistoryManager.getHistoryManager().clearAll()
        val history = SearchHistoryManager().apply { addToCache("cat videos"); addToCache("piano"); keyword = "cat" }
        PluginBoot.run { history.fetchSuggestions() }
        val items = history.allItems
        assertEquals("cat videos", items.first().text)
        assertTrue(items.first() is SearchHistoryItem)
        assertTrue(items.size > 1 && items.drop(1).all { it is SuggestionItem && it.text.contains("cat", true) })
    }

    /** The history keeps the 20 most recent searches: the 21st drops the oldest from the database too. */
    @Test fun historyKeepsTwentyMostRecent() {
        ISearchHistoryManager.getHistoryManager().clearAll()
        val history = SearchHistoryManager()
        (1..21).forEach { history.addToCache("q$it") }
        val stored = SearchDatabase.getInstance().historyDao.getAll().map { it.searchContent }
        assertEquals(20, stored.size)
        assertTrue("q1" !in stored && "q21" in stored)
    }

    /** Each sort order has its own sp table (view count's follows rating's with its own sort field); a type filter narrows the results. */
    @Test fun sortTablesAndTypeFilterNarrowResults() {
        val sort = SearchSortManager()
        assertEquals("EgIQAQ==", sort.sortParams["0_21_40_60_80"])
        sort.sortOrder = SortFilter.Rating
        assertEquals("CAESBAgBEAE=", sort.sortParams["3_21_41_60_80"])
        sort.sortOrder = SortFilter.ViewCount
        assertEquals("CAMSBAgBEAE=", sort.sortParams["2_21_41_60_80"])
        val search = IYtbDataService.search
        val all = PluginBoot.run { search.requestSearchResult("cat", "") }.realData.results
        val channels = PluginBoot.run { search.requestSearchResult("cat", SearchSortManager().sortParams["0_22_40_60_80"]!!) }.realData.results
        assertTrue(all.any { it is BusinessVideoItem } && all.size > channels.size)
        assertEquals(1, channels.size)
        assertTrue(channels.none { it is BusinessVideoItem })
    }
}
