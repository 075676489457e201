package dash.cache

import ad.e_2
import ad.f_2
import ad.g_2
import android.net.Uri
import app.ebml.OtfSegmentParser
import app.ebml.TimelineChunkExtractor
import cd.c_2
import cd.i_2
import cd.j_2
import cd.k_2
import com.google.android.exoplayer2.source.dash.d_2
import java.util.WeakHashMap
import td.i0_2
import td.m_2
import td.r0_2
import vb.k1_2

/**
 * Chunk source that, for representations whose format passes the OTF tag check, loads the
 * initialization chunk through a TimelineChunkExtractor and later rebuilds the representation from
 * the timeline that extractor collected.
 */
class CachingDashChunkSource(
    chunkExtractorFactory: g_2.a_2?,
    manifestLoaderErrorThrower: i0_2?,
    manifest: c_2?,
    baseUrlExclusionList: bd.b_2?,
    periodIndex: Int,
    adaptationSetIndices: IntArray?,
    trackSelection: rd.j_2?,
    trackType: Int,
    dataSource: m_2?,
    elapsedRealtimeOffsetMs: Long,
    maxSegmentsPerLoad: Int,
    enableEventMessageTrack: Boolean,
    closedCaptionFormats: List<k1_2>?,
    playerTrackEmsgHandler: d_2.c_2?
) : DashChunkSource(
    chunkExtractorFactory,
    manifestLoaderErrorThrower,
    manifest,
    baseUrlExclusionList,
    periodIndex,
    adaptationSetIndices,
    trackSelection,
    trackType,
    dataSource,
    elapsedRealtimeOffsetMs,
    maxSegmentsPerLoad,
    enableEventMessageTrack,
    closedCaptionFormats,
    playerTrackEmsgHandler
) {

    /**
     * Entries are added only in createCachingChunk. Weak keys let an extractor be collected with
     * its chunk even if releaseChunk never runs for it.
     */
    val chunkCache = WeakHashMap<f_2, TimelineChunkExtractor>()

    /**
     * Returns null, not the given holder, when the chunk fails the OTF check or no segment base
     * could be built.
     */
    override fun resolveHolder(
        representationHolder: DashChunkSource.RepresentationHolder,
        chunk: ad.m_2
    ): DashChunkSource.RepresentationHolder? {
        if (isCacheableFormat(chunk)) {
            // An empty chunk URI falls back to the data spec URI
            var dataUri: Uri? = chunk.f()
            if (dataUri == Uri.EMPTY) dataUri = null
            // Null when the chunk was never cached or was already released; buildTemplateFromInit
            // receives the null unchanged.
            val timeline = chunkCache[chunk]?.getSegmentTimeline()
            val segmentBase = OtfSegmentParser.buildTemplateFromInit(dataUri ?: chunk.b.a, timeline)
            if (segmentBase != null) {
                return representationHolder.copyWithRepresentation(
                    withSegmentBase(representationHolder.representation, segmentBase)
                )
            }
        }
        return null
    }

    override fun releaseChunk(chunk: f_2) {
        // The cacheability check runs before the base release, and the cache entry is dropped only
        // after it.
        val wasCacheable = chunk is ad.m_2 && isCacheableFormat(chunk)
        super.releaseChunk(chunk)
        if (wasCacheable) chunkCache.remove(chunk)
    }

    override fun newInitializationChunk(
        representationHolder: DashChunkSource.RepresentationHolder,
        dataSource: m_2,
        trackFormat: k1_2,
        trackSelectionReason: Int,
        trackSelectionData: Any?,
        presentationUri: i_2?,
        indexUri: i_2?
    ): f_2 {
        // Only representations whose format passes the OTF check get a caching chunk; all others
        // use the base initialization chunk.
        return if (isCacheableRepresentation(representationHolder)) {
            createCachingChunk(
                representationHolder = representationHolder,
                dataSource = dataSource,
                trackFormat = trackFormat,
                trackSelectionReason = trackSelectionReason,
                trackSelectionData = trackSelectionData,
                presentationUri = presentationUri,
                indexUri = indexUri
            )
        } else {
            super.newInitializationChunk(
                representationHolder,
                dataSource,
                trackFormat,
                trackSelectionReason,
                trackSelectionData,
                presentationUri,
                indexUri
            )
        }
    }

    /**
     * Copies every field of the representation unchanged except the fourth constructor argument,
     * which becomes the new segment base.
     */
    fun withSegmentBase(representation: j_2, segmentBase: k_2.a_2): j_2.b_2 {
        return j_2.b_2(
            representation.a,
            representation.b,
            representation.c,
            segmentBase,
            representation.e,
            representation.f,
            representation.g
        )
    }

    /**
     * Applies to the chunk's field d the same tag check that isCacheableRepresentation applies to
     * the representation's field b.
     */
    fun isCacheableFormat(chunk: f_2): Boolean {
        return OtfSegmentParser.hasOtfTag(chunk.d)
    }

    fun isCacheableRepresentation(representationHolder: DashChunkSource.RepresentationHolder): Boolean {
        val fmt = representationHolder.representation.b
        return OtfSegmentParser.hasOtfTag(fmt)
    }

    fun createCachingChunk(
        representationHolder: DashChunkSource.RepresentationHolder,
        dataSource: m_2,
        trackFormat: k1_2,
        trackSelectionReason: Int,
        trackSelectionData: Any?,
        presentationUri: i_2?,
        indexUri: i_2?
    ): f_2 {
        val j = representationHolder.representation
        // Throws if the holder has no chunk extractor. The timeline extractor wraps it rather than
        // replacing it.
        val extractor = representationHolder.chunkExtractor!!

        // Merge the presentation and index URIs where possible
        val uriLocation = when (presentationUri) {
            null -> indexUri
            else -> presentationUri.a(indexUri, representationHolder.baseUrl.a) ?: presentationUri
        }

        // Throws when both URIs are null.
        val dataSpec = bd.g_2.a(j, representationHolder.baseUrl.a, uriLocation!!, /*flags=*/0)
        val timelineExtractor = TimelineChunkExtractor(extractor, trackFormat)

        val chunk = ad.m_2(
            dataSource,
            dataSpec,
            trackFormat,
            trackSelectionReason,
            trackSelectionData,
            timelineExtractor
        )
        // Registered so resolveHolder can later read this chunk's timeline.
        chunkCache[chunk] = timelineExtractor
        return chunk
    }


    /**
     * Each call to a creates a fresh data source for the new chunk source.
     */
    class Factory(
        val chunkExtractorFactory: g_2.a_2,
        val dataSourceFactory: m_2.a_2,
        val maxSegmentsPerLoad: Int
    ) : com.google.android.exoplayer2.source.dash.a_2.a_3 {

        constructor(dataSourceFactory: m_2.a_2, maxSegmentsPerLoad: Int) : this(
            e_2.j,
            dataSourceFactory,
            maxSegmentsPerLoad
        )

        /**
         * Defaults to one segment per load.
         */
        constructor(dataSourceFactory: m_2.a_2) : this(dataSourceFactory, 1)

        override fun a(
            manifestLoaderErrorThrower: i0_2,
            manifest: c_2,
            baseUrlExclusionList: bd.b_2,
            periodIndex: Int,
            adaptationSetIndices: IntArray,
            trackSelection: rd.j_2,
            trackType: Int,
            elapsedRealtimeOffsetMs: Long,
            enableEventMessageTrack: Boolean,
            closedCaptionFormats: List<k1_2>,
            playerEmsgHandler: d_2.c_2?,
            transferListener: r0_2?
        ): com.google.android.exoplayer2.source.dash.a_2 {
            val dataSource = dataSourceFactory.a()
            // Attached before the data source is handed to the chunk source, so the listener sees
            // all of its transfers.
            if (transferListener != null) dataSource.l(transferListener)
            return CachingDashChunkSource(
                chunkExtractorFactory,
                manifestLoaderErrorThrower,
                manifest,
                baseUrlExclusionList,
                periodIndex,
                adaptationSetIndices,
                trackSelection,
                trackType,
                dataSource,
                elapsedRealtimeOffsetMs,
                maxSegmentsPerLoad,
                enableEventMessageTrack,
                closedCaptionFormats,
                playerEmsgHandler
            )
        }
    }
}
