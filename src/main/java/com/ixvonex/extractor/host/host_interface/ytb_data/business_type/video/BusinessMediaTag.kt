/*
 * Turns a Gson JsonObject describing one media stream format into a BusinessMediaTag that
 * implements IBusinessMediaTag. convertFromJson reads each property from the JSON key of the same
 * name and passes the values positionally to the constructor, so the argument order must match the
 * parameter order. targetDurationSec and maxDvrDurationSec are the only mutable properties.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getInt
import com.ixvonex.extractor.host.host_interface.util.getLong
import com.ixvonex.extractor.host.host_interface.util.getString

/**
 * Because this is a data class, equals, hashCode and copy cover every constructor property,
 * including the two var fields, so setting either one changes the instance's equality and hash.
 */
data class BusinessMediaTag(
    override val itag: String,
    override val width: Int,
    override val height: Int,
    override val format: String,
    override val quality: String,
    override val title: String,
    override val needMerge: Boolean,
    override val fps: Int,
    override val mimeType: String,
    override val codec: String,
    override val bitrate: Int,
    override val initStart: Long,
    override val initEnd: Long,
    override val indexStart: Long,
    override val indexEnd: Long,
    override val qualityLabel: String,
    override val audioQuality: String,
    override val audioSampleRate: Int,
    override val audioChannels: Int,
    override val contentLength: Long? = null,
    override val lastModified: Long? = null,
    override val type: String,
    override var targetDurationSec: Long? = null,
    override var maxDvrDurationSec: Long? = null
) : IBusinessMediaTag {

    companion object {
        /**
         * Returns null only when content is null; otherwise it always builds an instance.
         * qualityLabel is given the quality string as its fallback argument. For example,
         * contentLength 0 becomes null, while 1048576 is kept as is.
         */
        fun convertFromJson(content: JsonObject?): BusinessMediaTag? {
            // An absent object short-circuits here before any key lookup runs.
            if (content == null) {
                return null
            }
            // Optional long fields are read with -1 as fallback; non-positive values become null.
            return BusinessMediaTag(
                content.getString("itag"),
                content.getInt("width"),
                content.getInt("height"),
                content.getString("format"),
                content.getString("quality"),
                content.getString("title"),
                content.getBoolean("needMerge"),
                content.getInt("fps"),
                content.getString("mimeType"),
                content.getString("codec"),
                content.getInt("bitrate"),
                content.getLong("initStart"),
                content.getLong("initEnd"),
                content.getLong("indexStart"),
                content.getLong("indexEnd"),
                content.getString("qualityLabel", content.getString("quality")),
                content.getString("audioQuality"),
                content.getInt("audioSampleRate"),
                content.getInt("audioChannels"),
                content.getLong("contentLength", -1L).let { if (it > 0) it else null },
                content.getLong("lastModified", -1L).let { if (it > 0) it else null },
                content.getString("type"),
                content.getLong("targetDurationSec", -1L).let { if (it > 0) it else null },
                content.getLong("maxDvrDurationSec", -1L).let { if (it > 0) it else null },
            )
        }
    }
}
