/*
 * Describes one media stream format: video size and frame rate, bitrate, audio channel and
 * sample-rate details, init and index start/end offsets, the itag, and a type string. Three older
 * descriptive fields are kept but marked deprecated in favour of mimeType, qualityLabel and
 * audioQuality.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

interface IBusinessMediaTag : IBusinessYtbData {

    val width: Int
    val height: Int
    val fps: Int

    val bitrate: Int
    val contentLength: Long?
    val audioChannels: Int
    val audioSampleRate: Int
    val audioQuality: String
    val lastModified: Long?
    val qualityLabel: String
    val targetDurationSec: Long?
    val needMerge: Boolean
    val type: String
    val maxDvrDurationSec: Long?
    val mimeType: String
    val codec: String
    val initStart: Long
    val initEnd: Long
    val indexStart: Long
    val indexEnd: Long
    val itag: String

    /**
     * This is true only when type equals "yt_otf" exactly; the comparison is case-sensitive.
     */
    val isYtOtf: Boolean
        get() = type == "yt_otf"


    @Deprecated("use mimeType instead")
    val format: String


    @Deprecated("use qualityLabel or audioQuality instead")
    val quality: String

    @Deprecated("use qualityLabel or audioQuality instead")
    val title: String


}
