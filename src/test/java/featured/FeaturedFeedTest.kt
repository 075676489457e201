package featured

import android.app.Application
import android.os.Looper
import app.featured.FeaturedRepository
import com.ixvonex.extractor.host.PluginBoot
import com.ixvonex.extractor.host.host_interface.ytb_data.LoadMore
import com.ixvonex.extractor.host.host_interface.ytb_data.Refresh
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessVideoItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeaturedFeedTest {

    /** The real App's start runs the initializers; NonGpApp unpacks and loads the YouTube plug-in. */
    @Before fun boot() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<Application>()
        val jar = java.io.File(app.filesDir, "vresources/hf_10501002.jar")
        repeat(200) { if (!jar.exists()) Thread.sleep(10) }
        repeat(5) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    private fun titles(items: List<Any>?) = items.orEmpty().map { (it as BusinessVideoItem).title }

    /** The home feed's first page comes from the catalogue and the next pages follow its next-page address to the end. */
    @Test fun homeFeedPagesOn() {
        val first = PluginBoot.run { FeaturedRepository.requestHomeData(Refresh("featured")) }
        assertEquals(200, first.statusCode)
        assertEquals("featured", first.realData.dataRefer)
        val seen = titles(first.realData.itemList).toMutableList()
        var next = first.realData.nextPage
        assertTrue(seen.isNotEmpty() && next.isNotEmpty())
        while (next.isNotEmpty()) {
            val page = PluginBoot.run { FeaturedRepository.loadNextPage(LoadMore("featured"), next) }
            seen += titles(page.realData.itemList)
            next = page.realData.nextPage
        }
        assertEquals(seen.distinct(), seen)
        assertTrue(seen.size > titles(first.realData.itemList).size)
    }

    /** "Not interested" drops a video from the feed; undo (the same action again) brings it back. */
    @Test fun notInterestedAndUndo() {
        val video = PluginBoot.run { FeaturedRepository.requestHomeData(Refresh("featured")) }.realData.itemList!!.first() as BusinessVideoItem
        val action = video.optionList.first { it.type == "NOT_INTERESTED" }
        val results = mutableListOf<Boolean>()
        FeaturedRepository.dislikeItem(action) { results += it }
        awaitResults(results, 1)
        assertTrue(video.title !in titles(PluginBoot.run { FeaturedRepository.requestHomeData(Refresh("featured")) }.realData.itemList))
        FeaturedRepository.cancelDislike(action) { results += it }
        awaitResults(results, 2)
        assertEquals(listOf(true, true), results)
        assertTrue(video.title in titles(PluginBoot.run { FeaturedRepository.requestHomeData(Refresh("featured")) }.realData.itemList))
    }

    private fun awaitResults(results: List<Boolean>, n: Int) {
        val until = System.currentTimeMillis() + 10_000
        while (results.size < n && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }
}
