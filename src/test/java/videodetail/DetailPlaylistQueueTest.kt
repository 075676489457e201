package videodetail

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.playqueue.PlaylistPlayQueue
import com.ixvonex.extractor.host.PluginBoot
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DetailPlaylistQueueTest {

    /** The program's start: the real App runs every initializer (NonGpApp loads the YouTube host). */
    @Before fun boot() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val jar = File(app.filesDir, "vresources/hf_10501002.jar")
        repeat(200) { if (!jar.exists()) Thread.sleep(10) }
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    private fun detail(id: String): IBusinessPlaylistDetail = PluginBoot.run {
        IYtbDataService.playlist.getPlaylistInfo("", "https://www.youtube.com/playlist?list=$id", "")
    }.realData!!

    /** The detail page's queue of a playlist holds its videos, starting at the first when none is selected. */
    @Test fun playlistDetailBecomesTheQueue() {
        val queue = PlaylistPlayQueue.fromPlaylistDetail(detail("PLcatbest"))
        assertTrue(queue.isPlaylist())
        assertEquals("PLcatbest", queue.playlistId)
        assertEquals(listOf("v01", "v02", "v03", "v04"), queue.streams.map { it.id })
        assertEquals(0, queue.index)
    }

    /** A refreshed detail keeps the playing video where it is; another playlist's detail changes nothing. */
    @Test fun refreshKeepsTheCurrentVideoAndIgnoresOtherPlaylists() {
        val queue = PlaylistPlayQueue.fromPlaylistDetail(detail("PLcatbest"))
        queue.index = 2
        queue.updatePlaylistInfo(detail("PLcatbest"))
        assertEquals(2, queue.index)
        assertEquals("v03", queue.currentItem().id)
        assertFalse(queue.updatePlaylistInfo(detail("PLdinner")))
        assertEquals(listOf("v01", "v02", "v03", "v04"), queue.streams.map { it.id })
    }
}
