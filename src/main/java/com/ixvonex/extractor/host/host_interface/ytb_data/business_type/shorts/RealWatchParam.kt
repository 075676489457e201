/*
 * Wraps the sequence string read from a JSON object, used as the optional params part of
 * RealWatchData.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

data class RealWatchParam(
    val sequence: String
): IBusinessYtbData {
    companion object {
        /**
         * Never returns null itself; the value stored for a missing sequence is whatever getString
         * gives.
         */
        fun convertFromJson(data: JsonObject): RealWatchParam {
            return RealWatchParam(
                data.getString("sequence")
            )
        }
    }
}
