package extractor.stream

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessMediaTag
import itag.Itag
import playback.AudioStream

/**
 * Audio stream that passes the Itag's numeric value to AudioStream and also keeps the media tag.
 */
class MediaStream(
    url: String,
    itag: Itag,
    bitrate: Int,
    isDefault: Boolean,
    val mediaTag: IBusinessMediaTag
) :
    AudioStream(url, itag.value, bitrate, isDefault)
