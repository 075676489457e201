package dash.cache

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.source.chunk.Chunk
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.google.android.exoplayer2.source.chunk.InitializationChunk
import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.dash.PlayerEmsgHandler
import com.google.android.exoplayer2.source.dash.RepresentationHolders
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.RangedUri
import com.google.android.exoplayer2.source.dash.manifest.Representation
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.CmcdHeadersFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.LoaderErrorThrower

/**
 * ExoPlayer's DefaultDashChunkSource with the hooks the app's DASH chunk cache overrides: once an
 * initialization chunk has loaded, [resolveHolder] may put another representation in its track's
 * place; [releaseChunk] runs when a loaded chunk is done with; initialization chunks are made by the
 * seven-argument [newInitializationChunk].
 */
open class DashChunkSource(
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
) : DefaultDashChunkSource(
    chunkExtractorFactory!!, manifestLoaderErrorThrower!!, manifest!!, baseUrlExclusionList!!, periodIndex,
    adaptationSetIndices!!, trackSelection!!, trackType, dataSource!!, elapsedRealtimeOffsetMs, maxSegmentsPerLoad,
    enableEventMessageTrack, closedCaptionFormats ?: emptyList(), playerTrackEmsgHandler, PlayerId.UNSET, null
) {
    private var periodDurationUs = manifest?.getPeriodDurationUs(periodIndex) ?: 0L

    /** A track's representation, base URL and chunk extractor (over ExoPlayer's holder, which is not public). */
    class RepresentationHolder internal constructor(private val source: Any, private val periodDurationUs: Long) {
        private val holder get() = source as DefaultDashChunkSource.RepresentationHolder
        internal fun exoHolder(): Any = source
        val representation: Representation get() = holder.representation
        val baseUrl: BaseUrl get() = holder.selectedBaseUrl
        val chunkExtractor: ChunkExtractor? get() = RepresentationHolders.chunkExtractor(holder)

        fun copyWithRepresentation(representation: Representation) =
            RepresentationHolder(RepresentationHolders.withRepresentation(holder, periodDurationUs, representation), periodDurationUs)
    }

    private fun wrap(holder: DefaultDashChunkSource.RepresentationHolder) = RepresentationHolder(holder, periodDurationUs)

    /** Another holder for the track whose initialization [chunk] has loaded, or null to keep it. */
    open fun resolveHolder(representationHolder: RepresentationHolder, chunk: InitializationChunk): RepresentationHolder? = null

    /** A loaded chunk is done with. */
    open fun releaseChunk(chunk: Chunk) {}

    open fun newInitializationChunk(
        representationHolder: RepresentationHolder,
        dataSource: DataSource,
        trackFormat: Format,
        trackSelectionReason: Int,
        trackSelectionData: Any?,
        initializationUri: RangedUri?,
        indexUri: RangedUri?
    ): Chunk = super.newInitializationChunk(representationHolder.exoHolder() as DefaultDashChunkSource.RepresentationHolder, dataSource, trackFormat, trackSelectionReason,
        trackSelectionData, initializationUri, indexUri, null)

    override fun newInitializationChunk(
        representationHolder: DefaultDashChunkSource.RepresentationHolder,
        dataSource: DataSource,
        trackFormat: Format,
        trackSelectionReason: Int,
        trackSelectionData: Any?,
        initializationUri: RangedUri?,
        indexUri: RangedUri?,
        cmcdHeadersFactory: CmcdHeadersFactory?
    ): Chunk = newInitializationChunk(wrap(representationHolder), dataSource, trackFormat, trackSelectionReason,
        trackSelectionData, initializationUri, indexUri)

    override fun updateManifest(newManifest: DashManifest, newPeriodIndex: Int) {
        super.updateManifest(newManifest, newPeriodIndex)
        periodDurationUs = newManifest.getPeriodDurationUs(newPeriodIndex)
    }

    override fun onChunkLoadCompleted(chunk: Chunk) {
        super.onChunkLoadCompleted(chunk)
        if (chunk is InitializationChunk) {
            val index = representationHolders.indexOfFirst { it.representation.format == chunk.trackFormat }
            if (index >= 0) {
                resolveHolder(wrap(representationHolders[index]), chunk)?.let { representationHolders[index] = it.exoHolder() as DefaultDashChunkSource.RepresentationHolder }
            }
        }
        releaseChunk(chunk)
    }
}
