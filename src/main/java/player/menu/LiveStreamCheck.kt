package player.menu

import playback.StreamInfo
import playback.StreamType

/**
 * Checks if the given [StreamInfo] is a live stream.
 * @param streamInfo The stream information to check.
 * @return `true` if it is a live stream, `false` if not, or `null` if the stream type is not defined.
 */
fun isLiveStreamInfo(streamInfo: StreamInfo): Boolean? {
    // Unknown type stays null, so callers pick the default. With `== true`, an unknown type counts
    // as not live.
    return isLiveStream(streamInfo)
}

/**
 * Checks if the given [StreamInfo] represents a live stream.
 * @param streamInfo The [StreamInfo] object containing stream metadata.
 * @return `true` if it's a live stream, `false` if it's not, or `null` if the stream type is undefined.
 */
fun isLiveStream(streamInfo: StreamInfo): Boolean? {
    // Get the stream type from the streamInfo object.
    val streamType = streamInfo.streamType

    // Check the stream type.
    return when {
        // Handle cases where streamType is not provided.
        streamType == null -> null

        // Return `true` if the stream type is AUDIO_LIVE_STREAM or LIVE_STREAM.
        streamType == StreamType.AUDIO_LIVE_STREAM ||
                streamType == StreamType.LIVE_STREAM -> true

        // For other stream types, return `false`.
        else -> false
    }
}
