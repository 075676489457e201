/*
 * Video stream that extends playback.VideoStream under the same simple name, passing the Itag's
 * value and keeping the media tag.
 */
package extractor.stream

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessMediaTag
import itag.Itag

class VideoStream (
    url: String, itag: Itag,
    resolution: String, isDefault: Boolean,
    isEncrypted: Boolean, val mediaTag: IBusinessMediaTag
) : playback.VideoStream(url, itag.value, resolution, isDefault, isEncrypted)
