/*
 * Maps one caption entry of a Gson JsonObject onto five fields, each read by key with the util
 * getters.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getInt
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

data class ShortsCaptionInfo(
    val vssId: String,
    val t: Int = 0,
    val url: String,
    val languageCode: String,
    val name: String
) : IBusinessYtbData {

    companion object {
        fun convertFromJson(data: JsonObject): ShortsCaptionInfo {
            // The call for t passes 0 to getInt, the same 0 the constructor uses as t's default;
            // the four string fields pass no such value.
            return ShortsCaptionInfo(
                getString(data, "vssId"),
                getInt(data, "t", 0),
                getString(data, "url"),
                getString(data, "languageCode"),
                getString(data, "name")
            )
        }
    }
}
