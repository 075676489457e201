/*
 * Holds the chosen video and audio streams for a ShortsPlayerInfoHolder. Their tags, MIME types
 * and the video quality label are derived once at construction, and each is null when its stream
 * or tag is absent.
 */
package app.youtube.source

import app.history2.ShortsPlayerInfoHolder
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.analyse.IBusinessVideoInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessMediaTag

class SelectedStreams(
    val playerInfo: ShortsPlayerInfoHolder,
    val generateMpd: Boolean = false,
    val selectedVideo: IBusinessVideoInfo? = null,
    private val selectedAudio: IBusinessVideoInfo? = null
) {
    val videoTag: IBusinessMediaTag? = selectedVideo?.iTag
    /**
     * The audio stream itself is private; only its tag and MIME type are exposed.
     */
    val audioTag: IBusinessMediaTag? = selectedAudio?.iTag
    val videoMimeType: String? = videoTag?.mimeType
    val audioMimeType: String? = audioTag?.mimeType
    val videoQualityLabel: String? = videoTag?.qualityLabel
}
