/*
 * Extends a DASH chunk source so that representations whose format passes
 * OtfSegmentParser.hasOtfTag load their initialization chunk through a TimelineChunkExtractor and
 * then receive a segment template built from it. newInitializationChunk picks the caching path,
 * which builds the chunk and records its extractor in chunkCache. resolveHolder looks that
 * extractor up by chunk, turns its segment timeline and the chunk URI into a MultiSegmentBase, and
 * returns a holder with a rebuilt representation; releaseChunk drops the entry. Factory builds one
 * instance per call with its own DataSource.
 */
package dash.cache

import android.net.Uri
import app.ebml.OtfSegmentParser
import app.ebml.TimelineChunkExtractor
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor
import com.google.android.exoplayer2.source.chunk.Chunk
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.google.android.exoplayer2.source.chunk.InitializationChunk
import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList
import com.google.android.exoplayer2.source.dash.DashUtil
import com.google.android.exoplayer2.source.dash.PlayerEmsgHandler
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.RangedUri
import com.google.android.exoplayer2.source.dash.manifest.Representation
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.CmcdConfiguration
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.LoaderErrorThrower
import com.google.android.exoplayer2.upstream.TransferListener
import java.util.WeakHashMap

class CachingDashChunkSource(
    chunkExtractorFactory: ChunkExtractor.Factory?,
    manifestLoaderErrorThrower: LoaderErrorThrower?,
    manifest: DashManifest?,
    baseUrlExclusionList: BaseUrlExclusionList?,
    periodIndex: Int,
    adaptationSetIndices: IntArray?,
    trackSelection: ExoTrackSelection?,
    trackType: Int,
    dataSource: DataSource?,
    elapsedRealtimeOffsetMs: Long,
    maxSegmentsPerLoad: Int,
    enableEventMessageTrack: Boolean,
    closedCaptionFormats: List<Format>?,
    playerTrackEmsgHandler: PlayerEmsgHandler.PlayerTrackEmsgHandler?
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
     * Weak keys let an entry vanish once its chunk is no longer strongly reachable, even if
     * releaseChunk never runs for it.
     */
    val chunkCache = WeakHashMap<Chunk, TimelineChunkExtractor>()

    /**
     * Returns null for untagged chunks or when the parser builds no segment base; otherwise a copy
     * of the holder whose representation is multi-segment.
     */
    override fun resolveHolder(
        representationHolder: DashChunkSource.RepresentationHolder,
        chunk: InitializationChunk
    ): DashChunkSource.RepresentationHolder? {
        if (isCacheableFormat(chunk)) {
            // An empty chunk URI falls back to the data spec URI
            var dataUri: Uri? = chunk.uri
            if (dataUri == Uri.EMPTY) dataUri = null
            // A chunk not made by createCachingChunk, or one already released, has no entry, so a
            // null timeline is passed to the parser.
            val timeline = chunkCache[chunk]?.segmentTimeline
            val segmentBase = OtfSegmentParser.buildTemplateFromInit(dataUri ?: chunk.dataSpec.uri, timeline)
            if (segmentBase != null) {
                return representationHolder.copyWithRepresentation(
                    withSegmentBase(representationHolder.representation, segmentBase)
                )
            }
        }
        return null
    }

    override fun releaseChunk(chunk: Chunk) {
        // The tag is read before release and the entry removed only after super.releaseChunk, so
        // the cached extractor stays in chunkCache for the whole of the parent's release.
        val wasCacheable = chunk is InitializationChunk && isCacheableFormat(chunk)
        super.releaseChunk(chunk)
        if (wasCacheable) chunkCache.remove(chunk)
    }

    override fun newInitializationChunk(
        representationHolder: DashChunkSource.RepresentationHolder,
        dataSource: DataSource,
        trackFormat: Format,
        trackSelectionReason: Int,
        trackSelectionData: Any?,
        presentationUri: RangedUri?,
        indexUri: RangedUri?
    ): Chunk {
        // Decided by the representation's own format, not trackFormat; untagged representations
        // keep the parent's chunk unchanged.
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
     * Keeps revision id, format, base URLs, inband event streams and both property lists,
     * replacing only the segment base, so a single-segment representation comes back
     * multi-segment.
     */
    fun withSegmentBase(representation: Representation, segmentBase: SegmentBase.MultiSegmentBase): Representation.MultiSegmentRepresentation {
        return Representation.MultiSegmentRepresentation(
            representation.revisionId,
            representation.format,
            representation.baseUrls,
            segmentBase,
            representation.inbandEventStreams,
            representation.essentialProperties,
            representation.supplementalProperties
        )
    }

    /**
     * Both checks use the same tag test, one on a chunk's trackFormat, the other on the
     * representation's format.
     */
    fun isCacheableFormat(chunk: Chunk): Boolean {
        return OtfSegmentParser.hasOtfTag(chunk.trackFormat)
    }

    fun isCacheableRepresentation(representationHolder: DashChunkSource.RepresentationHolder): Boolean {
        val fmt = representationHolder.representation.format
        return OtfSegmentParser.hasOtfTag(fmt)
    }

    fun createCachingChunk(
        representationHolder: DashChunkSource.RepresentationHolder,
        dataSource: DataSource,
        trackFormat: Format,
        trackSelectionReason: Int,
        trackSelectionData: Any?,
        presentationUri: RangedUri?,
        indexUri: RangedUri?
    ): Chunk {
        val j = representationHolder.representation
        // Throws NullPointerException when the holder has no chunk extractor, since the caching
        // path must wrap one.
        val extractor = representationHolder.chunkExtractor!!

        // Merge the presentation and index URIs where possible
        val uriLocation = when (presentationUri) {
            // With no presentation URI the index URI is used alone; for the same URI, a
            // presentation range at 0 of length 500 and an index range at 500 of length 200 merge
            // into 0 with length 700, while ranges that do not adjoin keep the presentation URI
            // alone.
            null -> indexUri
            else -> presentationUri.attemptMerge(indexUri, representationHolder.baseUrl.url) ?: presentationUri
        }

        // Throws when both URIs are null; the chosen range is resolved against the holder's base
        // URL.
        val dataSpec = DashUtil.buildDataSpec(j, representationHolder.baseUrl.url, uriLocation!!, /*flags=*/0)
        // The wrapper extracts through the holder's extractor, and the same instance is stored
        // under the returned chunk so resolveHolder can read its segmentTimeline for exactly that
        // chunk.
        val timelineExtractor = TimelineChunkExtractor(extractor, trackFormat)

        val chunk = InitializationChunk(
            dataSource,
            dataSpec,
            trackFormat,
            trackSelectionReason,
            trackSelectionData,
            timelineExtractor
        )
        chunkCache[chunk] = timelineExtractor
        return chunk
    }


    /**
     * The shorter constructors default to BundledChunkExtractor.FACTORY and then to one segment
     * per load.
     */
    class Factory(
        val chunkExtractorFactory: ChunkExtractor.Factory,
        val dataSourceFactory: DataSource.Factory,
        val maxSegmentsPerLoad: Int
    ) : com.google.android.exoplayer2.source.dash.DashChunkSource.Factory {

        constructor(dataSourceFactory: DataSource.Factory, maxSegmentsPerLoad: Int) : this(
            BundledChunkExtractor.FACTORY,
            dataSourceFactory,
            maxSegmentsPerLoad
        )

        constructor(dataSourceFactory: DataSource.Factory) : this(dataSourceFactory, 1)

        override fun createDashChunkSource(
            manifestLoaderErrorThrower: LoaderErrorThrower,
            manifest: DashManifest,
            baseUrlExclusionList: BaseUrlExclusionList,
            periodIndex: Int,
            adaptationSetIndices: IntArray,
            trackSelection: ExoTrackSelection,
            trackType: Int,
            elapsedRealtimeOffsetMs: Long,
            enableEventMessageTrack: Boolean,
            closedCaptionFormats: List<Format>,
            playerEmsgHandler: PlayerEmsgHandler.PlayerTrackEmsgHandler?,
            transferListener: TransferListener?,
            playerId: PlayerId,
            cmcdConfiguration: CmcdConfiguration?
        ): com.google.android.exoplayer2.source.dash.DashChunkSource {
            val dataSource = dataSourceFactory.createDataSource()
            // Attached before the source is handed over, so the listener is in place for every
            // transfer made through this DataSource.
            if (transferListener != null) dataSource.addTransferListener(transferListener)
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
