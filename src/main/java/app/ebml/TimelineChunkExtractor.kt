package app.ebml

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.extractor.ChunkIndex
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase
import com.google.android.exoplayer2.util.MimeTypes

/**
 * Timeline variant of [ChunkExtractor] that reads segment metadata on first access.
 *
 * Extracts timeline information from container-format metadata (EBML or MP4)
 * before delegating to the underlying [ChunkExtractor] for media extraction.
 *
 * This class wraps a [ChunkExtractor] and adds timeline information capabilities.
 * On the first call to [read] after each [init], it extracts the timeline metadata from the input stream
 * and then delegates all calls to the wrapped [ChunkExtractor].
 *
 * @property chunkExtractor The underlying chunk extractor to delegate media extraction operations to
 * @property trackFormat the Format, used to match the extractor type through the mime type
 */
class TimelineChunkExtractor(
    private val chunkExtractor: ChunkExtractor,
    private val trackFormat: Format,
) : ChunkExtractor {
    /**
     * Stays false until init, so a read before init never parses metadata.
     */
    private var needsTimelineLoad = false
    var segmentTimeline: MutableList<SegmentBase.SegmentTimelineElement>? = null
        private set

    override fun read(input: ExtractorInput): Boolean {
        if (needsTimelineLoad) {
            // Cleared first, so if loadTimeline throws, the next read does not parse again.
            needsTimelineLoad = false
            // Parsing advances the input past the metadata, and the wrapped extractor then reads
            // from that position.
            segmentTimeline = loadTimeline(input)
        }
        return chunkExtractor.read(input)
    }

    override fun init(trackOutputProvider: ChunkExtractor.TrackOutputProvider?, startTimeUs: Long, endTimeUs: Long) {
        needsTimelineLoad = true
        chunkExtractor.init(trackOutputProvider, startTimeUs, endTimeUs)
    }

    override fun getChunkIndex(): ChunkIndex? {
        return chunkExtractor.getChunkIndex()
    }

    override fun getSampleFormats(): Array<Format>? {
        return chunkExtractor.getSampleFormats()
    }

    private fun loadTimeline(input: ExtractorInput): MutableList<SegmentBase.SegmentTimelineElement>? {
        // Matroska goes to EbmlParser; every other container is read as MP4.
        val metadata = if (MimeTypes.isMatroska(trackFormat.containerMimeType)) {
            EbmlParser.parseTags(input)
        } else {
            Mp4EventMessageExtractor.readSegmentMetadata(input)
        }
        // Null when there is no metadata or its scheme uri is not recognised.
        return metadata?.let { OtfSegmentParser.parseTimeline(it) }
    }

    override fun release() {
        chunkExtractor.release()
    }
}
