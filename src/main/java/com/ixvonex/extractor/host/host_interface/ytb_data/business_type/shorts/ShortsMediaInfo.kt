/*
 * Describes one media file of a short as its tag details, file id, length and url, all read from a
 * single JSON object.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getInt
import com.ixvonex.extractor.host.host_interface.util.getJsonObject
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

data class ShortsMediaInfo(
    val iTagInfo: ShortsTagInfo,
    val fileId: String,
    val length: Int = 0,
    val url: String
) : IBusinessYtbData {
    companion object {
        fun convertFromJson(data: JsonObject): ShortsMediaInfo {
            // iTagInfo is required: if getJsonObject returns null, the !! throws a
            // NullPointerException and nothing is built; length falls back to 0, matching the
            // constructor default.
            return ShortsMediaInfo(
                iTagInfo = data.getJsonObject("iTagInfo")!!.let { ShortsTagInfo.convertFromJson(it) },
                fileId = data.getString("fileId"),
                length = data.getInt("length", 0),
                url = data.getString("url")
            )
        }
    }
}
