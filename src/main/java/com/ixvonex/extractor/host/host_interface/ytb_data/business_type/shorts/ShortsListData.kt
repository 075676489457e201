/*
 * Builds a page of shorts from a content object holding a videoList array and an optional params
 * object read by ShortsListParam.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

data class ShortsListData(
    val videoList: List<ShortsInfo>,
    val params: ShortsListParam?
) : IBusinessYtbData {
    companion object {
        fun convertFromJson(content: JsonObject, params: JsonObject?): ShortsListData {
            return ShortsListData(
                videoList = content.getJsonArray("videoList")?.mapNotNull {
                    ShortsInfo.convertFromJson(it.asJsonObject)
                } ?: emptyList(),
                params = params?.let { ShortsListParam.convertFromJson(it) }
            )
        }
    }
}
