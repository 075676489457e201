package featured

import android.app.Application
import app.info.AppInfoHolder
import app.init.AppInitializerDispatcher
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeaturedFeedTest {

    /** Settings and locale start as the app starts them, then the initializers load the YouTube plug-in. */
    @Before fun boot() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<Application>()
        AppInfoHolder.init(app, 30600102, "3.6.0.102")
        AppInitializerDispatcher.attachBaseContext(app)
        settings.data.SettingsDataManager.init(app)
        com.ixvonex.activation_interface.IInternationalization.getInstance().init()
        PluginBoot.start()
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
