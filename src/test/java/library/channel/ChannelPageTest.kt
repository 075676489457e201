package library.channel

import android.os.Looper
import channel.items.ChannelListItem
import channel.items2.VideoItem2
import com.ixvonex.module.channel_impl.page.ChannelViewModel
import com.ixvonex.module.channel_impl.page.video.ChannelVideoViewModel
import library.Boot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChannelPageTest {

    /**
     * The channel page's view model loads the channel by its url (header title and tabs), and the
     * Videos tab lists the channel's own videos, as list rows behind a sort header.
     */
    @Test fun channelOpensWithTabsAndListsItsOwnVideos() {
        Boot.start()
        val page = ChannelViewModel().apply {
            channelId = "UCcook"
            channelName = ""
            channelUrl = "https://www.youtube.com/channel/UCcook"
        }
        page.loadChannel()
        repeat(300) { if (page.items.value.isNullOrEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        val tabs = page.items.value!!
        assertEquals(listOf("Home", "Videos", "Playlists", "Channels", "About"), tabs.map { it.title })
        assertEquals("Quick Kitchen", page.header.title.value)
        assertEquals("https://www.youtube.com/channel/UCcook", page.shareUrl)

        val videosTab = ChannelVideoViewModel().apply { tabEntity = tabs[1] }
        videosTab.currentTabEntity = videosTab.tabEntity
        val rows = Boot.run { videosTab.request(true) }.data!!
        val videos = rows.filterIsInstance<ChannelListItem>().map { it.item as VideoItem2 }
        assertTrue(videos.isNotEmpty())
        assertTrue(videos.all { it.channelId == "UCcook" })
    }
}
