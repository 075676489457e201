package videodetail

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.playqueue.PlaylistPlayQueue
import app.playqueue.SinglePlayQueue
import app.playqueue.StreamItem
import app.playqueue.StreamPlayQueue
import app.playqueue.items.StreamItemSource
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
import playback.StreamInfoItem
import playback.StreamType
import playlist.video.asVideoDetailPlaylistInfo
import video.list.PlayQueueVideoItem
import java.io.File

/** The rows of the detail page's queue panel, built from the playing queue by its source. */
@RunWith(RobolectricTestRunner::class)
class QueuePanelItemsTest {

    private val listener = object : PlayQueueVideoItem.VideoItemListener {
        override fun onItemClick(view: View, item: StreamItem, selected: Boolean) {}
        override fun onItemLongClick(view: View, item: StreamItem) {}
    }

    @Before fun boot() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val jar = File(app.filesDir, "vresources/hf_10501002.jar")
        repeat(200) { if (!jar.exists()) Thread.sleep(10) }
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    private fun detail(id: String): IBusinessPlaylistDetail = PluginBoot.run {
        IYtbDataService.playlist.getPlaylistInfo("", "https://www.youtube.com/playlist?list=$id", "")
    }.realData!!

    private fun queue(vararg ids: String, index: Int): StreamPlayQueue {
        val items = ids.map { StreamInfoItem(0, "https://www.youtube.com/watch?v=$it", "Video $it", StreamType.VIDEO_STREAM) }
        val single = SinglePlayQueue(items[0])
        single.append(items.drop(1).map { StreamItem(it) })
        single.index = index
        return StreamPlayQueue.fromQueue(single)
    }

    /** A plain queue lists its visible streams and marks the current one; it does not stand for a playlist. */
    @Test fun plainQueueListsVisibleStreamsAndMarksTheCurrent() {
        val q = queue("a", "b", "c", index = 1)
        q.streams[2].setHidden(true)
        val rows = StreamItemSource.DefaultStreamSource.buildItems(q, listener)
        assertEquals(listOf("a", "b"), rows.map { it.item.id })
        assertEquals(listOf(false, true), rows.map { it.selected })
        assertTrue(StreamItemSource.DefaultStreamSource.accepts(q))
        assertFalse(StreamItemSource.DefaultStreamSource.accepts(PlaylistPlayQueue.fromPlaylistDetail(detail("PLcatbest"))))
    }

    /** A playlist lists the queue's videos it holds, and takes only a queue of the same playlist. */
    @Test fun playlistListsItsVideosAndTakesOnlyItsOwnQueue() {
        val info = detail("PLcatbest")
        val source = StreamItemSource.PlaylistStreamSource(info.asVideoDetailPlaylistInfo())
        val own = PlaylistPlayQueue.fromPlaylistDetail(info)
        assertEquals(listOf("v01", "v02", "v03", "v04"), source.buildItems(own, listener).map { it.item.id })
        assertTrue(source.accepts(own))
        assertFalse(source.accepts(PlaylistPlayQueue.fromPlaylistDetail(detail("PLdinner"))))
        assertFalse(source.accepts(queue("v01", "v02", index = 0)))
    }
}
