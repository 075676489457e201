package app.media.util

import android.net.Uri
import android.text.TextUtils
import app.player.mapping.MediaSourceTag
import app.playqueue.StreamItem
import com.ixvonex.extractor.host.common.ITagHelper
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessMediaTag
import mediainfo.MediaInfoHolder
import mediainfo.MediaInfoProvider
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.upstream.DataSpec
import extractor.stream.VideoStream as BusinessVideoStream
import playback.AudioStream
import playback.MediaStream
import playback.StreamInfo
import playback.StreamType
import playback.VideoStream
import playlist.video.StreamUtils
import kotlin.math.roundToInt

object MediaStreamUtils {
    /**
     * Find the stream for the given format: an audio stream with the same itag first, then a video stream
     * with the same itag, then an audio stream whose tag matches the format fields.
     * Returns null unless the stream is known not to be live.
     */
    @JvmStatic
    fun findAudioStreamForFormat(streamInfo: StreamInfo, format: Format?): MediaStream? {
        // isLive returns null when the stream type is unknown, so an unknown type is treated like
        // live and yields null too.
        if (format == null || isLive(streamInfo) != false) return null

        return streamInfo.audioStreams.firstOrNull { getAudioMediaTag(it)?.itag == format.id } ?:
        streamInfo.videoStreams.firstOrNull { getVideoMediaTag(it)?.itag == format.id } ?:
        streamInfo.audioStreams.firstOrNull {
            // Audio streams without a media tag never match on fields.
            val tag = getAudioMediaTag(it) ?: return@firstOrNull false
            matchesFormat(tag, format)
        }
    }

    /**
     * Find the video-only stream for the given format, matching the itag first, then the format fields.
     * Returns null unless the stream is known not to be live.
     */
    @JvmStatic
    fun findVideoOnlyStreamForFormat(streamInfo: StreamInfo, format: Format?): VideoStream? {
        if (format == null || isLive(streamInfo) != false) return null

        return streamInfo.videoOnlyStreams.firstOrNull { getVideoMediaTag(it)?.itag == format.id } ?:
        streamInfo.videoOnlyStreams.firstOrNull {
            val tag = getVideoMediaTag(it) ?: return@firstOrNull false
            matchesFormat(tag, format)
        }
    }

    @JvmStatic
    fun findVideoForMediaItem(mediaItem: MediaItem?, format: Format): BusinessVideoStream? {
        if (mediaItem == null) return null

        // The media source's sorted streams are tried before the raw stream info.
        getMediaSourceTag(mediaItem)?.let { mediaSourceTag ->
            val streamItem = findVideoInMediaSource(mediaSourceTag, format)
            if (streamItem != null) {
                return streamItem
            }
        }

        getStreamInfo(mediaItem)?.let { streamInfo ->
            val streamItem = findVideoStreamForFormat(streamInfo, format)
            if (streamItem != null) {
                return streamItem
            }
        }

        return null
    }

    @JvmStatic
    fun findVideoInMediaSource(mediaSourceTag: MediaSourceTag?, format: Format): BusinessVideoStream? {
        if (mediaSourceTag == null) return null

        return findMatchedVideoByQuality(
            streamItems = mediaSourceTag.sortedAvailableVideoStreams,
            format = format
        )
    }

    @JvmStatic
    fun findVideoStreamForFormat(streamInfo: StreamInfo?, format: Format): BusinessVideoStream? {
        if (streamInfo == null) return null

        // 1. Try to find from video streams.
        findMatchedVideoByQuality(streamInfo.videoStreams, format)?.let {
            return it
        }

        // 2. Try to find from video-only streams.
        findMatchedVideoByQuality(streamInfo.videoOnlyStreams, format)?.let {
            return it
        }

        return null
    }

    @JvmStatic
    fun findMatchedVideoByQuality(
        streamItems: List<VideoStream>,
        format: Format
    ): BusinessVideoStream? {
        // Format fps is fractional while tag fps is whole, so 29.97 compares as 30.
        val roundedFps = format.frameRate.roundToInt()
        var fuzzyMatch: BusinessVideoStream? = null

        streamItems.forEach { streamItem ->
            val videoStream = streamItem as? BusinessVideoStream ?: return@forEach
            val streamTag = videoStream.mediaTag
            if (matchesFormat(streamTag, format)) {
                // An exact field match returns at once and beats any size-only candidate seen
                // earlier.
                return videoStream
            }
            // The first width and height match is kept until a later one also matches the rounded
            // fps. So the last fps match wins, and failing that the first size-only match.
            if (streamTag.width == format.width && streamTag.height == format.height && (fuzzyMatch == null || streamTag.fps == roundedFps)) {
                fuzzyMatch = videoStream
            }
        }

        return fuzzyMatch
    }

    @JvmStatic
    fun getMediaSourceTag(player: ExoPlayer): MediaSourceTag? = getMediaSourceTag(player.currentMediaItem)

    @JvmStatic
    fun getMediaSourceTag(mediaItem: MediaItem?): MediaSourceTag? = mediaItem?.localConfiguration?.tag as? MediaSourceTag

    @JvmStatic
    fun getTagInfo(mediaItem: MediaItem?): StreamItem? {
        val tag = mediaItem?.localConfiguration?.tag as? MediaInfoHolder

        return tag?.getStreamItem()
    }

    @JvmStatic
    fun getPreConnectUrls(streamInfo: StreamInfo): List<String> {
        // The first non-empty URL is taken from the video, then video-only, then audio streams.
        // With none, no pre-connect URL is returned.
        val representativeStream = streamInfo.videoStreams.firstOrNull { !it.getUrl().isNullOrEmpty() }
            ?: streamInfo.videoOnlyStreams.firstOrNull { !it.getUrl().isNullOrEmpty() }
            ?: streamInfo.audioStreams.firstOrNull { !it.getUrl().isNullOrEmpty() }
            ?: return emptyList()

        return listOf(
            Uri.parse(representativeStream.getUrl())
                .buildUpon()
                .clearQuery()
                .path("/generate_204")
                .build()
                .toString()
        )
    }

    @JvmStatic
    fun getResolutionLabel(mediaItem: MediaItem?, videoFormat: Format): String? {
        if (mediaItem == null) return null
        // Only DASH manifest items use the format's own label or the itag table. Everything else,
        // or a null itag, falls back to a stream lookup.
        val isManifest = "application/dash+xml" == mediaItem.localConfiguration?.mimeType
        val itagId = videoFormat.id
        if (isManifest && itagId != null) {
            // A non-empty format label takes precedence over the itag quality.
            if (!TextUtils.isEmpty(videoFormat.label)) {
                return videoFormat.label
            }
            val itag = ITagHelper.getItag(itagId)

            if (itag != null) {
                return itag.quality
            }
        }

        return findVideoForMediaItem(mediaItem, videoFormat)?.resolution
    }

    @JvmStatic
    fun getStreamInfo(player: ExoPlayer): StreamInfo? = getStreamInfo(player.currentMediaItem)

    @JvmStatic
    fun getStreamInfo(mediaItem: MediaItem?): StreamInfo? {
        // First check the media source tag.
        (getMediaSourceTag(mediaItem))?.let {
            return it.streamInfo
        }

        // Second, check whether the media tag provides the stream info.
        val mediaTag = mediaItem?.localConfiguration?.tag
        if (mediaTag is MediaInfoProvider) {
            return mediaTag.getStreamInfo()
        }

        return null
    }

    /**
     * Checks if the provided stream info is not null and has at least one stream.
     *
     * @param streamInfo The stream info to check. Can be null.
     * @return `true` if [streamInfo] is not null and contains at least one stream (video, video-only, or audio),
     *         `false` otherwise.
     */
    @JvmStatic
    fun hasStreams(streamInfo: StreamInfo?): Boolean {
        if (streamInfo == null) return false

        return streamInfo.videoStreams.isNotEmpty()
            || streamInfo.videoOnlyStreams.isNotEmpty()
            || streamInfo.audioStreams.isNotEmpty()
    }

    /**
     * Checks if the provided stream info is not null and has OTF streams.
     *
     * @param streamInfo The stream info to check. Can be null.
     * @return `true` if [streamInfo] is not null and its analyse info reports any OTF streams,
     *         `false` otherwise.
     */
    @JvmStatic
    fun hasOtfStreams(streamInfo: StreamInfo?): Boolean {
        if (streamInfo == null) {
            return false
        }
        return StreamUtils.toWrapper(streamInfo)?.analyseInfo?.let {
            // Missing business or analyse info counts as having no OTF streams.
            it.ytOtfCount > 0
        } ?: false
    }

    @JvmStatic
    fun isLive(streamInfo: StreamInfo): Boolean? {
        return streamInfo.streamType?.let { streamType ->
            streamType == StreamType.LIVE_STREAM || streamType == StreamType.AUDIO_LIVE_STREAM
        }
    }

    @JvmStatic
    fun isSameStream(a: StreamInfo?, b: StreamInfo?): Boolean {
        if (a == null || b == null) return false
        // Identity is checked first; otherwise equal k() and id are required. Two nulls are never
        // the same.
        if (a === b) return true

        return a.serviceId == b.serviceId && a.id == b.id
    }

    @JvmStatic
    fun containsDataSpecUrl(dataSpec: DataSpec, streamInfo: StreamInfo?): Boolean {
        if (streamInfo == null) return false

        val streamUrl = dataSpec.uri.toString()

        // The URL must equal the data spec URI string exactly, so the same stream with different
        // query parameters does not match. Null lists and null items count as no match.
        return streamInfo.videoStreams?.any { it?.url == streamUrl } == true
                || streamInfo.videoOnlyStreams?.any { it?.url == streamUrl } == true
                || streamInfo.audioStreams?.any { it?.url == streamUrl } == true
    }

    fun matchesFormat(
        streamTag: IBusinessMediaTag,
        format: Format
    ): Boolean =
        streamTag.width == format.width &&
            streamTag.height == format.height &&
            streamTag.bitrate == format.bitrate &&
            streamTag.audioSampleRate == format.sampleRate &&
            streamTag.audioChannels == format.channelCount &&
            streamTag.codec == format.codecs

    fun getAudioMediaTag(audioStream: AudioStream): IBusinessMediaTag? =
        (audioStream as? extractor.stream.MediaStream)?.mediaTag

    fun getVideoMediaTag(videoStream: VideoStream): IBusinessMediaTag? =
        (videoStream as? BusinessVideoStream)?.mediaTag
}
