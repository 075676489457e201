/*
 * Assembles a channel page from a Gson object: an optional sort object plus three arrays, each
 * converted element by element by its own entity class. The JSON keys filterList and channelList
 * feed the filter and itemList properties.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getJsonObject

data class BusinessChannelChannelInfo(
    override val sort: IBusinessChannelSortEntity?,
    override val filter: List<IBusinessChannelTabEntity>,
    override val itemList: List<IBusinessChannel>,
    override val shelfList: List<IBusinessChannelShelfEntity>
) : IBusinessChannelChannelInfo {

    companion object {
        fun convertFromJson(content: JsonObject?): BusinessChannelChannelInfo? {
            return content?.run {
                // Whatever BusinessChannelSortEntity returns is stored as is, null included. sort
                // is the only field here that may be null.
                val sort = BusinessChannelSortEntity.convertFromJson(getJsonObject(content, "sort"))
                val filter = getJsonArray("filterList")?.mapNotNull {
                    BusinessChannelTabEntity.convertFromJson(it.asJsonObject)
                } ?: emptyList()
                // As with the other arrays, a missing key yields an empty list and items that
                // convert to null are skipped.
                val itemList = getJsonArray("channelList")?.mapNotNull {
                    BusinessChannelItem.convertFromJson(it.asJsonObject)
                } ?: emptyList()
                val shelfList = getJsonArray("shelfList")?.mapNotNull {
                    BusinessChannelShelfEntity.convertFromJson(it.asJsonObject)
                } ?: emptyList()
                BusinessChannelChannelInfo(sort, filter, itemList, shelfList)
            }
        }
    }
}
