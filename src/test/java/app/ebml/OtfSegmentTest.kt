package app.ebml

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.extractor.DefaultExtractorInput
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl
import com.google.android.exoplayer2.source.dash.manifest.Representation
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase.SegmentTimelineElement
import com.google.android.exoplayer2.upstream.ByteArrayDataSource
import com.google.android.exoplayer2.upstream.DataSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class OtfSegmentTest {

    private val scheme = "http://youtube.com/streaming/otf/durations/112015"

    private fun id(value: Int): ByteArray {
        val bytes = ByteArrayOutputStream()
        var started = false
        for (shift in intArrayOf(24, 16, 8, 0)) {
            val b = (value ushr shift) and 0xFF
            if (b != 0 || started) { bytes.write(b); started = true }
        }
        return bytes.toByteArray()
    }

    private fun element(elementId: Int, content: ByteArray): ByteArray {
        val size = if (content.size < 0x7F) byteArrayOf((0x80 or content.size).toByte())
        else byteArrayOf((0x40 or (content.size shr 8)).toByte(), (content.size and 0xFF).toByte())
        return id(elementId) + size + content
    }

    private fun parse(bytes: ByteArray): SegmentInfo? {
        val source = ByteArrayDataSource(bytes)
        source.open(DataSpec(Uri.EMPTY))
        return EbmlParser.parseTags(DefaultExtractorInput(source, 0, C.LENGTH_UNSET.toLong()))
    }

    private fun webmWithTags(headers: String): ByteArray {
        val simpleTag = element(0x67C8,
            element(0x45A3, scheme.toByteArray()) + element(0x4487, headers.toByteArray()))
        val tags = element(0x1254C367, element(0x7373, simpleTag))
        // Segment info before the tags is skipped by size.
        return element(0x18538067, element(0x1549A966, ByteArray(4)) + tags)
    }

    @Test
    fun webmTagsGiveTheSegmentTimeline() {
        val info = parse(webmWithTags("Segment-Count: 3\r\nSegment-Durations-Ms: 5000(r=1),4000,\r\n\r\n"))!!
        assertEquals(scheme, info.uri)
        val timeline = OtfSegmentParser.parseTimeline(info)!!
        assertEquals(listOf(SegmentTimelineElement(0, 5000), SegmentTimelineElement(5000, 5000),
            SegmentTimelineElement(10000, 4000)), timeline)
    }

    @Test
    fun headersInALaterTagElementAreRead() {
        val nameTag = element(0x7373, element(0x67C8, element(0x45A3, scheme.toByteArray())))
        val headersTag = element(0x7373, element(0x67C8,
            element(0x4487, "Segment-Count: 1\r\nSegment-Durations-Ms: 5000,\r\n\r\n".toByteArray())))
        val info = parse(element(0x18538067, element(0x1254C367, nameTag + headersTag)))!!
        assertEquals(scheme, info.uri)
        assertEquals(listOf(SegmentTimelineElement(0, 5000)), OtfSegmentParser.parseTimeline(info))
    }

    @Test
    fun headersWithoutBlankLineOrMalformedDurationsStopEarly() {
        assertNull(parse(webmWithTags("Segment-Count: 3\r\nSegment-Durations-Ms: 5000")))
        val timeline = OtfSegmentParser.parseDurationList(3, "5000,x12")
        assertEquals(1, timeline.size)
        assertNull(OtfSegmentParser.parseTimeline(SegmentInfo("other", mapOf("Segment-Count" to "2"))))
    }

    @Test
    fun initUrlBecomesTheMediaTemplate() {
        val init = "https://host.example/videoplayback?id=1&sq=0&itag=247"
        val template = OtfSegmentParser.buildTemplateFromInit(Uri.parse(init), null)!!
        val format = Format.Builder().setId("247").build()
        val representation = Representation.MultiSegmentRepresentation(
            -1, format, listOf(BaseUrl(init)), template, null, emptyList(), emptyList())
        assertEquals("https://host.example/videoplayback?id=1&sq=7&itag=247",
            representation.getSegmentUrl(7).resolveUriString(init))
        assertNull(OtfSegmentParser.buildTemplateFromInit(Uri.parse("https://host.example/v?id=1"), null))
    }
}
