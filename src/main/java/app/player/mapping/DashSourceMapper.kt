/*
 * Builds ExoPlayer DASH manifests in memory from already-extracted stream metadata, without
 * downloading a manifest. There are two paths. The StreamInfo path runs through
 * createSourceIfPlayable, createSource, createPeriod, buildAdaptationSets,
 * createStreamRepresentation and buildFormat. The shorts path runs through
 * createShortsSourceIfPlayable, getUnplayableReason, buildShortsAdaptationSets,
 * createVideoRepresentation and buildVideoFormat or buildAudioFormat. Each manifest has one period
 * starting at 0; its adaptation sets group streams by container MIME type, with preferred types
 * moved to the front. A representation is either a byte-range single segment located by init and
 * index offsets, or a segment template when isYtOtf is set.
 */
package app.player.mapping

import android.net.Uri
import settings.PlayerSettings
import app.ebml.OtfSegmentParser
import app.media.util.MediaStreamUtils
import app.playbackconfig.PlaybackFlags
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.metadata.Metadata
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.analyse.IBusinessVideoInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts.IBusinessShortsPlayerInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessMediaTag
import extractor.stream.MediaStream
import extractor.stream.VideoStream as MediaVideoStream
import extractor.stream.SubtitleTrack
import free.tube.premium.cydetro.tuber.ptoapp.App
import free.tube.premium.cydetro.tuber.ptoapp.player.otf.OtfTagEntry
import free.tube.premium.cydetro.tuber.ptoapp.player.resolver.SourceTagEntry
import helper.PlayerHelper
import caption.MediaFormat
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.Period
import com.google.android.exoplayer2.source.dash.manifest.Representation
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase
import com.google.android.exoplayer2.util.MimeTypes
import playback.BaseTrack
import playback.StreamType
import playback.VideoStream
import videoselect.VideoStreamSelector
import java.util.LinkedList
import java.util.concurrent.TimeUnit

/**
 * Holds no state of its own; the only outside values it reads are PlaybackFlags, PlayerSettings
 * and the preferred MIME types from VideoStreamSelector.
 */
object DashSourceMapper {
    /**
     * A tag counts as segmented when isYtOtf is set or it carries an index range. indexStart 0
     * with indexEnd 1200 passes, while indexEnd 0 or a negative indexStart fails.
     */
    fun IBusinessMediaTag.isSegmented() =
        isYtOtf || (indexStart >= 0 && indexEnd > 0)

    /**
     * Only a MediaStream carries a mediaTag, so any other AudioStream counts as unsegmented and
     * makes the gate reject the whole stream info.
     */
    fun playback.AudioStream.isSegmented() = this is MediaStream && mediaTag.isSegmented()

    fun VideoStream.isSegmented() = this is MediaVideoStream && mediaTag.isSegmented()

    /**
     * Gate for the StreamInfo path. It returns null unless the duration is positive, the type is
     * VIDEO_STREAM or AUDIO_STREAM, and every needed stream is segmented. Audio-only needs at
     * least one audio stream; otherwise both video-only and audio lists must be non-empty. One
     * unsegmented stream rejects the input instead of being skipped, and video-only streams are
     * not checked in audio-only mode.
     */
    @JvmStatic
    fun createSourceIfPlayable(streamInfo: playback.StreamInfo, isAudioOnly: Boolean): DashManifest? {
        if (streamInfo.duration <= 0 || 
            (streamInfo.streamType != StreamType.VIDEO_STREAM && 
             streamInfo.streamType != StreamType.AUDIO_STREAM)) {
            return null
        }
        if (isAudioOnly) {
            if (streamInfo.audioStreams.isEmpty()) {
                return null
            }
            if (streamInfo.audioStreams.any { !it.isSegmented() }) {
                return null
            }
        } else {
            if (streamInfo.videoOnlyStreams.isEmpty() || streamInfo.audioStreams.isEmpty()) {
                return null
            }
            if (streamInfo.videoOnlyStreams.any { !it.isSegmented() }) {
                return null
            }
            if (streamInfo.audioStreams.any { !it.isSegmented() }) {
                return null
            }
        }
        // Returns null when there is no period or the first period has no adaptation sets, so callers never
        // receive a source without adaptation sets.
        return createSource(streamInfo, isAudioOnly).takeIf {
            it.periodCount > 0 && it.getPeriod(0).adaptationSets.isNotEmpty()
        }
    }

    /**
     * Returns a reason code for the first failed check, in the order written, or null when the
     * shorts path can play. Duration 0 gives "no_duration" before analyseInfo is read. Audio is
     * checked even for video playback. Video only needs one needMerge entry, and entries without
     * needMerge are left out of the segment check.
     */
    fun getUnplayableReason(playerInfo: IBusinessShortsPlayerInfo, isAudioOnly: Boolean): String? {
        if (playerInfo.duration <= 0) {
            return "no_duration"
        }
        val analyseInfo = playerInfo.analyseInfo ?: return "no_formats"
        if (analyseInfo.audioList.isEmpty()) {
            return "no_adaptive_audio"
        }
        if (analyseInfo.audioList.any { !it.isSegmentedStream() }) {
            return "audio_not_support"
        }
        if (!isAudioOnly) {
            if (!analyseInfo.videoList.any { it.iTag.needMerge }) {
                return "no_adaptive_video"
            }
            if (analyseInfo.videoList.any { it.iTag.needMerge && !it.isSegmentedStream() }) {
                return "video_not_support"
            }
        }
        return null
    }

    /**
     * Applies the same tag rule used for StreamInfo streams to a shorts entry.
     */
    fun IBusinessVideoInfo.isSegmentedStream() = iTag.isSegmented()

    /**
     * Same gate-then-build shape as createSourceIfPlayable; the reason code is discarded and only
     * its presence matters.
     */
    @JvmStatic
    fun createShortsSourceIfPlayable(detail: IBusinessShortsPlayerInfo, preferredQuality: String, isAudioOnly: Boolean): DashManifest? {
        if (getUnplayableReason(detail, isAudioOnly) != null) {
            return null
        }
        return createShortsSource(detail, preferredQuality, isAudioOnly).takeIf {
            it.periodCount > 0 && it.getPeriod(0).adaptationSets.isNotEmpty()
        }
    }

    /**
     * Builds a static manifest with one period, a 1500 ms minimum buffer time and TIME_UNSET for
     * the live-only timing fields. It does not run the gate, so a null analyseInfo throws in
     * buildShortsAdaptationSets.
     */
    @JvmStatic
    fun createShortsSource(detail: IBusinessShortsPlayerInfo, preferredQuality: String, isAudioOnly: Boolean): DashManifest {
        // The duration goes from seconds to milliseconds, so 95 becomes 95000.
        return DashManifest(
            C.TIME_UNSET,
            TimeUnit.SECONDS.toMillis(detail.duration.toLong()),
            1500L,
            false,
            C.TIME_UNSET,
            C.TIME_UNSET,
            C.TIME_UNSET,
            C.TIME_UNSET,
            null,
            null,
            null,
            null,
            listOf(createShortsPeriod(detail, preferredQuality, isAudioOnly))
        )
    }

    /**
     * Converts the whole-seconds duration the same way, so 212 becomes 212000 ms. Called directly,
     * it returns a manifest even when no adaptation set results, which only the gate filters out.
     */
    @JvmStatic
    fun createSource(streamInfo: playback.StreamInfo, isAudioOnly: Boolean): DashManifest {
        return DashManifest(
            C.TIME_UNSET,
            TimeUnit.SECONDS.toMillis(streamInfo.duration),
            1500L,
            false,
            C.TIME_UNSET,
            C.TIME_UNSET,
            C.TIME_UNSET,
            C.TIME_UNSET,
            null,
            null,
            null,
            null,
            listOf(createPeriod(streamInfo, isAudioOnly))
        )
    }

    /**
     * One period with no id starting at 0 ms; its length is taken from the manifest duration.
     */
    fun createShortsPeriod(detail: IBusinessShortsPlayerInfo, preferredQuality: String, isAudioOnly: Boolean): Period {
        return Period(
            null,
            0L,
            buildShortsAdaptationSets(detail, preferredQuality, isAudioOnly)
        )
    }

    /**
     * Same single-period layout as createShortsPeriod, with sets built from StreamInfo.
     */
    fun createPeriod(streamInfo: playback.StreamInfo, isAudioOnly: Boolean): Period {
        val sets = buildAdaptationSets(streamInfo, isAudioOnly)
        return Period(
            null,
            0L,
            sets
        )
    }

    /**
     * For video, a single needMerge stream matching the preferred MIME type and quality is used
     * when one exists; otherwise every needMerge video is grouped by MIME type. Audio works the
     * same way on MIME type alone. Each group becomes one set. Sets of a preferred type are
     * inserted at index 0, and audio runs after video, so a preferred audio set ends up ahead of a
     * preferred video set.
     */
    fun buildShortsAdaptationSets(detail: IBusinessShortsPlayerInfo, preferredQuality: String, isAudioOnly: Boolean): List<AdaptationSet> {
        val videoToGroupType = hashMapOf<String, MutableList<IBusinessVideoInfo>>()
        val audioToGroupType = hashMapOf<String, MutableList<IBusinessVideoInfo>>()

        // Relies on getUnplayableReason having run first, since it returns "no_formats" for a null
        // analyseInfo.
        val analyseInfo = detail.analyseInfo!!
        val preferredDownloadType = VideoStreamSelector.getVideoMimeType()
        val preferredAudioType = VideoStreamSelector.getAudioMimeType()
        if (!isAudioOnly) {
            val preferredStream = findPreferredVideo(analyseInfo.videoList, preferredDownloadType, preferredQuality)
            if (preferredStream != null) {
                // Only the single matched stream goes into the set, so the video quality stays
                // fixed rather than adapting across qualities.
                videoToGroupType.put(preferredStream.iTag.mimeType, LinkedList<IBusinessVideoInfo>().apply { add(preferredStream) })
            } else {
                analyseInfo.videoList.forEach { info ->
                    if (info.iTag.needMerge) {
                        videoToGroupType.getOrPut(info.iTag.mimeType) { LinkedList() }.add(info)
                    }
                }
            }
        }
        
        val preferredAudioStream = findByMimeType(analyseInfo.audioList, preferredAudioType)
        if (preferredAudioStream != null) {
            audioToGroupType.put(preferredAudioStream.iTag.mimeType, LinkedList<IBusinessVideoInfo>().apply { add(preferredAudioStream) })
        } else {
            analyseInfo.audioList.forEach {
                audioToGroupType.getOrPut(it.iTag.mimeType) { LinkedList() }.add(it)
            }
        }
        // Each set's id is the number of sets built before it. Ids stay unique even though
        // insertion at index 0 reorders the list.
        val sets = ArrayList<AdaptationSet>(videoToGroupType.size + audioToGroupType.size)
        // Track type 2 is video, 1 is audio; preferred containers go first
        videoToGroupType.forEach { (mimeType, group) ->
            val adaptationSet = createVideoAdaptationSet(detail.id, sets.size, 2, group)
            if (mimeType == preferredDownloadType) {
                sets.add(0, adaptationSet)
            } else {
                sets.add(adaptationSet)
            }
        }
        audioToGroupType.forEach { (mimeType, group) ->
            val adaptationSet = createVideoAdaptationSet(detail.id, sets.size, 1, group)
            if (mimeType == preferredAudioType) {
                sets.add(0, adaptationSet)
            } else {
                sets.add(adaptationSet)
            }
        }
        return sets
    }

    /**
     * Video-only and audio streams share one map keyed by container MIME type. getOrPut fixes the
     * track type from the first stream seen for a key, and video is read before audio. Audio-only
     * mode skips the video list entirely.
     */
    fun buildAdaptationSets(streamInfo: playback.StreamInfo, isAudioOnly: Boolean): List<AdaptationSet> {
        val sets = ArrayList<AdaptationSet>(streamInfo.videoOnlyStreams.size + streamInfo.audioStreams.size)
        val groupedStreams = hashMapOf<String, Pair<Int, MutableList<playback.MediaStream>>>()
        streamInfo.videoOnlyStreams.takeUnless { isAudioOnly }?.forEach {
            val mimeType = it.format.mimeType
            val group = groupedStreams.getOrPut(mimeType) { 2 to LinkedList() }
            group.second.add(it)
        }
        streamInfo.audioStreams.forEach {
            val mimeType = it.format.mimeType
            val group = groupedStreams.getOrPut(mimeType) { 1 to LinkedList() }
            group.second.add(it)
        }
        // The preferred video container is chosen in this order. When any OTF stream exists, the
        // bucket flag picks WEBM or MPEG_4. Otherwise a non-null VP9 flag decides, with true
        // giving WEBM. With neither, the user setting is used.
        val videoMimeType = PlaybackFlags.instance.getVideoPreferVp9Enabled()
        var preferredVideoFormat = if (MediaStreamUtils.hasOtfStreams(streamInfo)) {
             if (PlaybackFlags.instance.isOtfPreferVp9Bucketed()) MediaFormat.WEBM else MediaFormat.MPEG_4
        } else {
            if (videoMimeType != null) {
                 if (videoMimeType) MediaFormat.WEBM else MediaFormat.MPEG_4
            } else {
                PlayerSettings.getPreferredVideoFormat(App.instance)
            }
        }
        // setOfNotNull drops a missing preference. With neither format set, the set is empty and
        // every group keeps HashMap iteration order.
        val preferred = setOfNotNull(
            preferredVideoFormat?.mimeType,
            PlayerSettings.getPreferredAudioFormat(App.instance)?.mimeType
        )
        // Every group of a preferred type goes to index 0. When video and audio both match, the
        // one iterated last ends up first.
        groupedStreams.forEach { (mimeType, group) ->
            val adaptationSet = createAudioAdaptationSet(streamInfo.id, sets.size, group.first, group.second)
            if (mimeType in preferred) {
                sets.add(0, adaptationSet)
            } else {
                sets.add(adaptationSet)
            }
        }
        // Subtitles are added only when video is shown. They come after all media sets, and their
        // ids continue from sets.size.
        streamInfo.takeUnless { isAudioOnly }?.subtitles?.forEach {
            sets.add(createSubtitleAdaptationSet(sets.size, it))
        }
        return sets
    }

    /**
     * Wraps one side-loaded subtitle file as a single-segment representation with no index ranges;
     * revision -1 leaves the revision unknown.
     */
    fun createSubtitleAdaptationSet(id: Int, subtitleTrack: BaseTrack): AdaptationSet {
        val subtitleFormat = buildSubtitleFormat(getSubtitleId(subtitleTrack, id), subtitleTrack)
        val subtitleRepresentation = Representation.newInstance(
            -1L,
            subtitleFormat,
            listOf(BaseUrl(PlayerHelper.buildUri(subtitleTrack.format, subtitleTrack.url).toString())),
            SegmentBase.SingleSegmentBase()
        )
        // Track type 3 is text
        return AdaptationSet(
            id.toLong(),
            3,
            listOf(subtitleRepresentation),
            emptyList(),
            emptyList(),
            emptyList()
        )
    }

    /**
     * A non-empty vssId is used as is; otherwise the id encodes the set position, so set 4 gives
     * cc_401.
     */
    fun getSubtitleId(baseTrack: BaseTrack, id: Int): String {
        if (baseTrack is SubtitleTrack && baseTrack.vssId.isNotEmpty()) {
            return baseTrack.vssId
        }
        return "cc_${id * 100 + 1}"
    }

    /**
     * The value from getTrackLabel is passed to setLanguage, so it can hold a track name rather
     * than a language code. The name is also set as the label when present. Formats other than VTT
     * and TTML throw through getTextCodec.
     */
    fun buildSubtitleFormat(id: String, baseTrack: BaseTrack): Format {
        val mimeType = getSubtitleMimeType(baseTrack)
        val label = getTrackLabel(baseTrack)
        val codecs = getTextCodec(baseTrack)
        val format = Format.Builder().run {
            setId(id)
            setContainerMimeType(mimeType)
            setSampleMimeType(mimeType)
            setCodecs(codecs)
            // No selection flags, subtitle role
            setSelectionFlags(0)
            setRoleFlags(128)
            setLanguage(label)
            if (!baseTrack.name.isNullOrEmpty()) {
                setLabel(baseTrack.name)
            }
            build()
        }
        return format
    }

    /**
     * Used for both video (2) and audio (1) groups on the shorts path. Entries whose
     * representation comes back null are skipped, so the set can end up empty.
     */
    fun createVideoAdaptationSet(
        vId: String,
        id: Int,
        trackType: Int,
        group: List<IBusinessVideoInfo>
    ): AdaptationSet {
        val representations = ArrayList<Representation>(group.size)
        group.forEach {
            val representation = createVideoRepresentation(vId, trackType, it)
            if (representation != null) {
                representations.add(representation)
            }
        }
        return AdaptationSet(
            id.toLong(),
            trackType,
            representations,
            emptyList(),
            emptyList(),
            emptyList()
        )
    }

    /**
     * trackType picks the format builder; any other value yields null. lastModified, or -1 when
     * absent, is the revision passed to the representation and also appears in the cache key with
     * vId and itag.
     */
    fun createVideoRepresentation(
        vId: String,
        type: Int,
        stream: IBusinessVideoInfo
    ): Representation? {
        val iTag = stream.iTag
        val iParamSource = stream.getParamSource()
        val format = when (type) {
            2 -> buildVideoFormat(iTag, iParamSource)
            1 -> buildAudioFormat(iTag, iParamSource)
            else -> return null
        }

        val lastModified = iTag.lastModified?.toLong() ?: -1L

        // OTF streams get a segment template parsed from the URL instead of byte ranges.
        if (iTag.isYtOtf) {
            val template = OtfSegmentParser.buildSegmentTemplate(stream.url)
            return Representation.MultiSegmentRepresentation(
                lastModified,
                format,
                listOf(BaseUrl(stream.url)),
                template,
                null,
                emptyList(),
                emptyList()
            )
        }

        // contentLength of -1 leaves the length unknown; the init and index ranges tell the player
        // where the header and segment index lie in the file.
        return Representation.SingleSegmentRepresentation.newInstance(
            lastModified,
            format,
            stream.url,
            iTag.initStart,
            iTag.initEnd,
            iTag.indexStart,
            iTag.indexEnd,
            emptyList(),
            "ytb:/v/$vId/itag/${iTag.itag}/revisionId/$lastModified",
            iTag.contentLength?.toLong() ?: -1L
        )
    }

    /**
     * Used on the StreamInfo path for every group, video or audio alike. Streams that are neither
     * MediaVideoStream nor MediaStream are dropped by mapNotNull.
     */
    fun createAudioAdaptationSet(
        vId: String,
        id: Int,
        trackType: Int,
        group: List<playback.MediaStream>
    ): AdaptationSet {
        return AdaptationSet(
            id.toLong(),
            trackType,
            group.mapNotNull { createStreamRepresentation(vId, it) },
            emptyList(),
            emptyList(),
            emptyList()
        )
    }

    /**
     * Builds a quality order with the requested label first and 360p and 240p as fallbacks. "720p"
     * gives [720p, 360p, 240p], "144p" gives [144p, 240p, 360p], and "360p" leaves [360p, 240p].
     * remove drops a duplicate, so "240p" gives [240p, 360p].
     */
    fun findPreferredVideo(
        videoInfoSet: List<IBusinessVideoInfo>,
        mimeType: String,
        preferredQuality: String
    ): IBusinessVideoInfo? {
        val qualityList = LinkedList<String>()
        if ("144p" == preferredQuality) {
            qualityList.add("240p")
            qualityList.add("360p")
        } else {
            qualityList.add("360p")
            qualityList.add("240p")
        }

        if (preferredQuality != qualityList[0]) {
            qualityList.remove(preferredQuality)
            qualityList.add(0, preferredQuality)
        }
        return findByMimeTypeAndQuality(videoInfoSet, mimeType, qualityList.toList())
    }

    /**
     * Returns the first match in list order. It returns null on an empty list or when no tag
     * matches, and the caller then groups all audio.
     */
    fun findByMimeType(set: List<IBusinessVideoInfo>, mimeType: String): IBusinessVideoInfo? {
        return set.firstOrNull {
            it.iTag.mimeType == mimeType
        }
    }

    /**
     * Quality order wins over list order: the whole list is scanned for the first quality before
     * the next is tried. Only needMerge streams qualify.
     */
    fun findByMimeTypeAndQuality(
        set: List<IBusinessVideoInfo>,
        mimeType: String,
        qualities: List<String>
    ): IBusinessVideoInfo? {
        for (quality in qualities) {
            set.firstOrNull {
                it.iTag.needMerge && it.iTag.mimeType == mimeType && it.iTag.qualityLabel == quality
            }?.let { return it }
        }
        return null
    }

    /**
     * Both MediaVideoStream and MediaStream expose a mediaTag; anything else yields null. It uses
     * the same OTF or byte-range split as createVideoRepresentation, but the format comes from
     * buildFormat.
     */
    fun createStreamRepresentation(vId: String, stream: playback.MediaStream): Representation? {
        val iTag = when (stream) {
            is MediaVideoStream -> stream.mediaTag
            is MediaStream -> stream.mediaTag
            else -> {
                return null
            }
        }
        val format = buildFormat(iTag, stream)

        val lastModified = iTag.lastModified?.toLong() ?: -1L

        val url = stream.url
        if (iTag.isYtOtf) {
            val template = OtfSegmentParser.buildSegmentTemplate(url)
            return Representation.MultiSegmentRepresentation(
                lastModified,
                format,
                listOf(BaseUrl(stream.url)),
                template,
                null,
                emptyList(),
                emptyList()
            )
        }

        return Representation.SingleSegmentRepresentation.newInstance(
            lastModified,
            format,
            url,
            iTag.initStart,
            iTag.initEnd,
            iTag.indexStart,
            iTag.indexEnd,
            emptyList(),
            "ytb:/v/$vId/itag/${iTag.itag}/revisionId/$lastModified",
            iTag.contentLength?.toLong() ?: -1L
        )
    }

    /**
     * The container MIME type comes from the stream's own format, while the sample MIME type is
     * derived from the codec string. For example, codec avc1.4d401f maps to video/avc. The tag's
     * itag becomes the format id, which matches the itag in the cache key.
     */
    fun buildFormat(iTag: IBusinessMediaTag, s: playback.MediaStream): Format {
        val codec = iTag.codec
        val mimeType = s.format.mimeType
        val isVideo = s is VideoStream
        val codecs = when {
            isVideo -> MimeTypes.getVideoMediaMimeType(codec)
            s is playback.AudioStream -> MimeTypes.getAudioMediaMimeType(codec)
            else -> MimeTypes.getTextMediaMimeType(codec)
        }
        // getQueryParameter returns null when the URL has no source parameter, so the metadata
        // entry can carry null.
        val source = Uri.parse(s.url).getQueryParameter("source")
        // OTF streams carry an extra OtfTagEntry alongside the source entry, so later code can
        // tell them apart through the format metadata.
        val metadata = if (iTag.isYtOtf) {
            Metadata(
                SourceTagEntry(source, iTag.mimeType),
                OtfTagEntry()
            )
        } else {
            Metadata(
                SourceTagEntry(source, iTag.mimeType)
            )
        }
        val format = Format.Builder().run {
            setId(iTag.itag)
            setContainerMimeType(mimeType)
            setSampleMimeType(codecs)
            setCodecs(iTag.codec)
            setPeakBitrate(iTag.bitrate)
            // Default selection, main role
            setSelectionFlags(1)
            setRoleFlags(1)

            if (isVideo) {
                setWidth(iTag.width)
                setHeight(iTag.height)
                setFrameRate(iTag.fps.toFloat())
                // The label prefers qualityLabel, then quality; when both are empty the label is
                // null.
                val quality = iTag.qualityLabel.takeIf { it.isNotEmpty() } ?: iTag.quality.takeIf { it.isNotEmpty() }
                setLabel(quality)
            } else if (s is playback.AudioStream) {
                setChannelCount(iTag.audioChannels)
                setSampleRate(iTag.audioSampleRate)
                val audioQuality = iTag.audioQuality.takeIf { it.isNotEmpty() } ?: iTag.quality.takeIf { it.isNotEmpty() }
                setLabel(audioQuality)
            }
            setMetadata(metadata)
            build()
        }
        return format
    }

    /**
     * Shorts counterpart to the video branch of buildFormat. The container MIME type comes from
     * the tag, the source value is supplied by the caller, and an empty qualityLabel gives a null
     * label with no fallback to quality.
     */
    fun buildVideoFormat(iTag: IBusinessMediaTag, paramSource: String?): Format {
        val codecs = MimeTypes.getVideoMediaMimeType(iTag.codec)
        val metadata = if (iTag.isYtOtf) {
            Metadata(
                SourceTagEntry(paramSource, iTag.mimeType),
                OtfTagEntry()
            )
        } else {
            Metadata(
                SourceTagEntry(paramSource, iTag.mimeType)
            )
        }
        val format = Format.Builder().run {
            setId(iTag.itag)
            setContainerMimeType(iTag.mimeType)
            setSampleMimeType(codecs)
            setCodecs(iTag.codec)
            setPeakBitrate(iTag.bitrate)
            setSelectionFlags(1)
            setRoleFlags(1)
            setWidth(iTag.width)
            setHeight(iTag.height)
            setFrameRate(iTag.fps.toFloat())
            setLabel(iTag.qualityLabel.takeIf { it.isNotEmpty() })
            setMetadata(metadata)
            build()
        }
        return format
    }

    /**
     * Shorts counterpart to the audio branch of buildFormat; an empty audioQuality gives a null
     * label with no fallback to quality.
     */
    fun buildAudioFormat(iTag: IBusinessMediaTag, paramSource: String?): Format {
        val codecs = MimeTypes.getAudioMediaMimeType(iTag.codec)
        val metadata = if (iTag.isYtOtf) {
            Metadata(
                SourceTagEntry(paramSource, iTag.mimeType),
                OtfTagEntry()
            )
        } else {
            Metadata(
                SourceTagEntry(paramSource, iTag.mimeType)
            )
        }
        val format = Format.Builder().run {
            setId(iTag.itag)
            setContainerMimeType(iTag.mimeType)
            setSampleMimeType(codecs)
            setCodecs(iTag.codec)
            setPeakBitrate(iTag.bitrate)
            setSelectionFlags(1)
            setRoleFlags(1)
            setChannelCount(iTag.audioChannels)
            setSampleRate(iTag.audioSampleRate)
            setLabel(iTag.audioQuality.takeIf { it.isNotEmpty() })
            setMetadata(metadata)
            build()
        }
        return format
    }

    /**
     * Maps the subtitle format to a MIME type through PlayerHelper, and the same value is used as
     * both container and sample type.
     */
    fun getSubtitleMimeType(subtitle: BaseTrack): String {
        return PlayerHelper.subtitleMimeTypesOf(subtitle.format)
    }

    fun getTrackLabel(subtitle: BaseTrack): String {
        // A null or empty name falls back to the language code.
        return subtitle.name?.takeIf { it.isNotEmpty() } ?: subtitle.languageCode
    }

    /**
     * Only VTT and TTML are accepted. Any other format throws, and the exception travels up
     * through buildAdaptationSets into createSource.
     */
    fun getTextCodec(subtitle: BaseTrack): String {
        return when (subtitle.format) {
            MediaFormat.VTT -> {
                "wvtt"
            }
            MediaFormat.TTML -> {
                "stpp.ttml.im1t"
            }
            else -> throw IllegalArgumentException("Unrecognized mime type: ${subtitle.format.name}")
        }
    }
}
