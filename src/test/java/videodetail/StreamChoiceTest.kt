package videodetail

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import config.GeneralSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import playback.AudioStream
import playback.VideoStream
import playback.StreamInfo
import playback.StreamType
import app.player.mapping.MediaSourceTag
import common.ItemOrderHelper
import media.retry.CacheManager
import resolver.LayoutRes
import util.ListHelper

/** The stream choices the detail page offers for download and audio-only play. */
@RunWith(RobolectricTestRunner::class)
class StreamChoiceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /** The settings store outlives a test: the choices go back to their defaults. */
    @After fun defaults() = listOf(GeneralSettings.valueV, GeneralSettings.valueS, GeneralSettings.valueM).forEach { it.reset() }
    private fun video(itag: Int, res: String, only: Boolean) = VideoStream("https://v/$itag", itag, res, only, false)

    /** Highest resolution first, the preferred container first among equals; a video-only copy of a muxed resolution is dropped. */
    @Test fun downloadListOrdersByResolutionThenPreferredContainer() {
        GeneralSettings.valueV.set("WEBM")
        val muxed = listOf(video(18, "360p", false))
        val only = ListHelper.filterVideoStreams(
            listOf(video(136, "720p", true), video(137, "1080p", true), video(247, "720p", true), video(134, "360p", true), video(22, "720p", false))
        )
        val sorted = ListHelper.getSortedVideoStreams(context, muxed, only, false)
        assertEquals(listOf(137, 247, 136, 18), sorted.map { it.itag })
    }

    /** The stored resolution, else the highest one below it, else the lowest; "best" the highest; nothing to pick gives -1. */
    @Test fun defaultResolutionFallsBackBelowThenToLowest() {
        val list = listOf(video(137, "1080p", true), video(136, "720p", true), video(18, "360p", false))
        GeneralSettings.valueS.set("720p")
        assertEquals(1, ListHelper.getDefaultStreamIndex(context, list))
        GeneralSettings.valueS.set("480p")
        assertEquals(2, ListHelper.getDefaultStreamIndex(context, list))
        GeneralSettings.valueS.set("144p")
        assertEquals(2, ListHelper.getDefaultStreamIndex(context, list))
        GeneralSettings.valueS.set("best")
        assertEquals(0, ListHelper.getDefaultStreamIndex(context, list))
        assertEquals(-1, ListHelper.getDefaultStreamIndex(context, emptyList()))
    }

    /** Audio-only play takes the best stream of the preferred container, else the best bitrate; none gives -1. */
    @Test fun audioPicksPreferredContainerThenBitrate() {
        val audio = listOf(AudioStream("a", 140, 128_000, false), AudioStream("b", 251, 160_000, false), AudioStream("c", 139, 48_000, false))
        GeneralSettings.valueM.set("M4A")
        assertEquals(0, ListHelper.getDefaultAudioIndex(context, audio))
        GeneralSettings.valueM.set("")
        assertEquals(1, ListHelper.getDefaultAudioIndex(context, audio))
        assertEquals(-1, ListHelper.getDefaultAudioIndex(context, emptyList()))
        assertEquals(listOf(160_000, 128_000, 48_000), ListHelper.filterAudioStreams(audio).map { it.bitrate })
    }

    /** Without the HD privilege the player's default start ("best") is held to the first stream below HD. */
    @Test fun defaultStartPassesTheHdGate() {
        GeneralSettings.valueS.set("best")
        val url = "https://www.youtube.com/watch?v=v01"
        val info = StreamInfo(0, url, url, StreamType.VIDEO_STREAM, "v01", "Cat", 0).apply {
            videoStreams = listOf(video(18, "360p", false))
            videoOnlyStreams = listOf(video(137, "1080p", true), video(136, "720p", true))
        }
        val config = object : LayoutRes.Config {
            override fun selectResolution(videoStreams: List<VideoStream>, selectedFormat: String) = ItemOrderHelper.getVideoResolutionIndex(context, videoStreams, selectedFormat)
            override fun selectDefaultResolution(videoStreams: List<VideoStream>) = ItemOrderHelper.getDefaultVideoResolutionIndex(context, videoStreams)
        }
        val source = LayoutRes(context, CacheManager.getInstance(), config).buildSource(info)!!
        assertEquals("720p", (source.mediaItem.localConfiguration!!.tag as MediaSourceTag).selectedStream.resolution)
    }
}
