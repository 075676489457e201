package library.playlist

import android.app.Application
import com.ixvonex.extractor.dex.StubYtbServer
import com.ixvonex.module.playlist_interface.data.IPlaylistRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.async
import kotlinx.coroutines.GlobalScope
import library.Boot
import media.source.VideoSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import playlist3.PlaylistSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaylistRepositoryTest {

    /** A video goes into a new playlist; the add list then marks it, and the playlist lists it. */
    @Test fun videoAddedToNewPlaylist() {
        Boot.start()
        StubYtbServer.signedIn = { true }
        val repo = IPlaylistRepository.getService()
        assertTrue(Boot.run { repo.createPlaylist("Road trip", "{\"videoIds\":[\"v01\"]}") })
        val option = Boot.run { repo.getPlaylistAddList(VideoSource.ofVideoId("v01")) }.value!!
        val item = option.optionItemList.single { it.title == "Road trip" }
        assertTrue(item.isContains)
        val detail = Boot.run { repo.getPlaylistInfo("https://www.youtube.com/playlist?list=${item.id}", "") }
        assertEquals(listOf("v01"), detail.realData!!.videoList.map { it.id })
    }

    /** Liking broadcasts the flipped state only on success; signed out, creating fails. */
    @Test fun likeBroadcastsAndSignedOutCreateFails() {
        Boot.start()
        StubYtbServer.signedIn = { true }
        val repo = IPlaylistRepository.getService()
        @Suppress("OPT_IN_USAGE")
        val next = GlobalScope.async { repo.playlistBroadcast.first() }
        Thread.sleep(100)
        val url = "https://www.youtube.com/playlist?list=PLcatbest"
        assertTrue(Boot.run { repo.likePlaylist(url, "PLcatbest", false) })
        val event = Boot.run { next.await() } as PlaylistSource.LikedPlaylistSource
        assertEquals(url, event.playlistUrl)
        assertTrue(event.liked)

        StubYtbServer.signedIn = { false }
        assertFalse(Boot.run { repo.createPlaylist("Nope", "{\"videoIds\":[\"v01\"]}") })
    }
}
