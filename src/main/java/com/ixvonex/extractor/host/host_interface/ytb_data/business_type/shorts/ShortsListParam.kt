/*
 * Wraps the nextPage string from a list response's params object; ShortsListData builds it only
 * when that object is non-null.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

data class ShortsListParam(
    val nextPage: String
) : IBusinessYtbData {
    companion object {
        fun convertFromJson(data: JsonObject): ShortsListParam {
            return ShortsListParam(
                nextPage = data.getString("nextPage")
            )
        }
    }
}
