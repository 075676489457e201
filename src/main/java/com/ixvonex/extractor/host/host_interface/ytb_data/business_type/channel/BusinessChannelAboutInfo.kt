/*
 * Parses a channel's about section from a Gson object. Three string fields are read by key, and
 * each platformList element is handed to BusinessChannelPlatformInfo for its own conversion.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getString

data class BusinessChannelAboutInfo(
    override val desc: String,
    override val joinedDate: String,
    override val viewCount: String,
    override val platformList: List<IBusinessChannelPlatformInfo>
) : IBusinessChannelAboutInfo {

    companion object {
        fun convertFromJson(content: JsonObject?): BusinessChannelAboutInfo? {
            return content?.run {
                val desc = getString("desc")
                val joinedDate = getString("joinedDate")
                val viewCount = getString("viewCount")
                // Elements that convert to null are dropped, and a missing platformList gives an
                // empty list, so platformList is never null.
                val platformList = getJsonArray("platformList")?.mapNotNull {
                    BusinessChannelPlatformInfo.convertFromJson(it.asJsonObject)
                } ?: emptyList()
                BusinessChannelAboutInfo(desc, joinedDate, viewCount, platformList)
            }
        }
    }
}
