/*
 * Builds one result of three lists from a single Gson JsonObject. The videoList and audioList
 * arrays both become ShortsMediaInfo entries, and captionList becomes ShortsCaptionInfo entries.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

data class ShortsAnalyseInfo(
    val videoList: List<ShortsMediaInfo>,
    val audioList: List<ShortsMediaInfo>,
    val captionList: List<ShortsCaptionInfo>
) : IBusinessYtbData {
    companion object {
        fun convertFromJson(data: JsonObject): ShortsAnalyseInfo {
            return ShortsAnalyseInfo(
                getJsonArray(data, "videoList")?.mapNotNull {
                    ShortsMediaInfo.convertFromJson(it.asJsonObject)
                } ?: emptyList(),
                getJsonArray(data, "audioList")?.mapNotNull {
                    ShortsMediaInfo.convertFromJson(it.asJsonObject)
                } ?: emptyList(),
                getJsonArray(data, "captionList")?.mapNotNull {
                    ShortsCaptionInfo.convertFromJson(it.asJsonObject)
                } ?: emptyList()
            )
        }
    }
}
