/*
 * Holds a type and params string pair read from a Gson JsonObject, created through the companion
 * converter.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

data class ShortsAction(
    val type: String,
    val params: String
) : IBusinessYtbData {
    companion object {
        /**
         * Reads the "type" and "params" keys with getString, in the constructor's parameter order.
         */
        fun convertFromJson(data: JsonObject): ShortsAction {
            return ShortsAction(
                getString(data, "type"),
                getString(data, "params")
            )
        }
    }
}
