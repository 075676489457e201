/*
 * Turns a Gson object into a video-info record. The media tag comes from the nested iTagInfo
 * object and is parsed by BusinessMediaTag before the flat fields are read.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.analyse

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getJsonObject
import com.ixvonex.extractor.host.host_interface.util.getLong
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessMediaTag
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessMediaTag

class BusinessVideoInfo(
    override val iTag: IBusinessMediaTag,
    override val fileId: String,
    override val length: Long,
    override val url: String,
    override val hasSignature: Boolean
) : IBusinessVideoInfo {

    companion object {
        fun convertFromJson(content: JsonObject?): BusinessVideoInfo? {
            return content?.run {
                val innerJson = getJsonObject(content, "iTagInfo")
                // Because run is inline, this return leaves convertFromJson itself. A missing or
                // unparsable iTagInfo therefore makes the whole result null, not a record without
                // a tag.
                val itag = BusinessMediaTag.convertFromJson(innerJson) ?: return null
                BusinessVideoInfo(
                    itag,
                    getString("fileId"),
                    getLong("length"),
                    getString("url"),
                    getBoolean("hasSignature")
                )
            }
        }
    }
}
