package playlist.video

import extractor.stream.VideoDetailWrapper
import playback.StreamInfo
import playback.StreamType

/**
 * A StreamInfo mapped from a business video detail, which it keeps (comment params, rating and
 * subscription state); the companion reads that detail from any StreamInfo.
 */
open class StreamUtils(
    serviceId: Int, url: String, originalUrl: String, streamType: StreamType,
    id: String, name: String, ageLimit: Int, private val detail: VideoDetailWrapper
) : StreamInfo(serviceId, url, originalUrl, streamType, id, name, ageLimit) {

    fun streamDetail(): VideoDetailWrapper = detail

    companion object {
        /** The detail of [info], or null when it was not mapped from one. */
        @JvmStatic
        fun toWrapper(info: StreamInfo?): VideoDetailWrapper? = (info as? StreamUtils)?.detail

        @JvmStatic
        fun videoDetailOf(info: StreamInfo?): VideoDetailWrapper? = toWrapper(info)

        @JvmStatic
        fun getVideoDetail(info: StreamInfo?): VideoDetailWrapper? = toWrapper(info)

        @JvmStatic
        fun getVideoDetailWrapper(info: StreamInfo?): VideoDetailWrapper? = toWrapper(info)
    }
}
