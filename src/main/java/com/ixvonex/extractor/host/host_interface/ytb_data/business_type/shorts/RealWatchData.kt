/*
 * Pairs the first shorts video with optional parameters that come from a separate JSON object.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonObject
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

data class RealWatchData(
    val firstVideo: ShortsInfo,
    val params: RealWatchParam?
) : IBusinessYtbData {
    companion object {
        /**
         * Returns null when firstVideo is absent or its conversion gives null. A null params
         * object only leaves params null and does not fail the whole result.
         */
        fun convertFromJson(content: JsonObject, params: JsonObject?): RealWatchData? {
            return content.getJsonObject("firstVideo")
                ?.let { ShortsInfo.convertFromJson(it) }?.let {
                    RealWatchData(
                        it,
                        params?.let { pm ->
                            RealWatchParam.convertFromJson(pm)
                        })
                }
        }
    }
}
