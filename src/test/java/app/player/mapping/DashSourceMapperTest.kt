package app.player.mapping

import caption.MediaFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import playback.BaseTrack

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class DashSourceMapperTest {

    @Test
    fun subtitleTrackBecomesTextSetAskingForItsFormat() {
        val track = BaseTrack(MediaFormat.VTT, "", "de", "https://example.org/timedtext?v=x&fmt=srv3", false)
        val set = DashSourceMapper.createSubtitleAdaptationSet(4, track)
        val rep = set.representations.single()
        assertEquals(3, set.type)
        assertEquals("cc_401", rep.format.id)
        assertEquals("de", rep.format.language)
        assertEquals("wvtt", rep.format.codecs)
        assertEquals("text/vtt", rep.format.sampleMimeType)
        assertEquals("https://example.org/timedtext?v=x&fmt=vtt", rep.baseUrls.single().url)
    }

    @Test(expected = IllegalArgumentException::class)
    fun subtitleOfMediaFormatIsRefused() {
        DashSourceMapper.createSubtitleAdaptationSet(0, BaseTrack(MediaFormat.MPEG_4, "a", "en", "https://example.org/s", false))
    }
}
