/*
 * Converts one shorts entry of a list response into its video id, params string and thumbnails;
 * ShortsListData calls it for each element of its videoList array.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

data class ShortsInfo(
    val videoId: String,
    val params: String,
    val thumbnails: List<Thumbnail>
) : IBusinessYtbData {
    companion object {
        fun convertFromJson(data: JsonObject): ShortsInfo {
            return ShortsInfo(
                videoId = data.getString("videoId"),
                params = data.getString("params"),
                thumbnails = data.getJsonArray("thumbnails")?.mapNotNull {
                    Thumbnail.convertFromJson(it.asJsonObject)
                } ?: emptyList()
            )
        }
    }
}
