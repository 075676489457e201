/*
 * Builds ExoPlayer DASH segment templates and segment timelines from header text carried in
 * segment metadata. parseHeadersFromBytes turns a message body into a key-value map, and a
 * SegmentInfo built from that map goes to parseTimeline. The resulting list can be passed to
 * buildTemplateFromInit, whose media URL template puts the $Number$ placeholder where the segment
 * number goes.
 */
package app.ebml

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.dash.manifest.RangedUri
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase
import com.google.android.exoplayer2.source.dash.manifest.UrlTemplate
import free.tube.premium.cydetro.tuber.ptoapp.player.otf.OtfTagEntry
import java.util.LinkedList
import java.util.regex.Pattern

/**
 * Utility class for creating DASH segments.
 * Used to create DASH segments from OTF (Online Transcode Format) segments.
 */
object OtfSegmentParser {
    fun createRangeSegment(url: String): RangedUri {
        return RangedUri(url, 0, C.LENGTH_UNSET.toLong())
    }

    /**
     * Both URLs are formed by appending to the given URL as is, with no check for an existing
     * query string.
     */
    fun buildSegmentTemplate(url: String): SegmentBase.MultiSegmentBase {
        return SegmentBase.SegmentTemplate(
            createRangeSegment("$url&sq=0"),
            1000,
            0,
            1,
            -1,
            5333,
            null,
            C.TIME_UNSET,
            null,
            UrlTemplate.compile("$url&sq=\$Number\$"),
            C.TIME_UNSET,
            C.TIME_UNSET,
        )
    }

    fun buildTemplateFromInit(initializationUri: Uri, segmentTimeline: MutableList<SegmentBase.SegmentTimelineElement>?): SegmentBase.MultiSegmentBase? {
        val initialization = initializationUri.toString()
        // Returns null when the initialization URL has no &sq=0; otherwise the first occurrence is
        // replaced, so ...&sq=0&x=1 becomes ...&sq=$Number$&x=1 in the media template.
        val indexOfSl = initialization.indexOf("&sq=0").takeIf { it >= 0 } ?: return null
        return SegmentBase.SegmentTemplate(
            createRangeSegment(initialization),
            1000,
            0,
            1,
            -1,
            5333,
            segmentTimeline,
            C.TIME_UNSET,
            null,
            UrlTemplate.compile(
                initialization.substring(0, indexOfSl) +
                "&sq=\$Number\$" +
                initialization.substring(indexOfSl + "&sq=0".length)
            ),
            C.TIME_UNSET,
            C.TIME_UNSET,
        )
    }

    fun findOtfTagEntry(metadata: Metadata): OtfTagEntry? {
        // Returns the first OtfTagEntry in entry order, or null when there is none.
        for (i in 0 until metadata.length()) {
            val entry = metadata[i]
            if (entry is OtfTagEntry) {
                return entry
            }
        }
        return null
    }

    fun hasOtfTag(format: Format): Boolean {
        val metadata = format.metadata
        // A format with no metadata counts as untagged.
        return metadata?.let { findOtfTagEntry(it) } != null
    }

    fun parseHeaders(text: String): Map<String, String>? {
        // Each line splits at its first colon, which must be followed by whitespace; the value
        // keeps everything after that, further colons included.
        val headerPattern = Pattern.compile("([^:]+):\\s+([\\S\\s]+)")
        val headers = HashMap<String, String>()
        val lines = text.split("\r\n")
        for (line in lines) {
            // An empty line ends the header block and returns what was collected, so "A: 1\r\nB:
            // 2\r\n\r\n" yields two entries while "A: 1" alone yields null.
            if (line.isEmpty()) {
                return headers
            }

            val headerMatcher = headerPattern.matcher(line)
            // Lines that do not match are skipped, and a repeated key keeps its last value.
            if (headerMatcher.matches()) {
                val key = headerMatcher.group(1)!!
                val value = headerMatcher.group(2)!!
                headers[key] = value
            }
        }
        return null
    }

    fun parseHeadersFromBytes(data: ByteArray): Map<String, String>? {
      return parseHeaders(data.decodeToString())
    }

    fun parseTimeline(metadata: SegmentInfo): MutableList<SegmentBase.SegmentTimelineElement>? {
        // Only one scheme URI has a known duration format; any other URI gives no timeline.
        return when (metadata.uri) {
            "http://youtube.com/streaming/otf/durations/112015" -> { parseDurationList(metadata.segmentCount, metadata.segmentDurationsMs) }
            else -> null
        }
    }

    fun parseDurationList(segmentCount: Int, durations: String): MutableList<SegmentBase.SegmentTimelineElement> {
        val entryPattern = Pattern.compile("^(\\d+)(?:.*r=(\\d+))?")
        // Empty items from doubled or trailing commas are dropped before entries are consumed.
        val durationList = LinkedList(durations.split(",").filter { it.isNotEmpty() })

        val segmentTimeline: MutableList<SegmentBase.SegmentTimelineElement> =
            ArrayList(minOf(segmentCount, durationList.size).coerceAtLeast(0))
        var startTime: Long = 0
        var currentDuration: Long = 0
        var repeatsLeft = 0

        // With count 4 and "5000;r=2,4000", the starts are 0, 5000 and 10000 at 5000 each, then
        // 15000 at 4000.
        repeat(segmentCount) {
            // A new entry is read only once the previous repeats are used up; a malformed entry
            // returns fewer segments than segmentCount.
            if (repeatsLeft <= 0) {
                val parts = durationList.poll()
                    ?: return segmentTimeline // This is due to a malformed response
                val matcher = entryPattern.matcher(parts)
                if (!matcher.find()) {
                    return segmentTimeline // This is due to a malformed response
                }
                currentDuration = matcher.group(1)!!.toLongOrNull()
                    ?: return segmentTimeline // This is due to a malformed response
                // A missing repeat count means the duration is used once.
                repeatsLeft = matcher.group(2)?.toIntOrNull() ?: 0
            } else {
                repeatsLeft--
            }
            segmentTimeline.add(
                SegmentBase.SegmentTimelineElement(
                    startTime,
                    currentDuration
                )
            )
            startTime += currentDuration
        }
        return segmentTimeline
    }
}
