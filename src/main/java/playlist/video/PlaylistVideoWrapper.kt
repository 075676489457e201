/*
 * Passes every IBusinessVideo member through to the wrapped video, and adds duration in seconds,
 * unwrapping and conversion to a playback stream.
 */
package playlist.video

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import extractor.stream.DurationFormatter
import playback.StreamType
import java.io.Serializable

class PlaylistVideoWrapper(private val realVideo: IBusinessVideo) : Serializable,
    IBusinessVideo by realVideo {

    fun getDurationSeconds(): Long {
        // Parses the duration text using the formatter's own separator pattern.
        return DurationFormatter.parseDuration(realVideo.duration, DurationFormatter.getSeparatorPattern())
    }

    fun getRealVideo(): IBusinessVideo {
        return realVideo
    }

    fun toPlaybackVideo(): StreamType {
        return realVideo.toStreamType()
    }
}
