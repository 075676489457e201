/*
 * Extension functions turn a business video or a play-queue item into a StreamInfoItem, with the
 * stream type derived from the video's live flag.
 */
package playlist.video

import app.playqueue.StreamItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import playback.StreamInfoItem
import playback.StreamType
import extractor.stream.DurationFormatter

fun IBusinessVideo.toStreamInfoItem(): StreamInfoItem =
    StreamInfoItem(
        0,
        url,
        title,
        toStreamType()
    ).also {
        it.setTextualDuration(duration)
        // The raw duration text is kept and also parsed into a numeric duration with the
        // formatter's separator pattern.
        it.setDuration(DurationFormatter.parseDuration(duration, DurationFormatter.getSeparatorPattern()))
        it.uploadDate = publishAt
        it.setUploaderName(channelName)
        it.uploaderUrl = channelUrl
        it.setThumbnailUrl(thumbnailUrl)
        it.viewCount = viewCount
    }

fun StreamItem.toStreamInfoItemFromLive(): StreamInfoItem =
    StreamInfoItem(
        0,
        url,
        title,
        streamType
    ).also {
        it.setThumbnailUrl(thumbnailUrl)
        // The uploader name is blanked; beyond the constructor fields, only the thumbnail and the
        // two durations are copied.
        it.setUploaderName("")
        it.setDuration(duration)
        it.setTextualDuration(textualDuration)
    }

internal fun IBusinessVideo.toStreamType(): StreamType {
    return if (isLive) StreamType.LIVE_STREAM else StreamType.VIDEO_STREAM
}
